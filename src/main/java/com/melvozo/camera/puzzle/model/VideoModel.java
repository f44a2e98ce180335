package com.melvozo.camera.puzzle.model;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public String title;
    public String url;
    public String img;

    public static List<VideoModel> getVideos() {
        return new ArrayList<>();
    }

    public static List<VideoModel> getVideos1() {
        return new ArrayList<>();
    }
}
