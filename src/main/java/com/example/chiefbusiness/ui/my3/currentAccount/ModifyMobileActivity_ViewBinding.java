/*
 * Fills ModifyMobileActivity's eight view fields from its layout and sets them back to null on
 * unbind: the title, the icon, the inputs for the number and both verification codes, the code
 * image, the code text and the OK button. It writes the fields directly, so they must not be
 * private in the activity. The one-argument constructor searches the decor view of the activity's
 * window, so the content view must be set first.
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

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  private ModifyMobileActivity target;

  @UiThread
  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not of the given class. A layout lacking any of these ids therefore fails at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etGraphicVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_graphicVerificationCode, "field 'etGraphicVerificationCode'", EditText.class);
    target.etMobileVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_mobileVerificationCode, "field 'etMobileVerificationCode'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // target doubles as the bound flag: null here means unbind already ran, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etMobile = null;
    target.etGraphicVerificationCode = null;
    target.etMobileVerificationCode = null;
    target.ivCode = null;
    target.tvCode = null;
    target.btnOk = null;
  }
}
