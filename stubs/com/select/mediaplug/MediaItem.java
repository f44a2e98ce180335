// Stand-in for the media plug-in picker's item (com.select.mediaplug), which is not served.
package com.select.mediaplug;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
