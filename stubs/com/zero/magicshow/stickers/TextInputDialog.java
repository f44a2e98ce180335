// Stand-in for MagicShow's text input dialog (com.zero.magicshow), which is not served: a text
// field and a confirm button; the listener decides whether the dialog closes.
package com.zero.magicshow.stickers;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputDialog extends Dialog {
    private final EditText input;
    private OnConfirmListener listener;

    public TextInputDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setHint("请输入文字");
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        layout.addView(input);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public interface OnConfirmListener {
        void onConfirm(TextInputDialog dialog);
    }
}
