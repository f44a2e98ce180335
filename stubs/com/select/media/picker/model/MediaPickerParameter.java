// Stand-in for the media picker's request (com.select.media.picker), which is not served.
package com.select.media.picker.model;

public class MediaPickerParameter {
    private int requestCode;

    public MediaPickerParameter image() {
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
