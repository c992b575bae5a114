/*
 * Connects the category TextView of a GoodsListLeftAdapter.ViewHolder to its row view when
 * constructed, and detaches it again in unbind, which may run only once.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class GoodsListLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListLeftAdapter.ViewHolder target;

  @UiThread
  public GoodsListLeftAdapter$ViewHolder_ViewBinding(GoodsListLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks tv_bigClassification or that view is not a TextView, so the
    // holder never receives a null field from this lookup.
    target.tvBigClassification = Utils.findRequiredViewAsType(source, R.id.tv_bigClassification, "field 'tvBigClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigClassification = null;
  }
}
