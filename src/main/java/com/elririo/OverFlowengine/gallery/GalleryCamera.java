package com.elririo.OverFlowengine.gallery;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.elririo.OverFlowengine.EngineCamera;

/**
 * An orthographic camera fitted to the screen.
 */
public class GalleryCamera extends EngineCamera<OrthographicCamera> {
	@Override
	public void create() {
		camera = new OrthographicCamera();
	}

	@Override
	public void resize(int width, int height) {
		camera.setToOrtho(false, width, height);
	}
}
