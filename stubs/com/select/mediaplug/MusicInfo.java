// Stand-in for the media plug-in's audio entry (com.select.mediaplug), which is not served.
package com.select.mediaplug;

public class MusicInfo {
    private final String name;
    private final String path;
    private final long duration;

    public MusicInfo(String name, String path, long duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }
}
