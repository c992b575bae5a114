/*
 * Connects a clerk list row to its ClerkListAdapter.ViewHolder. The constructor looks up each of
 * the row's eight views by id under the given root view and stores it in the matching holder
 * field. unbind releases them again and can run only once per binding.
 */
package com.example.chiefbusiness.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ClerkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, and unbind uses that null to detect a
   * repeated call.
   */
  private ClerkListAdapter.ViewHolder target;

  @UiThread
  public ClerkListAdapter$ViewHolder_ViewBinding(ClerkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the row layout or the
    // view is not of the given class, so a layout mismatch fails at bind time.
    target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_headPicture, "field 'ivHeadPicture'", ImageView.class);
    target.tvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerkName, "field 'tvClerkName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvClerkTime = Utils.findRequiredViewAsType(source, R.id.tv_clerkTime, "field 'tvClerkTime'", TextView.class);
    target.tvClerkMobile = Utils.findRequiredViewAsType(source, R.id.tv_clerkMobile, "field 'tvClerkMobile'", TextView.class);
    target.tvSetAsAdministrator = Utils.findRequiredViewAsType(source, R.id.tv_setAsAdministrator, "field 'tvSetAsAdministrator'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPicture = null;
    target.tvClerkName = null;
    target.tvNickname = null;
    target.tvRole = null;
    target.tvClerkTime = null;
    target.tvClerkMobile = null;
    target.tvSetAsAdministrator = null;
    target.tvDelete = null;
  }
}
