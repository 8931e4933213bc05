package com.elririo.OverFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListAdapter;

import com.elririo.OverFlow.activities.MainActivity;
import com.elririo.OverFlow.utils.AtlasPacker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest {

	@Test
	public void startShowsTheBackgroundChoices() {
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose Background", shadowOf(dialog).getTitle());
		ListAdapter items = dialog.getListView().getAdapter();
		assertEquals(2, items.getCount());
		assertEquals("Presets", items.getItem(0));
		assertEquals("Gallery", items.getItem(1));
	}

	@Test
	public void presetsArePackedOnceEachIntoTheStrip() {
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());

		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertTrue(activity.isFinishing());
		String path = AtlasPacker.getDefaultAssetsPath(activity);
		Bitmap strip = BitmapFactory.decodeFile(path);
		assertEquals(768, strip.getWidth());
		assertEquals(256, strip.getHeight());
		int[] colours = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < colours.length; i++) {
			assertColour(colours[i], strip.getPixel(256 * i + 128, 128));
		}
		assertEquals(path, activity.getSharedPreferences("polaroid", 0).getString("path", null));
		assertEquals(path, activity.getSharedPreferences("gallery", 0).getString("path", null));
	}

	@Test
	public void wallpaperSettingsOpenMainActivity() {
		Robolectric.buildService(LiveWallpaper.class).get().showSettings();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	static void assertColour(int expected, int actual) {
		int[] shifts = { 16, 8, 0 };
		for (int shift : shifts) {
			assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 24);
		}
	}
}
