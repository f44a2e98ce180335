// Stand-in for QMUI's arch QMUIActivity (qmui-arch is not served): an AppCompatActivity whose
// back press goes through handleBackPressed, so subclasses can take it over.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        super.onBackPressed();
    }
}
