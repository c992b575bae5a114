/*
 * Binds the two EditTexts and the submit button of ReminderReplyFragment by id and clears them on
 * unbind. The stored target is used to detect a repeated unbind.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ReminderReplyFragment_ViewBinding implements Unbinder {
  private ReminderReplyFragment target;

  @UiThread
  public ReminderReplyFragment_ViewBinding(ReminderReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found there has a different type.
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_startTime, "field 'etStartTime'", EditText.class);
    target.etInterval = Utils.findRequiredViewAsType(source, R.id.et_interval, "field 'etInterval'", EditText.class);
    target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderReplyFragment target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStartTime = null;
    target.etInterval = null;
    target.btnSubmission = null;
  }
}
