/*
 * Binds each @BindView field of WithdrawalsAccountActivity to its view and clears them again. The
 * constructors look up every id in the given root view, by default the activity window's decor
 * view, through ButterKnife's Utils.findRequiredViewAsType, which requires the view to exist with
 * the expected type and names the field in its error. unbind nulls the stored target and then all
 * thirteen fields, so each binding can be released only once.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class WithdrawalsAccountActivity_ViewBinding implements Unbinder {
  private WithdrawalsAccountActivity target;

  @UiThread
  public WithdrawalsAccountActivity_ViewBinding(WithdrawalsAccountActivity target) {
    // The decor view is used as the root so that ids anywhere in the activity's window, including
    // the title bar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsAccountActivity_ViewBinding(WithdrawalsAccountActivity target, View source) {
    this.target = target;

    // Each lookup is checked on its own, so a layout missing any one of these ids fails during
    // binding rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.rlCashWithdrawalMethodWechat = Utils.findRequiredViewAsType(source, R.id.rl_CashWithdrawalMethodWechat, "field 'rlCashWithdrawalMethodWechat'", RelativeLayout.class);
    target.ivWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.iv_withdrawalMethod, "field 'ivWithdrawalMethod'", ImageView.class);
    target.tvCashWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_cashWithdrawalMethod, "field 'tvCashWithdrawalMethod'", TextView.class);
    target.btnClickBindingWechat = Utils.findRequiredViewAsType(source, R.id.btn_clickBindingWechat, "field 'btnClickBindingWechat'", Button.class);
    target.rlCashWithdrawalMethodAlipay = Utils.findRequiredViewAsType(source, R.id.rl_CashWithdrawalMethodAlipay, "field 'rlCashWithdrawalMethodAlipay'", RelativeLayout.class);
    target.btnClickBindingAlipay = Utils.findRequiredViewAsType(source, R.id.btn_clickBindingAlipay, "field 'btnClickBindingAlipay'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsAccountActivity target = this.target;
    // Clearing target before the fields means a second unbind hits this null check and throws
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.llWechat = null;
    target.llAlipay = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.rlCashWithdrawalMethodWechat = null;
    target.ivWithdrawalMethod = null;
    target.tvCashWithdrawalMethod = null;
    target.btnClickBindingWechat = null;
    target.rlCashWithdrawalMethodAlipay = null;
    target.btnClickBindingAlipay = null;
    target.btnOk = null;
  }
}
