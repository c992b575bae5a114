/*
 * Feeds the right-hand side of the goods list: each ClassBBean becomes one row with its name as a
 * heading and a nested RecyclerView listing that sub-category's commodities. On every bind, a new
 * CommodityListAdapter is built over the row's commodity list and attached to the nested list in a
 * one-column grid. The flag given at construction (1, 2 or 3) picks the branch and is passed
 * straight to that inner adapter. All four click callbacks handed to the inner adapter have empty
 * bodies, so nothing from them reaches this adapter or its owner.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CommodityRightModel;
import com.example.chiefbusiness.utils.feedback.L;
import com.google.gson.Gson;

import java.util.List;

/**
 * function:点餐商品右边的类别
 */
public class GoodsListRightAdapter extends RecyclerView.Adapter<GoodsListRightAdapter.ViewHolder> {


    private Context context;

    private List<CommodityRightModel.ClassBBean> classBBeanList;

    /**
     * Holds only the inner adapter built by the latest bind; each bind replaces it, so it does not
     * refer to any particular row.
     */
    private CommodityListAdapter commodityListAdapter;

    /**
     * Chooses which setup branch runs and is handed on to the inner adapter; for any value other
     * than 1, 2 or 3 the non-empty branch sets nothing, and the nested list keeps its current
     * adapter.
     */
    private int flag;

    private final String TAG = "GoodsListRightAdapter";

    public GoodsListRightAdapter(Context context, List<CommodityRightModel.ClassBBean> classBBeanList, int flag) {
        this.context = context;
        this.classBBeanList = classBBeanList;
        this.flag = flag;
        // Serializes the whole list to JSON once, at construction, and passes it to L.e together
        // with TAG.
        L.e(TAG, "classBBeanList：" + new Gson().toJson(classBBeanList));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_right_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvSubClassification.setText(classBBeanList.get(position).getName());

        // A row with an empty commodity list gets no new adapter; its inner list is cleared so a
        // recycled holder does not keep the items of the row it showed before.
        if (classBBeanList.get(position).getCommodity().size() > 0) {
            if (flag == 1) {
                commodityListAdapter = new CommodityListAdapter(context, classBBeanList.get(position).getCommodity(), position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, 1);
                // A GridLayoutManager with a span count of 1 lays the commodities out one per
                // line.
                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commodityListAdapter);
                // Turning nested scrolling off means the inner list does not scroll on its own
                // inside the outer one.
                holder.rvCommodity.setNestedScrollingEnabled(false);

            } else if (flag == 2) {
                commodityListAdapter = new CommodityListAdapter(context, classBBeanList.get(position).getCommodity(), position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, 2);
                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commodityListAdapter);
                holder.rvCommodity.setNestedScrollingEnabled(false);
            } else if (flag == 3) {
                commodityListAdapter = new CommodityListAdapter(context, classBBeanList.get(position).getCommodity(), position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, position1 -> {
                }, 3);
                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commodityListAdapter);
                holder.rvCommodity.setNestedScrollingEnabled(false);
            }
        } else {
            holder.rvCommodity.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return classBBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subClassification)
        TextView tvSubClassification;
        @BindView(R.id.rv_commodity)
        RecyclerView rvCommodity;
        @BindView(R.id.rl_subClassification)
        RelativeLayout rlSubClassification;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
