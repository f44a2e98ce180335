package com.melvozo.camera.puzzle.util;

import com.melvozo.camera.puzzle.model.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers, read from assets/wallpaper/data.txt: one per line, its category and its
 * picture, separated by a tab.
 */
public class DataSource {
    private static List<DataModel> all;

    /** The wallpapers of one category, in file order. */
    public static List<DataModel> getImagesByType(String type) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : all()) {
            if (model.title.equals(type)) {
                result.add(model);
            }
        }
        return result;
    }

    private static synchronized List<DataModel> all() {
        if (all == null) {
            all = new ArrayList<>();
            for (String line : ArticleFileUtil.read("wallpaper/data.txt").split("\n")) {
                String[] fields = line.split("\t");
                if (fields.length == 2) {
                    DataModel model = new DataModel();
                    model.title = fields[0];
                    model.img = "file:///android_asset/" + fields[1];
                    model.content = model.img;
                    all.add(model);
                }
            }
        }
        return all;
    }
}
