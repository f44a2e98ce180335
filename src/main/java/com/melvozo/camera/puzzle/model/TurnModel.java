package com.melvozo.camera.puzzle.model;

import java.util.ArrayList;

public class TurnModel {
    private final int icon;
    private final String title;

    public TurnModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public static ArrayList<TurnModel> getTurnModel() {
        return new ArrayList<>();
    }
}
