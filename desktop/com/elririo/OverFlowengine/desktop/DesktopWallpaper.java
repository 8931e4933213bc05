package com.elririo.OverFlowengine.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.elririo.OverFlowengine.gallery.GalleryWallpaper;

/**
 * Desktop host for the wallpaper, in place of Android's: opens GalleryWallpaper in a window.
 * An optional argument names the strip to show, stored as the "gallery" preferences' "path".
 */
public class DesktopWallpaper {
	public static void main(String[] args) {
		new Lwjgl3Application(new GalleryWallpaper(() -> System.out.println("showSettings")) {
			@Override
			public void create() {
				if (args.length > 0) {
					Gdx.app.getPreferences("gallery").putString("path", args[0]).flush();
				}
				super.create();
			}
		}, new Lwjgl3ApplicationConfiguration());
	}
}
