/*
 * Fills AccountDetailsActivity's title, two icon fields, TabLayout and NoSlidingViewPager from its
 * layout and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must exist first. Every lookup throws with the quoted field name
 * if an id is missing or a view has another class.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    // initView dereferences tabMana and receiveVp, so both must be bound before it runs.
    target.tabMana = Utils.findRequiredViewAsType(source, R.id.tabMana, "field 'tabMana'", TabLayout.class);
    target.receiveVp = Utils.findRequiredViewAsType(source, R.id.receiveVp, "field 'receiveVp'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.ivOperation = null;
    target.tabMana = null;
    target.receiveVp = null;
  }
}
