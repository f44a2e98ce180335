/*
 * A styled dialog that asks for a title: onCreate inflates dialog_add, and tapping sure reads the
 * text field, closes the dialog and passes the text to the listener.
 */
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
    private TitleListener titleListener;

    public DialogAdd(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add);
        EditText titleView = findViewById(R.id.et_title);
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // The text is read before dismiss. An empty field passes an empty string, and the
            // listener is looked up only when sure is tapped.
            String title = titleView.getText().toString();
            dismiss();
            titleListener.onClick(title);
        });
    }

    public interface TitleListener {
        void onClick(String title);
    }
}
