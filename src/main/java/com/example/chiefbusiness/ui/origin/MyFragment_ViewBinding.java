/*
 * Connects MyFragment's annotated view fields to the views inside an inflated layout, and releases
 * them again. The constructor looks up each view by id within source, checks its type and stores
 * it on the target. unbind then sets every one of those fields to null. The two calls pair up: one
 * bind per inflated layout and one unbind when those views go away. A second unbind throws.
 */
package com.example.chiefbusiness.ui.origin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has a different type, so a mismatched layout fails here at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.llBusinessStatus = Utils.findRequiredViewAsType(source, R.id.ll_businessStatus, "field 'llBusinessStatus'", LinearLayout.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_businessStatus, "field 'tvBusinessStatus'", TextView.class);
    target.rvOrigin4One = Utils.findRequiredViewAsType(source, R.id.rv_origin4_one, "field 'rvOrigin4One'", RecyclerView.class);
    target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_myWallet, "field 'rlMyWallet'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rl_feedBack, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlCurrentAccount = Utils.findRequiredViewAsType(source, R.id.rl_currentAccount, "field 'rlCurrentAccount'", RelativeLayout.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", TextView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", TextView.class);
    target.rlCurrentversion = Utils.findRequiredViewAsType(source, R.id.rl_currentversion, "field 'rlCurrentversion'", RelativeLayout.class);
    target.tvServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_serviceAgreement, "field 'tvServiceAgreement'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind hits this null check
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected while the fragment object
    // itself lives on.
    target.ivHead = null;
    target.tvStoreName = null;
    target.llBusinessStatus = null;
    target.tvBusinessStatus = null;
    target.rvOrigin4One = null;
    target.rlMyWallet = null;
    target.rlFeedBack = null;
    target.rlCurrentAccount = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.rlCurrentversion = null;
    target.tvServiceAgreement = null;
    target.tvPrivacyPolicy = null;
  }
}
