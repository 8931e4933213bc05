package com.elririo.OverFlow;

/**
 * What the wallpaper asks of the Android side.
 */
public interface ActionResolver {
	/** Opens the settings screen. */
	public void showSettings();
}
