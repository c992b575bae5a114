/*
 * Binds the activity's annotated view fields to views found by id under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Utils.findRequiredViewAsType fails when an id is missing or the view has a different type.
 * Unbinding works only once: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package com.example.chiefbusiness.ui.account0;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ShopOpeningProcessActivity_ViewBinding implements Unbinder {
  private ShopOpeningProcessActivity target;

  @UiThread
  public ShopOpeningProcessActivity_ViewBinding(ShopOpeningProcessActivity target) {
    // Passing the decor view means each id is searched for throughout the window's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningProcessActivity_ViewBinding(ShopOpeningProcessActivity target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the error raised when a
    // lookup fails.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvUrl1 = Utils.findRequiredViewAsType(source, R.id.wv_url1, "field 'wvUrl1'", WebView.class);
    target.llStoreOpeningProcess = Utils.findRequiredViewAsType(source, R.id.ll_storeOpeningProcess, "field 'llStoreOpeningProcess'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_peopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvRemarksExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_remarksExplain1, "field 'tvRemarksExplain1'", TextView.class);
    target.tvRemarksExplain4 = Utils.findRequiredViewAsType(source, R.id.tv_remarksExplain4, "field 'tvRemarksExplain4'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvShopDescription5 = Utils.findRequiredViewAsType(source, R.id.tv_shopDescription5, "field 'tvShopDescription5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningProcessActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once binding is released.
    target.ivMessage = null;
    target.tvTitle = null;
    target.wvUrl1 = null;
    target.llStoreOpeningProcess = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPeopleNum = null;
    target.tvRemarksExplain1 = null;
    target.tvRemarksExplain4 = null;
    target.tv2 = null;
    target.tvShopDescription5 = null;
  }
}
