package com.elririo.OverFlowengine.gallery;

import com.badlogic.gdx.Gdx;
import com.elririo.OverFlowengine.EnginePreferences;

import java.io.File;

/**
 * The gallery engine's settings: "path" names the packed strip of tiles.
 */
public class GalleryPreferences extends EnginePreferences {
	public String path;
	private String loadedPath;
	private long loadedModified;

	public GalleryPreferences() {
		prefs = Gdx.app.getPreferences("gallery");
		reload();
	}

	@Override
	public void reload() {
		path = get("path");
	}

	/** Marks the current strip as loaded and returns its path. */
	public String load() {
		loadedPath = path;
		loadedModified = modified();
		return path;
	}

	/** AtlasPacker rewrites the strip under the same name: a newer file counts as changed too. */
	@Override
	public boolean assetsChanged() {
		return !path.equals(loadedPath) || modified() != loadedModified;
	}

	private long modified() {
		return new File(path).lastModified();
	}
}
