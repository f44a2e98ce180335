/*
 * Application subclass that publishes itself through a static instance, runs startup initializers,
 * and builds the folders used for cache, pictures and videos. getInstance returns null until
 * onCreate runs, and getCacheTempPath reads that static field, so it needs onCreate to have run
 * first. Each path getter logs its result with PathUtils.getPathInfo at debug level.
 */
package com.melvozo.camera.puzzle;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.melvozo.camera.puzzle.util.PathUtils;
import com.melvozo.camera.puzzle.util.AppInitializer;
import com.melvozo.camera.puzzle.ad.AdConfig;
import com.select.media.picker.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import picture.hua.camera.puzzle.R;

import java.io.File;

@SuppressLint("SdCardPath")
public class App extends BaseApplication {
	private static App instance;
	private final static String TAG = App.class.getSimpleName();

	public static App getInstance() {
		return instance;
	}

	/**
	 * Joins all parts with no separator; null or no arguments log an empty message.
	 */
	private void logDebug(String... messages) {
		StringBuilder sb = new StringBuilder();
		if (messages != null && messages.length > 0) {
			for (String item : messages) {
				sb.append(item);
			}
		}
		Log.d(TAG, sb.toString());
	}

	public String getCacheTempPath() {
		// Built from the package name, not from getCacheDir(); for a package p the result is
		// /data/data/p/cache/temp.
		String path = "/data/data/" + instance.getPackageName() + "/cache/temp";
		logDebug("getCacheTempPath(): ", path, PathUtils.getPathInfo(path));
		return path;
	}

	public String getImgPath() {
		File picturesDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The folder name is the app name string, appended to the shared
		// Pictures directory.
		String img_path = picturesDir.getAbsolutePath() + "/"
				+ getText(R.string.app_name);
		logDebug("getImgPath(): ", img_path, PathUtils.getPathInfo(img_path));
		return img_path;
	}

	/**
	 * Same pattern as getImgPath, but under the shared Movies directory.
	 */
	public String getVideoPath() {
		File moviesDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
		String video_path = moviesDir.getAbsolutePath() + "/"
				+ getText(R.string.app_name);
		logDebug("getVideoPath(): ", video_path, PathUtils.getPathInfo(video_path));
		return video_path;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the initializers below, so any of them that reach getInstance see this
		// object.
		instance = this;
		AppInitializer.init(this);
		LitePal.initialize(this);
		UMConfigure.preInit(this, AdConfig.umengAppKey, getString(picture.hua.camera.puzzle.R.string.channel));
		com.zero.magicshow.common.base.ContextHolder.context = this;
	}
}
