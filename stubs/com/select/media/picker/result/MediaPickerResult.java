// Stand-in for the media picker's result (com.select.media.picker), which is not served.
package com.select.media.picker.result;

public class MediaPickerResult {
    private final int requestCode;
    private final String firstPath;

    public MediaPickerResult(int requestCode, String firstPath) {
        this.requestCode = requestCode;
        this.firstPath = firstPath;
    }

    public boolean isPicker() {
        return firstPath != null;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getFirstPath() {
        return firstPath;
    }
}
