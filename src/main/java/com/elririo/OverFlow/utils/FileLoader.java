/*
 * Loads libGDX textures and pixmaps. Paths starting with "images" are read as internal assets and
 * any other path as an absolute file, the same rule AtlasPacker uses.
 */
package com.elririo.OverFlow.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class FileLoader {
	
	public static Texture loadTexture(String path, boolean useMipMaps) {
		
		return path.startsWith("images") ?
				new Texture(Gdx.files.internal(path), useMipMaps) :
					new Texture(Gdx.files.absolute(path), useMipMaps);
	}
	
	public static Pixmap loadPixmap(String path) {
		return path.startsWith("images") ?
				new Pixmap(Gdx.files.internal(path)) :
					new Pixmap(Gdx.files.absolute(path));
	}
}
