/*
 * Fills SplashActivity's two text-view fields from its view tree by resource id, and clears them
 * again on unbind.
 */
package com.example.chiefbusiness.ui.account0;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tvLogon = Utils.findRequiredViewAsType(source, R.id.tv_logon, "field 'tvLogon'", TextView.class);
    target.tvRegisteredShop = Utils.findRequiredViewAsType(source, R.id.tv_registeredShop, "field 'tvRegisteredShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogon = null;
    target.tvRegisteredShop = null;
  }
}
