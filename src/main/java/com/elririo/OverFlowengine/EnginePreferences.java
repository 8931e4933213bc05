package com.elririo.OverFlowengine;

import com.badlogic.gdx.Preferences;

public abstract class EnginePreferences {
	protected Preferences prefs;
	public abstract boolean assetsChanged();
	
	protected String get(String string) {
		String res;
		// A missing or empty entry falls back to the bundled preset image path.
		if (prefs.contains(string) && !(res = prefs.getString(string)).equals("")) {
			return res;
		} else {
			return "images/preset/pic1.jpg";
		}
	}
	
	public abstract void reload();
}
