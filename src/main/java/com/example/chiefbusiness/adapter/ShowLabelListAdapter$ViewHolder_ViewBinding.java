/*
 * Connects a ShowLabelListAdapter.ViewHolder to its row views. The constructor finds the check box
 * icon, the label text and the row layout by id and stores them in the holder. unbind nulls those
 * fields and forgets the holder.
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

public class ShowLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowLabelListAdapter.ViewHolder target;

  @UiThread
  public ShowLabelListAdapter$ViewHolder_ViewBinding(
      ShowLabelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source with the given view type; the quoted field text names the field
    // if it does not.
    target.ivClassBox = Utils.findRequiredViewAsType(source, R.id.iv_class_box, "field 'ivClassBox'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowLabelListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassBox = null;
    target.tvClass = null;
    target.llClass = null;
  }
}
