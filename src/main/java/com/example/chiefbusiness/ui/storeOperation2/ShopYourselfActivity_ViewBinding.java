/*
 * Binds the views of ShopYourselfActivity's layout to its fields, so they are set before its
 * initView and setListener use them, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view; the two-argument one searches any given root. Each binding is
 * one required lookup by resource id and type. After unbind the activity's view fields are null,
 * and a second unbind throws.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ShopYourselfActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the bindings as cleared.
   */
  private ShopYourselfActivity target;

  @UiThread
  public ShopYourselfActivity_ViewBinding(ShopYourselfActivity target) {
    // The decor view is the root, so each id below must be inside the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopYourselfActivity_ViewBinding(ShopYourselfActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw during construction, naming
    // the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.etPleaseInput1 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput1, "field 'etPleaseInput1'", EditText.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // llActivityExplain, ivYes and ivNo are required too, although the activity only hides or
    // changes them after its load response.
    target.llActivityExplain = Utils.findRequiredViewAsType(source, R.id.ll_activityExplain, "field 'llActivityExplain'", LinearLayout.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopYourselfActivity target = this.target;
    // Nulling target before the fields makes unbind one-shot: a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset, so the activity holds no views once unbind returns.
    target.tvTitle = null;
    target.ivMessage = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPleaseInput1 = null;
    target.rlDelete = null;
    target.llActivityExplain = null;
    target.ivYes = null;
    target.ivNo = null;
    target.btnOk = null;
  }
}
