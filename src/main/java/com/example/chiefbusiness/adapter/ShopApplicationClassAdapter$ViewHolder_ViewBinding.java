/*
 * Connects a ShopApplicationClassAdapter.ViewHolder to its row views. The constructor finds the
 * check box icon, the label text and the clickable row layout by id and stores them in the holder.
 * unbind clears them and its own reference to the holder.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ShopApplicationClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopApplicationClassAdapter.ViewHolder target;

  @UiThread
  public ShopApplicationClassAdapter$ViewHolder_ViewBinding(
      ShopApplicationClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source with the named view type; the quoted field text identifies the
    // field if it does not.
    target.ivClassBox = Utils.findRequiredViewAsType(source, R.id.iv_class_box, "field 'ivClassBox'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopApplicationClassAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassBox = null;
    target.tvClass = null;
    target.llClass = null;
  }
}
