/*
 * Connects ShopSignFragment's three view fields to the views with matching ids under a root view,
 * and sets them back to null on unbind.
 */
package com.example.chiefbusiness.ui.my3.StoreManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ShopSignFragment_ViewBinding implements Unbinder {
    private ShopSignFragment target;

    @UiThread
    public ShopSignFragment_ViewBinding(ShopSignFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.ivShopSign = Utils.findRequiredViewAsType(source, R.id.iv_shopSign, "field 'ivShopSign'", ImageView.class);
        target.llShopSign = Utils.findRequiredViewAsType(source, R.id.ll_shopSign, "field 'llShopSign'", LinearLayout.class);
        target.btnSubmission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btnSubmission'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSignFragment target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any repeat call hits the check above.
        this.target = null;

        target.ivShopSign = null;
        target.llShopSign = null;
        target.btnSubmission = null;
    }
}
