/*
 * Base for preference readers over a libGDX store. get returns the stored string, or a preset
 * asset picture path when the key is missing or empty.
 */
package com.elririo.OverFlowengine;

import com.badlogic.gdx.Preferences;

public abstract class EnginePreferences {
	protected Preferences prefs;
	public abstract boolean assetsChanged();
	
	protected String get(String key) {
		String res;
		if (prefs.contains(key) && !(res = prefs.getString(key)).equals("")) {
			return res;
		} else {
			return "images/preset/pic1.jpg";
		}
	}
	
	public abstract void reload();
}
