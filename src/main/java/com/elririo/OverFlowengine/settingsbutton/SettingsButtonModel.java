package com.elririo.OverFlowengine.settingsbutton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elririo.OverFlow.ActionResolver;
import com.elririo.OverFlow.utils.FileLoader;
import com.elririo.OverFlowengine.EngineModel;
import com.elririo.OverFlowengine.EnginePreferences;

/**
 * A button in the top right corner of the screen that opens the settings screen when tapped.
 */
public class SettingsButtonModel extends EngineModel<EnginePreferences> {
	private ActionResolver resolver;
	private SpriteBatch batch;
	private Texture texture;
	private int x, y, height;

	public SettingsButtonModel(ActionResolver resolver) {
		this.resolver = resolver;
	}

	/** The button has no settings to reload. */
	@Override
	public void resume() {
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		loadAssets();
	}

	@Override
	protected void loadAssets() {
		texture = FileLoader.loadTexture("images/settings.png", false);
	}

	@Override
	public void render(float delta) {
		// Input y grows downwards, drawing y upwards.
		int tapX = Gdx.input.getX() - x, tapY = height - Gdx.input.getY() - y;
		if (Gdx.input.justTouched() && tapX >= 0 && tapX < texture.getWidth() && tapY >= 0 && tapY < texture.getHeight()) {
			resolver.showSettings();
		}
		batch.begin();
		batch.draw(texture, x, y);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		this.height = height;
		x = width - texture.getWidth() - 16;
		y = height - texture.getHeight() - 16;
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	@Override
	public void dispose() {
		batch.dispose();
		texture.dispose();
	}
}
