/*
 * Decides the first screen after launch. When showIfFirstRun returns true, the dialog listener
 * decides: reject only finishes, while accept opens SplashActivity and finishes. When it returns
 * false, SplashActivity opens at once and this screen finishes.
 */
package com.melvozo.camera.puzzle.common;

import android.content.Intent;

import com.melvozo.camera.puzzle.base.BaseActivity;
import com.melvozo.camera.puzzle.mine.PrivacyDialog;

import picture.hua.camera.puzzle.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        if (!PrivacyDialog.showIfFirstRun(this, new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onReject() {
                finish();
            }

            @Override
            public void onAccept() {
                startActivity(new Intent(context, SplashActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
