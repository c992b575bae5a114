/*
 * Connects the icon, label and clickable container of a MyClassListAdapter.ViewHolder to the row
 * view by id, and releases all three again in unbind.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class MyClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassListAdapter.ViewHolder target;

  @UiThread
  public MyClassListAdapter$ViewHolder_ViewBinding(MyClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row layout or has a different view type.
    target.ivOrigin4Class = Utils.findRequiredViewAsType(source, R.id.iv_origin4_class, "field 'ivOrigin4Class'", ImageView.class);
    target.tvOrigin4Class = Utils.findRequiredViewAsType(source, R.id.tv_origin4_class, "field 'tvOrigin4Class'", TextView.class);
    target.clClick = Utils.findRequiredViewAsType(source, R.id.cl_click, "field 'clClick'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrigin4Class = null;
    target.tvOrigin4Class = null;
    target.clClick = null;
  }
}
