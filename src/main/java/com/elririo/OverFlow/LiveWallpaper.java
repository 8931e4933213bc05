package com.elririo.OverFlow;

import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.elririo.OverFlow.activities.MainActivity;
import com.elririo.OverFlowengine.gallery.GalleryWallpaper;

/**
 * The Android live wallpaper service running GalleryWallpaper.
 */
public class LiveWallpaper extends AndroidLiveWallpaperService implements ActionResolver {
	@Override
	public void onCreateApplication() {
		initialize(new GalleryWallpaper(this), new AndroidApplicationConfiguration());
	}

	@Override
	public void showSettings() {
		startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
