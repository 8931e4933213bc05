package com.elririo.OverFlowengine.gallery;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elririo.OverFlow.utils.AtlasLoader;
import com.elririo.OverFlow.utils.Geometry;
import com.elririo.OverFlowengine.EngineModel;

/**
 * Draws the strip's tiles in a row across the screen, each filling its height.
 */
public class GalleryModel extends EngineModel<GalleryPreferences> {
	private GalleryCamera camera;
	private SpriteBatch batch;
	Texture[] tiles;

	public GalleryModel(GalleryCamera camera) {
		this.camera = camera;
	}

	@Override
	public void create() {
		prefs = new GalleryPreferences();
		batch = new SpriteBatch();
		loadAssets();
	}

	@Override
	protected void loadAssets() {
		if (tiles == null || prefs.assetsChanged()) {
			disposeTiles();
			tiles = new AtlasLoader(prefs.load()).load();
		}
	}

	@Override
	public void render(float delta) {
		float side = camera.getCamera().viewportHeight;
		float width = (float) Geometry.heightpreserveRatio(AtlasLoader.dstHeight, AtlasLoader.dstHeight, side);
		batch.setProjectionMatrix(camera.getCamera().combined);
		batch.begin();
		for (int i = 0; i < tiles.length; i++) {
			batch.draw(tiles[i], i * width, 0, width, side);
		}
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
		batch.dispose();
		disposeTiles();
	}

	private void disposeTiles() {
		if (tiles != null) {
			for (Texture tile : tiles) {
				tile.dispose();
			}
		}
	}
}
