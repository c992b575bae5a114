/*
 * Binds the result activity's nine view fields by id and sets them to null again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it can be called with only
 * the activity.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class WithdrawalsResultsActivity_ViewBinding implements Unbinder {
  private WithdrawalsResultsActivity target;

  @UiThread
  public WithdrawalsResultsActivity_ViewBinding(WithdrawalsResultsActivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsResultsActivity_ViewBinding(WithdrawalsResultsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or not of the requested class, so a layout that
    // drops one of these ids fails at bind time rather than later.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGou = Utils.findRequiredViewAsType(source, R.id.iv_gou, "field 'ivGou'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.btnReturnGo = Utils.findRequiredViewAsType(source, R.id.btn_return_go, "field 'btnReturnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsResultsActivity target = this.target;
    // target is set to null first, so calling unbind again throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released while the activity object is still
    // referenced.
    target.ivMessage = null;
    target.tvTitle = null;
    target.ivGou = null;
    target.tvContent = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.tvType = null;
    target.llResult = null;
    target.btnReturnGo = null;
  }
}
