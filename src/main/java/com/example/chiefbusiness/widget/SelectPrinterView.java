/*
 * Builds a printer-choice dialog from the view_select_printer layout, in the same way as
 * RechargeView. The Builder stores a context, an image-resource array and click listeners;
 * create() inflates the layout into a dialog themed by R.style.Dialog, optionally swaps the two
 * printer images, and hooks the close, bluetooth-printer and normal-printer views to the
 * listeners. Each click passes the dialog and BUTTON_NEGATIVE, so callers distinguish actions by
 * which listener fires and must dismiss the dialog themselves.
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
 * 选择打印机弹出框
 */
public class SelectPrinterView extends Dialog {

    public SelectPrinterView(@NonNull Context context) { super(context); }

    public SelectPrinterView(@NonNull Context context, int themeResId) { super(context, themeResId); }

    protected SelectPrinterView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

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

        /**
         * Stored in alipayClickListener, which create() attaches to ll_bluetoothPrinter.
         */
        public Builder setBluetoothPrinter(DialogInterface.OnClickListener listener) {
            this.alipayClickListener = listener;
            return this;
        }

        /**
         * Stored in weChatClickListener, which create() attaches to ll_normalPrinter.
         */
        public Builder setNormalPrinter(DialogInterface.OnClickListener listener) {
            this.weChatClickListener = listener;
            return this;
        }

        public Builder setCard(DialogInterface.OnClickListener listener) {
            this.cardClickListener = listener;
            return this;
        }

        public SelectPrinterView create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            SelectPrinterView dialog = new SelectPrinterView(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.view_select_printer, null);
            // Index 0 goes to iv_bluetoothPrinter and index 1 to iv_normalPrinter; any other
            // length, such as an empty array, keeps the layout's own images.
            if (imageResIds.length == 2) { // 蓝牙打印机、普通打印机图片
                ImageView ivBluetoothPrinter = (ImageView) layout.findViewById(R.id.iv_bluetoothPrinter);
                ImageView ivNormalPrinter = (ImageView) layout.findViewById(R.id.iv_normalPrinter);
                ivBluetoothPrinter.setImageResource(imageResIds[0]);
                ivNormalPrinter.setImageResource(imageResIds[1]);
            }
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // Listener fields are read when a view is clicked, not here, so each of these three
            // must be set before its view is tapped; a setter called after create() still takes
            // effect for that dialog.
            layout.findViewById(R.id.iv_close).setOnClickListener(v -> closeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.ll_bluetoothPrinter).setOnClickListener(v -> alipayClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            layout.findViewById(R.id.ll_normalPrinter).setOnClickListener(v -> weChatClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
