package com.melvozo.camera.puzzle.model;

import com.melvozo.camera.puzzle.util.ArticleFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tutorial videos, read from assets/video/videos.txt and videos1.txt: one per line, its
 * title, url and picture, separated by tabs.
 */
public class VideoModel {
	public String title;
	public String url;
	public String img;

	/** The "技巧视频" list. */
	public static List<VideoModel> getTipVideos() {
		return read("video/videos.txt");
	}

	/** The "热门视频" list. */
	public static List<VideoModel> getHotVideos() {
		return read("video/videos1.txt");
	}

	private static List<VideoModel> read(String file) {
		List<VideoModel> videos = new ArrayList<>();
		for (String line : ArticleFileUtil.read(file).split("\n")) {
			String[] fields = line.split("\t");
			if (fields.length == 3) {
				VideoModel model = new VideoModel();
				model.title = fields[0];
				model.url = fields[1];
				model.img = "file:///android_asset/" + fields[2];
				videos.add(model);
			}
		}
		return videos;
	}
}
