/*
 * Binds the views of NewPassengerReductionActivity's layout to the activity's fields and clears
 * them again in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root. Each binding is one required lookup by resource id and
 * expected type. The binder holds the activity until unbind, which may run once.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class NewPassengerReductionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here means the bindings are gone.
   */
  private NewPassengerReductionActivity target;

  @UiThread
  public NewPassengerReductionActivity_ViewBinding(NewPassengerReductionActivity target) {
    // Uses the window's decor view as the root, so every id below must appear somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPassengerReductionActivity_ViewBinding(NewPassengerReductionActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws during construction,
    // and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.etPleaseInput1 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput1, "field 'etPleaseInput1'", EditText.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.etPleaseInput2 = Utils.findRequiredViewAsType(source, R.id.et_pleaseInput2, "field 'etPleaseInput2'", EditText.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind throw rather than
    // clear fields twice.
    NewPassengerReductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbind; any code that
    // touches these fields later sees null.
    target.tvTitle = null;
    target.ivMessage = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etPleaseInput1 = null;
    target.rlDelete = null;
    target.etPleaseInput2 = null;
    target.ivOpen = null;
    target.ivClose = null;
    target.btnOk = null;
  }
}
