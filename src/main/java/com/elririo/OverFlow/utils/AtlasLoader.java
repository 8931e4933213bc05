/*
 * Cuts a horizontal strip image into square 256-pixel tiles and returns them as textures or
 * pixmaps. The constructor loads the strip and counts its whole tiles. Each load method disposes
 * the source afterwards, so call only one load per instance.
 */
package com.elririo.OverFlow.utils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class AtlasLoader {
	private int size;
	public static int dstHeight = 256;
	private Pixmap src;
	
	public AtlasLoader(String path) {
		src = FileLoader.loadPixmap(path);
		// Integer division drops any partial tile: a 1000-pixel-wide strip gives 3 tiles.
		size = src.getWidth() / dstHeight;
	}
	
	public Texture[] load() {
		Texture[] textures = new Texture[size];
		
		int srcx = 0;
		int side = dstHeight;
		
		for (int i = 0; i < size; i++) {
			Pixmap dst = new Pixmap(side, side, Pixmap.Format.RGBA8888);
			dst.drawPixmap(src, 0, 0, srcx, 0, side, side);
			textures[i] = new Texture(dst);
			dst.dispose();
			srcx += side;
		}
		src.dispose();
		return textures;
	}
	
	public Pixmap[] loadPixmaps()  {
		Pixmap[] pixmaps = new Pixmap[size];
		
		int srcx = 0;
		
		for (int i = 0; i < size; i++) {
			int side = dstHeight;
			Pixmap dst = new Pixmap(side, side, Pixmap.Format.RGBA8888);
			dst.drawPixmap(src, 0, 0, srcx, 0, side, side);
			pixmaps[i] = dst;
			srcx += side;
		}
		src.dispose();
		
		return pixmaps;
	
	}
}
