/*
 * Finds each view named by the activity's @BindView fields inside a root view and assigns it to
 * the matching field, then clears those fields on unbind. It must be built after the activity's
 * layout is set, or the lookups cannot find the views. Unbind may run only once.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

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

public class AddSubClassificationActivity_ViewBinding implements Unbinder {
  private AddSubClassificationActivity target;

  @UiThread
  public AddSubClassificationActivity_ViewBinding(AddSubClassificationActivity target) {
    // With no root given, the search uses the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubClassificationActivity_ViewBinding(AddSubClassificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etFirstClassification = Utils.findRequiredViewAsType(source, R.id.et_firstClassification, "field 'etFirstClassification'", EditText.class);
    target.etSubClassificationName = Utils.findRequiredViewAsType(source, R.id.et_subClassificationName, "field 'etSubClassificationName'", EditText.class);
    target.etSortingAndSorting = Utils.findRequiredViewAsType(source, R.id.et_sortingAndSorting, "field 'etSortingAndSorting'", EditText.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubClassificationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.tvTitle = null;
    target.ivMessage = null;
    target.etFirstClassification = null;
    target.etSubClassificationName = null;
    target.etSortingAndSorting = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.btnPreserve = null;
  }
}
