package com.melvozo.camera.puzzle.model;

import java.util.ArrayList;

public final class StickerModel {
    public static final Companion Companion = new Companion();
    private final int icon;
    private final int checkIcon;

    public StickerModel(int icon, int checkIcon) {
        this.icon = icon;
        this.checkIcon = checkIcon;
    }

    public int getIcon() {
        return icon;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    public static final class Companion {
        private Companion() {
        }

        public ArrayList<StickerModel> getMaskShapeModel() {
            return new ArrayList<>();
        }

        public ArrayList<StickerModel> getStickerTypeModel() {
            return new ArrayList<>();
        }
    }
}
