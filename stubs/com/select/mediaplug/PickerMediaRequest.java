// Stand-in for the media plug-in picker's request (com.select.mediaplug), which is not served.
package com.select.mediaplug;

public class PickerMediaRequest {
    private int maxCount = 1;

    public PickerMediaRequest imageOnly() {
        return this;
    }

    public PickerMediaRequest setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
