/*
 * Fills ModifyMerchantNameActivity's four view fields from its layout and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set when it runs.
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

public class ModifyMerchantNameActivity_ViewBinding implements Unbinder {
  private ModifyMerchantNameActivity target;

  @UiThread
  public ModifyMerchantNameActivity_ViewBinding(ModifyMerchantNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMerchantNameActivity_ViewBinding(ModifyMerchantNameActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent or the view is not of the
    // given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchantName, "field 'etMerchantName'", EditText.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMerchantNameActivity target = this.target;
    // Clearing target before the fields means a second unbind finds null here and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etMerchantName = null;
    target.btnDetermine = null;
  }
}
