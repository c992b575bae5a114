/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the given root view, the window's decor view by default, and
 * assigns it to the matching field with a type check, failing with the quoted field name if a
 * required view is absent. unbind sets every field back to null and may run only once; a second
 * call throws IllegalStateException.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class AddClassificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AddClassificationActivity target;

  @UiThread
  public AddClassificationActivity_ViewBinding(AddClassificationActivity target) {
    // Uses the decor view so that any view in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassificationActivity_ViewBinding(AddClassificationActivity target, View source) {
    this.target = target;

    // Each quoted field name is used only in the error raised when a view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etClassificationName = Utils.findRequiredViewAsType(source, R.id.et_classificationName, "field 'etClassificationName'", EditText.class);
    target.etClassificationDescription = Utils.findRequiredViewAsType(source, R.id.et_classificationDescription, "field 'etClassificationDescription'", EditText.class);
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    target.ivUnlimited = Utils.findRequiredViewAsType(source, R.id.iv_unlimited, "field 'ivUnlimited'", ImageView.class);
    target.ivSpecifyPeriod = Utils.findRequiredViewAsType(source, R.id.iv_specifyPeriod, "field 'ivSpecifyPeriod'", ImageView.class);
    target.llDisplayPeriod = Utils.findRequiredViewAsType(source, R.id.ll_displayPeriod, "field 'llDisplayPeriod'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.etSortingAndSorting = Utils.findRequiredViewAsType(source, R.id.et_sortingAndSorting, "field 'etSortingAndSorting'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.btnPreserve = Utils.findRequiredViewAsType(source, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassificationActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // them after this.
    target.tvTitle = null;
    target.ivMessage = null;
    target.etClassificationName = null;
    target.etClassificationDescription = null;
    target.maxNum = null;
    target.ivUnlimited = null;
    target.ivSpecifyPeriod = null;
    target.llDisplayPeriod = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etSortingAndSorting = null;
    target.ivClose = null;
    target.ivOpen = null;
    target.btnPreserve = null;
  }
}
