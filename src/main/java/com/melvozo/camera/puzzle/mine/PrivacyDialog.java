/*
 * Modal consent dialog. showIfFirstRun reads a "first" flag from the "LuckyPrivacy" preferences
 * and shows the dialog while that flag is still true. Accepting writes false and then calls the
 * listener; rejecting only calls the listener, so the dialog appears again on the next check. The
 * message carries two tappable spans that open PrivacyActivity with 1 or 0, and show() applies the
 * policy text again each time the dialog appears.
 */
package com.melvozo.camera.puzzle.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvozo.camera.puzzle.common.PrivacyActivity;

import picture.hua.camera.puzzle.R;

/**
 * 用户隐私协议提示Dialog
 */
public class PrivacyDialog extends Dialog {

    /**
     * Must be non-null, since both button handlers call it without a check.
     */
    public PrivacyDialogListener listener;
    private TextView messageView;
    private ImageView noButton;
    private ImageView yesButton;

    public PrivacyDialog(Context context, PrivacyDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    private void setupClickListeners() {
        yesButton.setOnClickListener(this::onAcceptClick);
        noButton.setOnClickListener(this::onRejectClick);
    }

    private void initViews() {
        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);
        messageView = findViewById(R.id.message);

        // 创建富文本
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        // 设置“用户协议”文本的 ClickableSpan
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };

        // 设置“隐私政策”文本的 ClickableSpan
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        // ClickableSpan点击样式
        spannableString.setSpan(userAgreementClickableSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicyClickableSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(spannableString);

        // 设置ForegroundColorSpan改变文本颜色
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置链接可点击并指定链接的点击范围
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the color spans are added so the view gets them; onCreate
        // then calls setupPolicyText, which replaces this text.
        messageView.setText(spannableString);
    }

    // 用户同意
    private void onAcceptClick(View v) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later showIfFirstRun in the same process already reads false.
        sharedPreferences.edit().putBoolean("first", false).apply();
        listener.onAccept();
        dismiss();
    }

    // 用户拒绝
    private void onRejectClick(View v) {
        // Nothing is saved here, so the flag stays true and showIfFirstRun shows the dialog again
        // the next time it is called.
        listener.onReject();
        dismiss();
    }

    private void setupPolicyText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务");

        //用户协议可点击

        // 设置“用户协议”文本的 ClickableSpan
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 用户协议
                PrivacyActivity.start(getContext(), 1);
            }
            // Replaces the default link look with the tint set here and no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#529CF3"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // 设置“隐私政策”文本的 ClickableSpan
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#529CF3"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // ClickableSpan点击样式
        spannableString.setSpan(userAgreementClickableSpan, 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicyClickableSpan, 101, 105, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置链接可点击并指定链接的点击范围
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableString);
    }

    // 是否第一次同意隐私协议并弹出dialog
    public static boolean showIfFirstRun(Context context, PrivacyDialogListener listener) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean isFirstRun = sharedPreferences.getBoolean("first", true);

        // The flag read before showing is returned, so the caller learns whether the dialog
        // opened; the listener runs later, from a button.
        if (isFirstRun) {
            new PrivacyDialog(context, listener).show();
        }

        return isFirstRun;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // With both set, outside taps and the back key do not close the dialog, so only the two
        // buttons dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        setupPolicyText();
        setupClickListeners();
    }

    @Override
    public void show() {
        // On the first show super.show() runs onCreate, so messageView is already assigned when
        // the text is applied again here.
        super.show();
        setupPolicyText();
    }

    public interface PrivacyDialogListener {
        void onReject();

        void onAccept();
    }

}
