/*
 * Looks up six views of an OpinionAndFeedbackActivity's layout, stores them in the activity's
 * fields, and clears them on unbind. The one-argument constructor searches from the activity
 * window's decor view and passes it to the two-argument constructor. unbind() works only once,
 * because it nulls the stored target and throws on a second call.
 */
package com.example.chiefbusiness.ui.my3;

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

public class OpinionAndFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionAndFeedbackActivity target;

  @UiThread
  public OpinionAndFeedbackActivity_ViewBinding(OpinionAndFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionAndFeedbackActivity_ViewBinding(OpinionAndFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.etInputOpinionAndFeedback = Utils.findRequiredViewAsType(source, R.id.et_input_opinionAndFeedback, "field 'etInputOpinionAndFeedback'", EditText.class);
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.max_num, "field 'maxNum'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionAndFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind stop at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.etInputOpinionAndFeedback = null;
    target.maxNum = null;
    target.etMobile = null;
    target.btnOk = null;
  }
}
