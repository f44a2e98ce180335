package com.melvozo.camera.puzzle.view;

import android.app.Dialog;
import android.content.Context;

public class DialogAdd extends Dialog {
    private ImgListener imgListener;

    public DialogAdd(Context context) {
        super(context);
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public interface ImgListener {
        void onClick(String title);
    }
}
