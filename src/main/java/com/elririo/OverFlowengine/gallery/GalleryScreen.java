package com.elririo.OverFlowengine.gallery;

import com.elririo.OverFlow.ActionResolver;
import com.elririo.OverFlowengine.EngineScreen;

/**
 * The gallery engine's screen: a row of the packed tiles, panned with a drag.
 */
public class GalleryScreen extends EngineScreen<GalleryCamera, GalleryInputProcessor> {
	GalleryModel model;

	public GalleryScreen(ActionResolver resolver) {
		super(resolver);
	}

	@Override
	public void initCamera() {
		camera = new GalleryCamera();
	}

	@Override
	public void initInputProcessor() {
		inputProcessor = new GalleryInputProcessor(camera);
	}

	@Override
	public void initModels() {
		model = new GalleryModel(camera);
		models.add(model);
	}
}
