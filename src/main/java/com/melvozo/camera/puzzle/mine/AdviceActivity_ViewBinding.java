/*
 * Binds the feedback screen's six views into the activity's fields and routes clicks on the submit
 * button to onViewClick. The button is kept in submitButton so unbind can remove its listener and
 * drop the reference when the screen is torn down.
 */
package com.melvozo.camera.puzzle.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import picture.hua.camera.puzzle.R;

public class AdviceActivity_ViewBinding implements Unbinder {

    @UiThread
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        View view;
        // Required lookup: a layout without this id fails binding here, naming the method the view
        // was meant for.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        submitButton = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks after the first, so a quick double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind call do nothing.
        if (submitButton != null) {
            submitButton.setOnClickListener(null);
            submitButton = null;
        }
    }

    private View submitButton;
}
