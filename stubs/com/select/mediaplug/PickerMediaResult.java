// Stand-in for the media plug-in picker's result (com.select.mediaplug), which is not served.
package com.select.mediaplug;

import java.util.ArrayList;

public class PickerMediaResult {
    private final ArrayList<MediaItem> resultData;

    public PickerMediaResult(ArrayList<MediaItem> resultData) {
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return !resultData.isEmpty();
    }

    public ArrayList<MediaItem> getResultData() {
        return resultData;
    }
}
