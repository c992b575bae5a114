/*
 * Connects CashWithdrawalActivity to its layout through ButterKnife. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set before
 * binding. The two-argument form looks up thirteen required views by id, checks each against its
 * field's type, and writes them into the activity's fields. A missing view makes the lookup fail
 * during construction, before the activity can use any of them. unbind clears the same thirteen
 * fields, after which the activity must not touch these views.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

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

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    // viewAlipay is looked up without a type check and stored as a plain View.
    target.viewAlipay = Utils.findRequiredView(source, R.id.view_alipay, "field 'viewAlipay'");
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvNewMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_money, "field 'tvNewMoney'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes the check above reject any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.tvType = null;
    target.ivPay = null;
    target.viewAlipay = null;
    target.etMoney = null;
    target.tvNewMoney = null;
    target.tvAll = null;
    target.llView = null;
    target.et = null;
    target.btnOk = null;
    target.tvBankTitle = null;
    target.tvBankName = null;
  }
}
