/*
 * Fills the activity's eight view fields by finding each id in a root view and casting it to the
 * declared widget type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Unbind can run only once: after it, target is null
 * and a second call throws.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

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

public class SetWalletPasswordActivity_ViewBinding implements Unbinder {
  private SetWalletPasswordActivity target;

  @UiThread
  public SetWalletPasswordActivity_ViewBinding(SetWalletPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWalletPasswordActivity_ViewBinding(SetWalletPasswordActivity target, View source) {
    this.target = target;

    // The description string names the field, and ButterKnife uses it in the error it raises when
    // the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWalletPasswordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views.
    target.tvTitle = null;
    target.ivMessage = null;
    target.etMobile = null;
    target.tvCode = null;
    target.etVerificationCode = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmission = null;
  }
}
