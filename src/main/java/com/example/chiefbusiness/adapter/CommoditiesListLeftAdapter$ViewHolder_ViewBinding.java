/*
 * Finds the category-name text view in a left-menu row and stores it in the ViewHolder, and unbind
 * clears it again. A missing id makes the lookup throw, and a second unbind throws because the
 * target is already cleared.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class CommoditiesListLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommoditiesListLeftAdapter.ViewHolder target;

  @UiThread
  public CommoditiesListLeftAdapter$ViewHolder_ViewBinding(CommoditiesListLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBigClassification = Utils.findRequiredViewAsType(source, R.id.tv_bigClassification, "field 'tvBigClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditiesListLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigClassification = null;
  }
}
