package com.melvozo.camera.puzzle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import picture.hua.camera.puzzle.R;

/**
 * Asks for the new album's title; the listener hears it when sure is tapped.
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
            dismiss();
            imgListener.onClick(title);
        });
    }

    public interface ImgListener {
        void onClick(String title);
    }
}
