/*
 * Feeds the left-hand category column of the goods list: each string in the supplied list becomes
 * one row, and the index selectedBigClassification marks the highlighted row. Tapping a row
 * reports its index to the AddressInterface callback, moves the highlight there and redraws every
 * row. setFirstSelect and setSelectPosition let the owner move the highlight from outside, and
 * getSelectPosition reads it back, so the highlight state lives only in this adapter.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

/**
 * function:点餐商品左边的类别
 */
public class GoodsListLeftAdapter extends RecyclerView.Adapter<GoodsListLeftAdapter.ViewHolder> {


    private Context context;
    private List<String> jsonObjectListBeans;
    /**
     * Index of the highlighted row; a value outside 0..size-1 matches no position, so every row is
     * drawn unhighlighted.
     */
    private int selectedBigClassification = 0;//哪个类别被选中：默认第一个

    private AddressInterface addressInterface;

    public GoodsListLeftAdapter(Context context, List<String> jsonObjectListBeans, AddressInterface addressInterface) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface = addressInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_left_item_layout, null, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {

            holder.tvBigClassification.setText(jsonObjectListBeans.get(position));

        } catch (NullPointerException e) {
        }

        // Styling is set in both branches because a recycled holder still carries the previous
        // row's colors and typeface; e.g. with index 2 selected, row 2 gets the selected look and
        // rows 0, 1 and 3 the plain one.
        if (selectedBigClassification == position) {
            //选中
            holder.tvBigClassification.setBackgroundColor(context.getResources().getColor(R.color.color_f8f9));
            holder.tvBigClassification.setTextColor(context.getResources().getColor(R.color.color_ff44));
            holder.tvBigClassification.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            //未选中
            holder.tvBigClassification.setBackgroundColor(context.getResources().getColor(R.color.color_ffff));
            holder.tvBigClassification.setTextColor(context.getResources().getColor(R.color.color_ff66));
            holder.tvBigClassification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The callback runs before the index changes, so inside it getSelectPosition still returns
        // the old row; notifyDataSetChanged then rebinds all rows so the old highlight is cleared.
        holder.tvBigClassification.setOnClickListener((View view) -> {
            addressInterface.EditAddress(position);
            selectedBigClassification = position;
            notifyDataSetChanged();
        });

    }

    //设置第一次进来的默认选中项
    public void setFirstSelect() {
        this.selectedBigClassification = 0;
        notifyDataSetChanged();
    }

    //获取底标
    public int getSelectPosition() {
        return selectedBigClassification;
    }

    //设置底标
    public void setSelectPosition(int selectedBigClassification) {
        this.selectedBigClassification = selectedBigClassification;
        notifyDataSetChanged();   //通知更新
    }

    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bigClassification)
        TextView tvBigClassification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
