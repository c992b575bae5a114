/*
 * ButterKnife view binding for ShopApplicationActivity: the constructor resolves 23 view ids
 * beneath the source view into the activity's fields, and unbind sets those same 23 fields to
 * null. Binding must finish before the activity reads any of these fields, and after unbind they
 * are null again, so any later use fails. The target field is the only state and shows whether the
 * binding is still live.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.chiefbusiness.R;

public class ShopApplicationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null afterwards.
     */
    private ShopApplicationActivity target;

    @UiThread
    public ShopApplicationActivity_ViewBinding(ShopApplicationActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopApplicationActivity_ViewBinding(ShopApplicationActivity target, View source) {
        this.target = target;

        // Header views: title text, message icon and right-hand text.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        // Form inputs for merchant name and address, contact name, phone and code, with tvCode
        // bound next to them.
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
        target.etMerchantAddress = Utils.findRequiredViewAsType(source, R.id.et_merchant_address, "field 'etMerchantAddress'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        // Image slots for license, permit and two more, each bound with the LinearLayout whose id
        // carries the same suffix; the logo pair follows at the end.
        target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
        target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
        target.ivPermit = Utils.findRequiredViewAsType(source, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
        target.llPermit = Utils.findRequiredViewAsType(source, R.id.ll_permit, "field 'llPermit'", LinearLayout.class);
        target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
        target.llMore1 = Utils.findRequiredViewAsType(source, R.id.ll_more1, "field 'llMore1'", LinearLayout.class);
        target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
        target.llMore2 = Utils.findRequiredViewAsType(source, R.id.ll_more2, "field 'llMore2'", LinearLayout.class);
        // The remaining views are btnBusinessGo, the merchant address text and its row, and the
        // rvClass list.
        target.btnBusinessGo = Utils.findRequiredViewAsType(source, R.id.btn_business_go, "field 'btnBusinessGo'", Button.class);
        target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tvMerchantAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopApplicationActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so when a view is added or removed
        // both blocks must change together.
        target.tvTitle = null;
        target.ivMessage = null;
        target.tvRightText = null;
        target.etMerchantName = null;
        target.etMerchantAddress = null;
        target.etName = null;
        target.etTel = null;
        target.etCode = null;
        target.tvCode = null;
        target.ivLicense = null;
        target.llLicense = null;
        target.ivPermit = null;
        target.llPermit = null;
        target.ivMore1 = null;
        target.llMore1 = null;
        target.ivMore2 = null;
        target.llMore2 = null;
        target.btnBusinessGo = null;
        target.tvMerchantAddress = null;
        target.llAddress = null;
        target.rvClass = null;
        target.ivLogo = null;
        target.llLogo = null;
    }
}
