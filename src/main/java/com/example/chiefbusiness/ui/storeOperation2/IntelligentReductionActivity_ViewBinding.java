/*
 * Binds the views of the intelligent-reduction screen's layout into the fields of
 * IntelligentReductionActivity by resource id, and clears those fields again on unbind. The
 * one-argument constructor searches the activity's whole window. The two-argument constructor does
 * the lookups. unbind may run only once per binding object.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class IntelligentReductionActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private IntelligentReductionActivity target;

  @UiThread
  public IntelligentReductionActivity_ViewBinding(IntelligentReductionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentReductionActivity_ViewBinding(IntelligentReductionActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at bind time if the id is missing or the view has another
    // type. The quoted field name is only used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.rvIntelligentReduction = Utils.findRequiredViewAsType(source, R.id.rv_intelligentReduction, "field 'rvIntelligentReduction'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAddDiscount = Utils.findRequiredViewAsType(source, R.id.tv_addDiscount, "field 'tvAddDiscount'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentReductionActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.tvTitle = null;
    target.ivMessage = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvIntelligentReduction = null;
    target.ivAdd = null;
    target.tvAddDiscount = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.btnOk = null;
  }
}
