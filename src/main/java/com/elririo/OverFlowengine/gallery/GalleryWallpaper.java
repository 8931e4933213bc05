package com.elririo.OverFlowengine.gallery;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.elririo.OverFlow.ActionResolver;

/**
 * The libGDX application of the wallpaper: hands each lifecycle call on to a GalleryScreen.
 */
public class GalleryWallpaper extends ApplicationAdapter {
	private ActionResolver resolver;
	GalleryScreen screen;

	public GalleryWallpaper(ActionResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public void create() {
		screen = new GalleryScreen(resolver);
		screen.create();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
