/*
 * Connects OriginActivity's two view fields to the views with matching ids, and clears them again.
 * The one-argument constructor searches the activity's decor view. unbind nulls both fields and
 * may run only once.
 */
package com.example.chiefbusiness.ui.origin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class OriginActivity_ViewBinding implements Unbinder {
  private OriginActivity target;

  @UiThread
  public OriginActivity_ViewBinding(OriginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginActivity_ViewBinding(OriginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // text names the field in that error.
    target.vpOrigin = Utils.findRequiredViewAsType(source, R.id.vp_origin, "field 'vpOrigin'", NoScrollViewPager.class);
    target.tlOrigin = Utils.findRequiredViewAsType(source, R.id.tl_origin, "field 'tlOrigin'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpOrigin = null;
    target.tlOrigin = null;
  }
}
