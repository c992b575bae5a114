/*
 * ButterKnife binding for ReplyCommentsActivity: it fills the four view fields by id when
 * constructed and sets them back to null in unbind.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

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

public class ReplyCommentsActivity_ViewBinding implements Unbinder {
  private ReplyCommentsActivity target;

  @UiThread
  public ReplyCommentsActivity_ViewBinding(ReplyCommentsActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentsActivity_ViewBinding(ReplyCommentsActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes the lookup throw, so all four ids must exist
    // in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etInputReply = Utils.findRequiredViewAsType(source, R.id.et_inputReply, "field 'etInputReply'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etInputReply = null;
    target.btnOk = null;
  }
}
