/*
 * Lists top-level goods categories as a column of names and keeps one of them highlighted by
 * position. Tapping a name reports its position to the AddressInterface callback, records it as
 * selected and redraws every row so only that one stands out. The getter and setters let the
 * hosting screen read or move the selection.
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
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

//一级菜单适配器
public class CommoditiesListLeftAdapter extends RecyclerView.Adapter<CommoditiesListLeftAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_bigClassification)
        TextView tvBigClassification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    private AddressInterface addressInterface;
    /**
     * Position of the highlighted row, starting with the first row. It is not checked against the
     * list size, so an out-of-range value highlights no row.
     */
    private int selectedBigClassification = 0;

    public CommoditiesListLeftAdapter(Context context,List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface = addressInterface;
    }

    @NonNull
    @Override
    public CommoditiesListLeftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_left_item_layout, null, false);
        return new CommoditiesListLeftAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A NullPointerException here, for example from a null list element, is swallowed and
        // leaves the text the recycled holder last showed.
        try {
            holder.tvBigClassification.setText(jsonObjectListBeans.get(position).getName());
        } catch (NullPointerException e) {
            //Nothing
        }

        // Both branches set background, text colour and typeface, so a recycled holder never keeps
        // the look of its previous row.
        if (selectedBigClassification == position) {
            holder.tvBigClassification.setBackgroundColor(context.getResources().getColor(R.color.color_f8f9));
            holder.tvBigClassification.setTextColor(context.getResources().getColor(R.color.color_ff44));
            holder.tvBigClassification.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvBigClassification.setBackgroundColor(context.getResources().getColor(R.color.color_ffff));
            holder.tvBigClassification.setTextColor(context.getResources().getColor(R.color.color_ff66));
            holder.tvBigClassification.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.tvBigClassification.setOnClickListener(v -> {
            addressInterface.EditAddress(position);
            // The selection is stored after the callback runs, so a callback that calls
            // getSelectPosition still reads the old position.
            selectedBigClassification = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Moves the highlight back to the first row without calling the callback.
     */
    public void setFirstSelect() {
        selectedBigClassification = 0;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectedBigClassification;
    }

    public void setSelectPosition(int selectedBigClassification) {
        this.selectedBigClassification = selectedBigClassification;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so an empty list shows no rows and no highlight.
        return jsonObjectListBeans.size();
    }
}
