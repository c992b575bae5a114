/*
 * Looks up the five views OrderSettingActivity uses and stores them in its fields, searching from
 * the activity's decor view unless a root is given. unbind() nulls them again and can run only
 * once.
 */
package com.example.chiefbusiness.ui.my3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class OrderSettingActivity_ViewBinding implements Unbinder {
  private OrderSettingActivity target;

  @UiThread
  public OrderSettingActivity_ViewBinding(OrderSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettingActivity_ViewBinding(OrderSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivReceivingMode = Utils.findRequiredViewAsType(source, R.id.iv_receivingMode, "field 'ivReceivingMode'", ImageView.class);
    target.ivNotReceivingMode = Utils.findRequiredViewAsType(source, R.id.iv_not_receivingMode, "field 'ivNotReceivingMode'", ImageView.class);
    // tv_ok must be a Button here, matching the field's type; a plain TextView with that id would
    // make this lookup throw.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.ivReceivingMode = null;
    target.ivNotReceivingMode = null;
    target.tvOk = null;
  }
}
