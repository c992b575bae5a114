/*
 * Connects each @BindView field of RetrievePswdActivity to its view and later releases those
 * references. The constructors look up every field by id under a root view, and unbind nulls the
 * same eleven fields. Both lists must therefore stay in step with the activity's annotated fields
 * and the layout ids.
 */
package com.example.chiefbusiness.ui.account0;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class RetrievePswdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private RetrievePswdActivity target;

    @UiThread
    public RetrievePswdActivity_ViewBinding(RetrievePswdActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePswdActivity_ViewBinding(RetrievePswdActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and have the given type. If it does not, an error
        // is raised that names the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.RetrievePswdTitle2 = Utils.findRequiredViewAsType(source, R.id.RetrievePswd_title2, "field 'RetrievePswdTitle2'", TextView.class);
        target.RetrievePswdTips = Utils.findRequiredViewAsType(source, R.id.RetrievePswd_tips, "field 'RetrievePswdTips'", TextView.class);
        target.signinTel = Utils.findRequiredViewAsType(source, R.id.signin_tel, "field 'signinTel'", EditText.class);
        target.signinCode = Utils.findRequiredViewAsType(source, R.id.signin_code, "field 'signinCode'", EditText.class);
        target.comeCode = Utils.findRequiredViewAsType(source, R.id.come_code, "field 'comeCode'", TextView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.btnRetrievePswdNext = Utils.findRequiredViewAsType(source, R.id.btn_retrievePswd_next, "field 'btnRetrievePswdNext'", Button.class);
        target.signinPswd = Utils.findRequiredViewAsType(source, R.id.signin_pswd, "field 'signinPswd'", EditText.class);
        target.registerPswdOk = Utils.findRequiredViewAsType(source, R.id.register_pswd_ok, "field 'registerPswdOk'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePswdActivity target = this.target;
        // Calling unbind a second time throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view reference is dropped so the activity no longer holds its views after
        // unbinding.
        target.tvTitle = null;
        target.ivMessage = null;
        target.RetrievePswdTitle2 = null;
        target.RetrievePswdTips = null;
        target.signinTel = null;
        target.signinCode = null;
        target.comeCode = null;
        target.llInput = null;
        target.btnRetrievePswdNext = null;
        target.signinPswd = null;
        target.registerPswdOk = null;
    }
}
