/*
 * Scales pictures into 256-pixel square cells, fitted and centred, draws them side by side into
 * one strip and writes it as a JPEG on a background thread. Paths come from the constructors or
 * add. WaitingContext is called before the work and after it, and it receives each picture's
 * scaled width. Paths starting with "images" are read from assets and all others as files. The
 * static helpers pack the preset assets into default.jpg and store that path in two preference
 * files.
 */
package com.elririo.OverFlow.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AtlasPacker extends AsyncTask<Void, Integer, Void>{
	private List<Rect> rects;
	private File dest;
	/**
	 * Cell side and strip height; it matches AtlasLoader.dstHeight, so the loader cuts the strip
	 * at the same cell boundaries.
	 */
	public static int dstHeight = 256;
	
	private List<String> paths;
	private WaitingContext context;
	/**
	 * Filled in doInBackground with one entry per path, in path order.
	 */
	private List<Integer> widths = new ArrayList<Integer>();
	
	public AtlasPacker(String destPath, WaitingContext context) {
		File file = new File(destPath);
		try {
			// Creates the empty destination file if it is missing; a failure is only logged.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.dest = new File(destPath);
		this.context = context;
		this.paths = new ArrayList<String>();
	}
	
	public AtlasPacker(WaitingContext context, String[] paths) {
		this(AtlasPacker.getDefaultAssetsPath(context.getContext()), context);
		for (String path: paths) {
			add(path);
		}
	}
	
	public void add(String fpath) {
		paths.add(fpath);
	}

	@Override
	protected Void doInBackground(Void... params) {
		rects = new ArrayList<Rect>();
		
		for (String path : paths) {
			BitmapFactory.Options options = loadBitmapSize(path);
			Rect rect = getDesRect(options);
			rects.add(rect);
			widths.add(rect.width());
		}
		
		// The strip is one cell per picture wide: 3 pictures give 768×256.
		Bitmap res = Bitmap.createBitmap(rects.size()*dstHeight, dstHeight, Bitmap.Config.ARGB_4444);
		
		Canvas canvas = new Canvas(res);
		
		for (int i = 0; i < paths.size(); i++) {
			Rect destRect = rects.get(i);
			Bitmap src = loadBitmap(paths.get(i), destRect.right-destRect.left, destRect.bottom-destRect.top);
			// Shifts the fitted rect into cell i. For i = 2 and a rect from 32 to 224, the rect
			// becomes 544 to 736.
			destRect.left += i * dstHeight;
			destRect.right += i * dstHeight;
			Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
			canvas.drawBitmap(src, srcRect, destRect, null);
			
			src.recycle();
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(dest);
			// Writes at quality 100; write errors are only logged.
			res.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			res.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	private BitmapFactory.Options loadBitmapSize(String path) {
		BitmapFactory.Options options = null;
		AssetManager am = context.getContext().getAssets();
		
		if (path.startsWith("images")) {
			try {
				InputStream is = am.open(path);
				options = BitmapLoader.loadBitmapSizeAssets(is);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			options = BitmapLoader.loadBitmapSizeFiles(path);
		}
			
		return options;
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
		
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Runs on the UI thread after the strip is written, handing over the per-picture widths.
		context.postExecute(widths);
	}
	
	@Override
	protected void onPreExecute() {
		context.preExecute();
	}
	
	public Bitmap loadBitmap(String filePath, int requiredWidth, int requiredHeight) {
		Bitmap bitmap = null;
		AssetManager am = context.getContext().getAssets();
		
		if (filePath.startsWith("images")) {
			try {
				InputStream is = am.open(filePath);
				bitmap = BitmapLoader.loadBitmapAssets(is, requiredWidth, requiredHeight);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			bitmap = BitmapLoader.loadBitmapFiles(filePath, requiredWidth, requiredHeight);
		}
		
		return bitmap;
	}
	
	/**
	 * Returns the widths list as soon as the task starts; it is filled on the background thread,
	 * so read it only after postExecute.
	 */
	public List<Integer> pack() {
		this.execute();
		return widths;
	}

	/**
	 * Fits the picture inside the square and centres it. For 512×256, scale is 0.5, height 128 and
	 * y 64, giving Rect(0,64,256,192). For 300×600, width is 128 and x is 64.
	 */
	private Rect getDesRect(BitmapFactory.Options options) {
		Rect rect;
		int w = options.outWidth;
		int h = options.outHeight;
		int side = dstHeight;
		
		if ( w > h ) {
			double scale = 1.0*side/w;
			int height = (int) (h*scale);
			int y = Math.abs(side-height) / 2;
			rect = new Rect(0, y, side, y+height);
		} else {
			double scale = 1.0*side/h;
			int width = (int) (w*scale);
			int x = Math.abs(side-width) / 2;
			rect = new Rect(x, 0, x+width, side);
		}
		
		return rect;
	}
	
	public static String getDefaultAssetsPath(Context ctxt) {
		return ctxt.getFilesDir().getAbsolutePath() + "/default.jpg";
	}

	/** 
	 * pack all the pictures from the asset manager into a
	 * single default.jpg file and init the preferences with it
	 * */
	public static void packDefaultAssets(WaitingContext context) {
		try {
			// list returns bare names; the "images/preset/" prefix makes each an asset path, which
			// the loaders read from assets.
			String[] paths = context.getContext().getAssets().list("images/preset");
			for (int i = 0; i < paths.length; i++) {
				paths[i] = "images/preset/" + paths[i];
			}
			pack(context, paths);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Packs the pictures into default.jpg and points both engines' "path" at it. */
	public static void pack(WaitingContext context, String[] paths) {
		// The preferences are written as soon as the task starts, so readers can see the path
		// before the new JPEG is finished.
		new AtlasPacker(context, paths).execute();
		
		String[] engines = { "polaroid", "gallery" };
		
		for (int i = 0; i < engines.length; i++) {
			String engine_name = engines[i];
			SharedPreferences prefs = context.getContext().getSharedPreferences(engine_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = prefs.edit();
			e.putString("path", AtlasPacker.getDefaultAssetsPath(context.getContext()));
			e.commit();
		}
	}
}
