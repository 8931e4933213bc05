/*
 * Base for a drawable scene object with its own preferences. resume reloads the preferences and
 * then the assets, and sets firstrun, which starts true, to false.
 */
package com.elririo.OverFlowengine;

public abstract class EngineModel<Preferences extends EnginePreferences> {
	protected boolean firstrun = true;
	protected Preferences prefs;
	
	public abstract void create();
	protected abstract void loadAssets();
	public abstract void render(float delta);
	public abstract void resize(int width, int height);
	public abstract void dispose();
	
	public void resume() {
		prefs.reload();
		loadAssets();
		firstrun = false;
	}
}
