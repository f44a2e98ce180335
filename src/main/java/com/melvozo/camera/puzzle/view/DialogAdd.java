package com.melvozo.camera.puzzle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import picture.hua.camera.puzzle.R;

/**
 * Asks for the new album's title; the listener hears it once one is typed.
 */
public class DialogAdd extends Dialog {
    private ImgListener imgListener;

    public DialogAdd(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add);
        EditText titleView = findViewById(R.id.et_title);
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            String title = titleView.getText().toString();
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            imgListener.onClick(title);
        });
    }

    public interface ImgListener {
        void onClick(String title);
    }
}
