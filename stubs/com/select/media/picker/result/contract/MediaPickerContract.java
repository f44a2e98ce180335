// Stand-in for the media picker's contract (com.select.media.picker), which is not served.
package com.select.media.picker.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.select.media.picker.model.MediaPickerParameter;
import com.select.media.picker.result.MediaPickerResult;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        return new MediaPickerResult(requestCode, null);
    }
}
