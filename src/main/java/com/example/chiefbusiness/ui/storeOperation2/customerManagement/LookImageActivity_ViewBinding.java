/*
 * Wires LookImageActivity's three annotated view fields to their views by id and clears them again
 * on unbind, using ButterKnife.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class LookImageActivity_ViewBinding implements Unbinder {
  private LookImageActivity target;

  @UiThread
  public LookImageActivity_ViewBinding(LookImageActivity target) {
    // Looks the views up under the window's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookImageActivity_ViewBinding(LookImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so a layout that drops
    // one of these ids fails at bind time.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookImageActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivImage = null;
    target.tvRightText = null;
  }
}
