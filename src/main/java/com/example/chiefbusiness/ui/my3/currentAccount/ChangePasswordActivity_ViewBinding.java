/*
 * Connects the eight view fields of ChangePasswordActivity to views found by id, and releases them
 * again. Each lookup goes through Utils.findRequiredViewAsType, with the field's name as the label
 * used if the view is missing or of the wrong type. unbind nulls every field, and the reference to
 * the activity, so the binding no longer holds the views.
 */
package com.example.chiefbusiness.ui.my3.currentAccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

/**
 * 修改密码
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // With no source view given, lookups search the decor view of the activity's window, which
        // holds its whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.etUserMobileNum = Utils.findRequiredViewAsType(source, R.id.et_userMobileNum, "field 'etUserMobileNum'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops pointing at the
        // activity even though it still nulls the fields through the local copy.
        this.target = null;

        target.tvTitle = null;
        target.ivMessage = null;
        target.etUserMobileNum = null;
        target.tvCode = null;
        target.etVerificationCode = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnOk = null;
    }
}
