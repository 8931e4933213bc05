package com.elririo.OverFlowengine.gallery;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.elririo.stubs.StandInGL20;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GalleryWallpaperTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HeadlessApplication app;
	private GalleryWallpaper wallpaper;
	private int settingsShown;

	@After
	public void exit() {
		if (app != null) {
			app.exit();
		}
	}

	@Test
	public void loadsTheStripAndReloadsItWhenRewritten() throws Exception {
		File strip = new File(folder.getRoot(), "default.jpg");
		writeStrip(strip, 3);
		start(strip.getPath());
		assertEquals(3, (int) onGdx(() -> wallpaper.screen.model.tiles.length));

		writeStrip(strip, 2);
		strip.setLastModified(strip.lastModified() + 2000);
		onGdx(() -> {
			wallpaper.resume();
			return null;
		});
		assertEquals(2, (int) onGdx(() -> wallpaper.screen.model.tiles.length));
	}

	@Test
	public void missingOrEmptyPathShowsThePreset() throws Exception {
		start(null);
		assertEquals(1, (int) onGdx(() -> wallpaper.screen.model.tiles.length));
		start("");
		assertEquals(1, (int) onGdx(() -> wallpaper.screen.model.tiles.length));
	}

	@Test
	public void onlyATapOnTheButtonOpensSettings() throws Exception {
		start(null);
		onGdx(() -> {
			wallpaper.resize(800, 480);
			return null;
		});
		// The 160x64 button sits 16 pixels from the top right corner.
		touch(700, 40, 0);
		assertEquals(1, settingsShown);
		touch(100, 400, 0);
		assertEquals(1, settingsShown);
	}

	@Test
	public void dragPansTheCamera() {
		GalleryCamera camera = new GalleryCamera();
		camera.create();
		camera.resize(800, 480);
		Gdx.input = input(10, 10, -100);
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

	private static void writeStrip(File file, int tiles) {
		GdxNativesLoader.load();
		Pixmap pixmap = new Pixmap(256 * tiles, 256, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(new FileHandle(file), pixmap);
		pixmap.dispose();
	}

	/** Holds a touch at (x, y), moved by deltaX, for one frame. */
	private void touch(int x, int y, int deltaX) throws Exception {
		Input touch = input(x, y, deltaX);
		Input old = onGdx(() -> {
			Input previous = Gdx.input;
			Gdx.input = touch;
			return previous;
		});
		onGdx(() -> Gdx.input = old);
	}

	private static Input input(int x, int y, int deltaX) {
		return (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "justTouched":
			case "isTouched":
				return true;
			case "getX":
				return x;
			case "getY":
				return y;
			case "getDeltaX":
				return deltaX;
			}
			Class<?> type = method.getReturnType();
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		});
	}

	private <T> T onGdx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		app.postRunnable(task);
		return task.get(10, TimeUnit.SECONDS);
	}
}
