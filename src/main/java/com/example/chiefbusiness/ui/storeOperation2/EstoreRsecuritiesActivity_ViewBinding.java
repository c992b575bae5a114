/*
 * Binds the ten views of EstoreRsecuritiesActivity's layout to its fields through Butter Knife's
 * Unbinder contract. The constructor finds each view by id and checks its type, and unbind()
 * clears the fields again. Binding must come before the activity uses any of those fields, and
 * unbind() works only once.
 */
package com.example.chiefbusiness.ui.storeOperation2;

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

public class EstoreRsecuritiesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null and uses that to reject a repeated call.
   */
  private EstoreRsecuritiesActivity target;

  @UiThread
  public EstoreRsecuritiesActivity_ViewBinding(EstoreRsecuritiesActivity target) {
    // Searches the whole window from its decor view, so the ids need only exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstoreRsecuritiesActivity_ViewBinding(EstoreRsecuritiesActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // The two time rows are bound as plain LinearLayouts because the activity only attaches click
    // listeners to them.
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.etFavorablePrice = Utils.findRequiredViewAsType(source, R.id.et_favorablePrice, "field 'etFavorablePrice'", EditText.class);
    target.etAvailableFee = Utils.findRequiredViewAsType(source, R.id.et_availableFee, "field 'etAvailableFee'", EditText.class);
    target.etQuantityIssued = Utils.findRequiredViewAsType(source, R.id.et_quantityIssued, "field 'etQuantityIssued'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreRsecuritiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so no view reference outlives
    // the release.
    target.tvTitle = null;
    target.ivMessage = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etFavorablePrice = null;
    target.etAvailableFee = null;
    target.etQuantityIssued = null;
    target.btnOk = null;
  }
}
