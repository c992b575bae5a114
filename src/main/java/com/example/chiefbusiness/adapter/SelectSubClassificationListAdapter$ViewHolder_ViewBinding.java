/*
 * Connects a SelectSubClassificationListAdapter.ViewHolder to its row views. The constructor finds
 * the check icon, the clickable row container and the name text by id and stores them in the
 * holder's fields. unbind later clears those fields and its own reference, after which it cannot
 * be used again.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SelectSubClassificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubClassificationListAdapter.ViewHolder target;

  @UiThread
  public SelectSubClassificationListAdapter$ViewHolder_ViewBinding(
      SelectSubClassificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given view type. The quoted field text
    // names the field if it does not.
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", RelativeLayout.class);
    target.tvDeliverName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tvDeliverName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubClassificationListAdapter.ViewHolder target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.llChoose = null;
    target.tvDeliverName = null;
  }
}
