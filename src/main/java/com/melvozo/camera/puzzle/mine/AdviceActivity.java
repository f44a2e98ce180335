/*
 * Feedback form screen with a top bar and back button, a description field, a contact field and a
 * two-choice radio group. Submitting checks that at least one text field has non-blank content,
 * shows a toast, and closes the screen only when that check passes.
 */
package com.melvozo.camera.puzzle.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvozo.camera.puzzle.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class AdviceActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initData() {
        // setTitle() returns a view whose color is set in place, so the title shows white.
        topBar.setTitle("意见反馈").setTextColor(Color.WHITE);
        // The back arrow closes the screen, the same way a successful submit does.
        topBar.addLeftBackImageButton().setOnClickListener(view -> onCloseClick(view));
        // Each case sets checked on the button whose id the group just reported; any other id is
        // ignored.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // Both fields are trimmed, so whitespace-only input counts as empty; the warning appears
        // only when both are blank, e.g. an empty description with phone "123" still submits and
        // finishes.
        if (view.getId() == R.id.btnSubmit) {
            String content = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            if (content.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(activity, "未输入反馈建议及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "反馈已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
