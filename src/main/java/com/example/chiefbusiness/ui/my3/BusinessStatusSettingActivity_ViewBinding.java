/*
 * Fills the seven view fields of BusinessStatusSettingActivity by resource id: the title, back
 * icon, opening-hours row, hours text, the open and rest icons and the OK button. unbind nulls
 * each of them so the activity no longer holds its views.
 */
package com.example.chiefbusiness.ui.my3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class BusinessStatusSettingActivity_ViewBinding implements Unbinder {
  private BusinessStatusSettingActivity target;

  @UiThread
  public BusinessStatusSettingActivity_ViewBinding(BusinessStatusSettingActivity target) {
    // Uses the window's decor view as the root when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessStatusSettingActivity_ViewBinding(BusinessStatusSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. The quoted field name appears
    // only in the error raised when it does not.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rlBranches = Utils.findRequiredViewAsType(source, R.id.rl_branches, "field 'rlBranches'", RelativeLayout.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_businessHours, "field 'tvBusinessHours'", TextView.class);
    target.ivInBusiness = Utils.findRequiredViewAsType(source, R.id.iv_inBusiness, "field 'ivInBusiness'", ImageView.class);
    target.ivRest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'ivRest'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessStatusSettingActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.rlBranches = null;
    target.tvBusinessHours = null;
    target.ivInBusiness = null;
    target.ivRest = null;
    target.btnOk = null;
  }
}
