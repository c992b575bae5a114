/*
 * Builds a payment-method dialog from the view_recharge layout. The Builder stores a context, an
 * image-resource array and click listeners; create() inflates the layout into a dialog themed by
 * R.style.Dialog, optionally swaps the two images, and hooks the close, alipay and wechat views to
 * the stored listeners. Each click calls its listener with the dialog and BUTTON_NEGATIVE, so
 * callers tell actions apart by which listener fires, and the dialog is not dismissed unless the
 * listener does it.
 */
package com.example.chiefbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.chiefbusiness.R;

/**
 * 充值方式弹出框
 */
public class RechargeView extends Dialog {

    public RechargeView(@NonNull Context context) { super(context); }

    public RechargeView(@NonNull Context context, int themeResId) { super(context, themeResId); }

    protected RechargeView(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters return the builder for chaining; each create() call builds a new dialog from the
     * current fields.
     */
    public static class Builder {
        private int[] imageResIds;
        private Context context;
        private DialogInterface.OnClickListener closeClickListener;
        private OnClickListener alipayClickListener;
        private OnClickListener weChatClickListener;
        private OnClickListener cardClickListener;

        public Builder(Context context, int[] resId){
            this.imageResIds = resId;
            this.context = context;
        }

        public Builder setClose(DialogInterface.OnClickListener listener) {
            this.closeClickListener = listener;
            return this;
        }

        public Builder setAlipay(DialogInterface.OnClickListener listener) {
            this.alipayClickListener = listener;
            return this;
        }

        public Builder setWeChat(DialogInterface.OnClickListener listener) {
            this.weChatClickListener = listener;
            return this;
        }

        public Builder setCard(DialogInterface.OnClickListener listener) {
            this.cardClickListener = listener;
            return this;
        }

        public RechargeView create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RechargeView dialog = new RechargeView(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.view_recharge, null);
            // Index 0 goes to iv_alipay and index 1 to iv_wechat; any other length, such as an
            // empty array, keeps the images declared in the layout.
            if (imageResIds.length == 2) { // 支付宝、微信图片
                ImageView aliImage = (ImageView)layout.findViewById(R.id.iv_alipay);
                ImageView wechatImage = (ImageView)layout.findViewById(R.id.iv_wechat);
                aliImage.setImageResource(imageResIds[0]);
                wechatImage.setImageResource(imageResIds[1]);
            }
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // The lambdas read the builder's listener fields at click time, so each of these three
            // must be set before its view is clicked.
            layout.findViewById(R.id.iv_close).setOnClickListener(v -> closeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.ll_alipay).setOnClickListener(v -> alipayClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.ll_wechat).setOnClickListener(v -> weChatClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
