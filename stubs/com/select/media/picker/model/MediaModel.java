// Stand-in for the media picker's media entry (com.select.media.picker), which is not served.
package com.select.media.picker.model;

public class MediaModel {
    private String path;
    private String name;
    private long size;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
