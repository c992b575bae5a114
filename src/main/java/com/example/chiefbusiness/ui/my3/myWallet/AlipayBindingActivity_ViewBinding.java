/*
 * Connects AlipayBindingActivity to its layout through ButterKnife. The constructor finds each of
 * the five required views by id in the source view, checked against the field's type, and stores
 * it in the activity's matching field. The one-argument form uses the window's decor view as the
 * source, so the content view must already be set. unbind clears the same five fields and can run
 * once; a second call throws IllegalStateException because target is already null.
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

public class AlipayBindingActivity_ViewBinding implements Unbinder {
  private AlipayBindingActivity target;

  @UiThread
  public AlipayBindingActivity_ViewBinding(AlipayBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayBindingActivity_ViewBinding(AlipayBindingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipayAccount, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipayName, "field 'etAlipayName'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etAlipayAccount = null;
    target.etAlipayName = null;
    target.btnOk = null;
  }
}
