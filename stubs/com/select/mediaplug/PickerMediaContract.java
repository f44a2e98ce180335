// Stand-in for the media plug-in picker's contract (com.select.mediaplug), which is not served.
package com.select.mediaplug;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaRequest, PickerMediaResult> {

    @Override
    public Intent createIntent(Context context, PickerMediaRequest input) {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        return new PickerMediaResult(new ArrayList<>());
    }
}
