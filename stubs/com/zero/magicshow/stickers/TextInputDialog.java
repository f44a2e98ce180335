// Stand-in for MagicShow's text input dialog (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

import android.app.Dialog;
import android.content.Context;

public class TextInputDialog extends Dialog {

    public TextInputDialog(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
    }

    public String getInputText() {
        return null;
    }

    public interface OnConfirmListener {
        void onConfirm(TextInputDialog dialog);
    }
}
