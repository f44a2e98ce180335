// Stand-in for the media plug-in's audio entry (com.select.mediaplug), which is not served.
package com.select.mediaplug;

public class MusicInfo {
    private final String name;
    private final String path;

    public MusicInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
