package com.elririo.OverFlowengine.gallery;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.elririo.stubs.StandInGL20;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class GalleryWallpaperTest {
	private HeadlessApplication app;
	private GalleryWallpaper wallpaper;
	private int settingsShown;

	@After
	public void exit() {
		app.exit();
	}

	@Test
	public void loadsTheStripAndReloadsItWhenRewritten() throws Exception {
		File strip = File.createTempFile("default", ".jpg");
		start(null);
		writeStrip(strip, 3);
		start(strip.getPath());
		assertEquals(3, tiles());
		writeStrip(strip, 2);
		strip.setLastModified(strip.lastModified() + 2000);
		onGdx(Executors.callable(wallpaper::resume));
		assertEquals(2, tiles());
	}

	@Test
	public void missingOrEmptyPathShowsThePreset() throws Exception {
		start(null);
		assertEquals(1, tiles());
		start("");
		assertEquals(1, tiles());
	}

	@Test
	public void onlyATapOnTheButtonOpensSettings() throws Exception {
		start(null);
		onGdx(() -> {
			wallpaper.resize(800, 480);
			// The 160x64 button sits 16 pixels from the top right corner.
			Gdx.input = touch(700, 40, 0);
			wallpaper.render();
			Gdx.input = touch(100, 400, 0);
			wallpaper.render();
			return null;
		});
		assertEquals(1, settingsShown);
	}

	@Test
	public void dragPansTheCamera() throws Exception {
		start(null);
		GalleryCamera camera = new GalleryCamera();
		camera.create();
		camera.resize(800, 480);
		Gdx.input = touch(10, 10, -100);
		new GalleryInputProcessor(camera).update();
		assertEquals(500, camera.getCamera().position.x, 0.01);
	}

	private void start(String path) throws Exception {
		if (app != null) {
			app.exit();
		}
		Gdx.gl = Gdx.gl20 = StandInGL20.create();
		wallpaper = new GalleryWallpaper(() -> settingsShown++) {
			@Override
			public void create() {
				if (path == null) {
					Gdx.app.getPreferences("gallery").remove("path");
				} else {
					Gdx.app.getPreferences("gallery").putString("path", path);
				}
				super.create();
			}
		};
		app = new HeadlessApplication(wallpaper);
	}

	private int tiles() throws Exception {
		return onGdx(() -> wallpaper.screen.model.tiles.length);
	}

	private <T> T onGdx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		app.postRunnable(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	private static void writeStrip(File file, int tiles) {
		Pixmap pixmap = new Pixmap(256 * tiles, 256, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(new FileHandle(file), pixmap);
		pixmap.dispose();
	}

	private static Input touch(int x, int y, int deltaX) {
		return new MockInput() {
			public boolean justTouched() {
				return true;
			}

			public boolean isTouched() {
				return true;
			}

			public int getX() {
				return x;
			}

			public int getY() {
				return y;
			}

			public int getDeltaX() {
				return deltaX;
			}
		};
	}
}
