package com.melvozo.camera.puzzle.model;

import com.melvozo.camera.puzzle.util.ArticleFileUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
	public String title;
	public String title2;
	public String img;
	public String filePath;

	/**
	 * The articles, read from assets/article/data.txt: one per line, its title, second title,
	 * picture and body file, separated by tabs.
	 */
	public static List<ArticleModel> getData() {
		List<ArticleModel> list = new ArrayList<>();
		for (String line : ArticleFileUtil.read("article/data.txt").split("\n")) {
			String[] fields = line.split("\t");
			if (fields.length == 4) {
				ArticleModel model = new ArticleModel();
				model.title = fields[0];
				model.title2 = fields[1];
				model.img = "file:///android_asset/" + fields[2];
				model.filePath = fields[3];
				list.add(model);
			}
		}
		return list;
	}
}
