package com.elririo.OverFlowengine.gallery;

import com.badlogic.gdx.Gdx;
import com.elririo.OverFlowengine.EngineInputProcessor;

/**
 * Pans the camera along the row of tiles with a horizontal drag.
 */
public class GalleryInputProcessor implements EngineInputProcessor {
	private GalleryCamera camera;

	public GalleryInputProcessor(GalleryCamera camera) {
		this.camera = camera;
	}

	@Override
	public void update() {
		if (Gdx.input.isTouched()) {
			camera.getCamera().translate(-Gdx.input.getDeltaX(), 0);
			camera.getCamera().update();
		}
	}
}
