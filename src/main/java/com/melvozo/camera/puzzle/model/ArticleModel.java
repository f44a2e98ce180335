package com.melvozo.camera.puzzle.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    public String title;
    public String title2;
    public String img;
    public String filePath;

    public static List<ArticleModel> getData() {
        return new ArrayList<>();
    }
}
