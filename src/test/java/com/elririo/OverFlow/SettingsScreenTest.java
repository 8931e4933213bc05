package com.elririo.OverFlow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.elririo.OverFlow.activities.MainActivity;
import com.elririo.OverFlow.picker.Action;
import com.elririo.OverFlow.picker.CustomGalleryActivity;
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
	private PausedExecutorService executor = new PausedExecutorService();
	private MainActivity activity;

	@Test
	public void presetsArePackedOnceEach() {
		AlertDialog dialog = start();
		assertEquals("Choose Background", shadowOf(dialog).getTitle());
		ListView items = dialog.getListView();
		assertEquals("Presets", items.getItemAtPosition(0));
		assertEquals("Gallery", items.getItemAtPosition(1));
		items.performItemClick(null, 0, 0);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		Bitmap strip = packed(768);
		assertFalse(progress.isShowing());
		assertTrue(activity.isFinishing());
		int[] colours = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < colours.length; i++) {
			assertColour(colours[i], strip.getPixel(256 * i + 128, 128));
		}
	}

	@Test
	public void galleryPicturesAreFittedAndCentred() {
		String[] picked = { "src/test/resources/wide.png", "src/test/resources/tall.png" };
		start().getListView().performItemClick(null, 1, 0);
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Action.ACTION_MULTIPLE_PICK, request.getAction());
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("all_path", picked));
		Bitmap strip = packed(512);
		assertNotNull(new AtlasPacker(activity, picked).pack());
		// Bands above and below the wide one, beside the tall one.
		assertColour(Color.RED, strip.getPixel(128, 128));
		assertColour(Color.BLACK, strip.getPixel(128, 32));
		assertColour(Color.BLUE, strip.getPixel(384, 128));
		assertColour(Color.BLACK, strip.getPixel(288, 128));
	}

	@Test
	public void pickersReturnTheChosenPaths() {
		// The device's media table holds a, b and c, named a-<number>.jpg and so on.
		for (String name : new String[] { "a.jpg", "b.jpg", "c.jpg" }) {
			ContentValues picture = new ContentValues();
			picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
		}
		CustomGalleryActivity picker = pick(Action.ACTION_MULTIPLE_PICK, 0, 1, 2, 1);
		assertFalse(picker.getListView().isItemChecked(1));
		String[] chosen = done(picker).getStringArrayExtra("all_path");
		assertTrue(chosen.length == 2 && chosen[0].contains("/a-") && chosen[1].contains("/c-"));
		picker = pick(Action.ACTION_MULTIPLE_PICK);
		done(picker);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

		picker = pick(Action.ACTION_PICK, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(shadowOf(picker).getResultIntent().getStringExtra("single_path").contains("/b-"));
	}

	@Test
	public void wallpaperSettingsOpenMainActivity() {
		Robolectric.buildService(LiveWallpaper.class).get().showSettings();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	private AlertDialog start() {
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Lets the packing finish and checks the strip that "path" names. */
	private Bitmap packed(int width) {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		String path = AtlasPacker.getDefaultAssetsPath(activity);
		assertEquals(path, activity.getSharedPreferences("polaroid", 0).getString("path", null));
		assertEquals(path, activity.getSharedPreferences("gallery", 0).getString("path", null));
		Bitmap strip = BitmapFactory.decodeFile(path);
		assertEquals(width, strip.getWidth());
		assertEquals(256, strip.getHeight());
		return strip;
	}

	private static CustomGalleryActivity pick(String action, int... taps) {
		CustomGalleryActivity picker = Robolectric.buildActivity(CustomGalleryActivity.class, new Intent(action)).setup().get();
		for (int tap : taps) {
			picker.getListView().performItemClick(null, tap, 0);
		}
		return picker;
	}

	private static Intent done(CustomGalleryActivity picker) {
		ListView list = picker.getListView();
		list.getAdapter().getView(3, null, list).performClick();
		return shadowOf(picker).getResultIntent();
	}

	private static void assertColour(int expected, int actual) {
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 24);
		}
	}
}
