/*
 * Binds and releases the @BindView fields of AddClerkActivity. The constructor looks up each view
 * by id under the given root and assigns it to the matching field, and unbind sets every field
 * back to null. The fields are package-private in the activity, so this class, which is in the
 * same package, can write them.
 */
package com.example.chiefbusiness.ui.storeOperation2.clerk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class AddClerkActivity_ViewBinding implements Unbinder {
  private AddClerkActivity target;

  @UiThread
  public AddClerkActivity_ViewBinding(AddClerkActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which contains the
    // whole content layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClerkActivity_ViewBinding(AddClerkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the id is missing from the layout or the
    // view has a different type, so a layout mismatch shows up at bind time.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobilePhone, "field 'tvMobilePhone'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvExplainAddClerk = Utils.findRequiredViewAsType(source, R.id.tv_explain_addClerk, "field 'tvExplainAddClerk'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClerkActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvTitle = null;
    target.tvMobilePhone = null;
    target.etMobile = null;
    target.tvExplainAddClerk = null;
    target.btnOk = null;
  }
}
