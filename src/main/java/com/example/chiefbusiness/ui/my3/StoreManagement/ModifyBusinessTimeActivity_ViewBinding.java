/*
 * Connects ModifyBusinessTimeActivity's five annotated view fields to the views in its layout, and
 * nulls them again on unbind. Each lookup requires the view to exist with the expected type, and
 * names the field when it does not.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ModifyBusinessTimeActivity_ViewBinding implements Unbinder {
  private ModifyBusinessTimeActivity target;

  @UiThread
  public ModifyBusinessTimeActivity_ViewBinding(ModifyBusinessTimeActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBusinessTimeActivity_ViewBinding(ModifyBusinessTimeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rvBusinessTimeSelect = Utils.findRequiredViewAsType(source, R.id.rv_businessTimeSelect, "field 'rvBusinessTimeSelect'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBusinessTimeActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.tvRightText = null;
    target.rvBusinessTimeSelect = null;
    target.btnOk = null;
  }
}
