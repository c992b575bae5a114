/*
 * Looks up PageSetupFragment's three view fields by id within the given root view, and sets them
 * back to null on unbind. Each view must exist with the expected type, or the lookup names the
 * missing field.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class PageSetupFragment_ViewBinding implements Unbinder {
  private PageSetupFragment target;

  @UiThread
  public PageSetupFragment_ViewBinding(PageSetupFragment target, View source) {
    this.target = target;

    target.etInputNotice = Utils.findRequiredViewAsType(source, R.id.et_inputNotice, "field 'etInputNotice'", EditText.class);
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSetupFragment target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputNotice = null;
    target.maxNum = null;
    target.btnSubmission = null;
  }
}
