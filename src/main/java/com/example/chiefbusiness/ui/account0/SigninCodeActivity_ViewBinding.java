/*
 * Connects SigninCodeActivity's @BindView fields to views and later clears them. The one-argument
 * constructor searches the window's decor view, while the two-argument one looks up each id under
 * the given root. A missing view or a view of another type fails the binding at once instead of
 * leaving a null field. unbind nulls every field and can run only once.
 */
package com.example.chiefbusiness.ui.account0;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SigninCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  private SigninCodeActivity target;

  @UiThread
  public SigninCodeActivity_ViewBinding(SigninCodeActivity target) {
    // Uses the whole window as the search root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninCodeActivity_ViewBinding(SigninCodeActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or has the
    // wrong type, for example "field 'clActivity'".
    target.clActivity = Utils.findRequiredViewAsType(source, R.id.cl_activity, "field 'clActivity'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.signinTel = Utils.findRequiredViewAsType(source, R.id.signin_tel, "field 'signinTel'", EditText.class);
    target.signinCode = Utils.findRequiredViewAsType(source, R.id.signin_code, "field 'signinCode'", EditText.class);
    target.comeCode = Utils.findRequiredViewAsType(source, R.id.come_code, "field 'comeCode'", TextView.class);
    target.signinPswd = Utils.findRequiredViewAsType(source, R.id.signin_pswd, "field 'signinPswd'", EditText.class);
    target.signinGo = Utils.findRequiredViewAsType(source, R.id.signin_go, "field 'signinGo'", Button.class);
    target.signinPswdLogin = Utils.findRequiredViewAsType(source, R.id.signin_pswd_login, "field 'signinPswdLogin'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.ivSee = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'ivSee'", ImageView.class);
    target.llPswd = Utils.findRequiredViewAsType(source, R.id.ll_pswd, "field 'llPswd'", LinearLayout.class);
    target.signinForgetPswd = Utils.findRequiredViewAsType(source, R.id.signin_forget_pswd, "field 'signinForgetPswd'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once it no longer needs
    // them.
    target.clActivity = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.tvRightText = null;
    target.signinTel = null;
    target.signinCode = null;
    target.comeCode = null;
    target.signinPswd = null;
    target.signinGo = null;
    target.signinPswdLogin = null;
    target.tvAgreement = null;
    target.tvPolicy = null;
    target.ivSee = null;
    target.llPswd = null;
    target.signinForgetPswd = null;
    target.llCode = null;
  }
}
