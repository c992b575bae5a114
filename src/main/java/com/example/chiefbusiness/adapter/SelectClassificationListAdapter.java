/*
 * Lists goods categories for a single choice. The choose array runs parallel to the list and holds
 * 1 for the picked row and 0 for the rest; binding maps these values to icons. A tap reports the
 * position to the AddressInterface callback and then moves the selection with chooseFunction.
 * Callers read the selection through getChooseBox.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

public class SelectClassificationListAdapter extends RecyclerView.Adapter<SelectClassificationListAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;// 商品分类集合
    private AddressInterface addressInterface;
    /**
     * Sized once from the list at construction and never resized, so the list must keep that size
     * while the adapter is in use.
     */
    private int[] choose;

    public SelectClassificationListAdapter(Context context, List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface) {
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.addressInterface = addressInterface;
        choose = new int[jsonObjectListBeans.size()];
        for (int i = 0; i < choose.length; i++) {
            choose[i] = 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_classification_item_layout, null, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // icon_in_business marks the selected row and icon_rest every other row; values other than
        // 0 or 1 leave the recycled image unchanged.
        if (choose[position] == 0) {
            holder.ivChoose.setImageResource(R.mipmap.icon_rest);
        } else if (choose[position] == 1) {
            holder.ivChoose.setImageResource(R.mipmap.icon_in_business);
        }
        holder.tvDeliverName.setText(jsonObjectListBeans.get(position).getName());

        // The callback runs before chooseFunction, so a callback that reads getChooseBox still
        // sees the previous selection.
        holder.llChoose.setOnClickListener(v -> {
            addressInterface.EditAddress(position);
            chooseFunction(position);
        });
    }

    /**
     * Clears every flag and then sets one; for example, [0,1,0] with a tap on index 2 becomes
     * [0,0,1]. The full refresh also redraws the previously picked row's icon.
     */
    public void chooseFunction(int position) {
        for (int i = 0; i < choose.length; i++) {
            choose[i] = 0;
        }
        choose[position] = 1;
        notifyDataSetChanged();
    }

    /**
     * @return 获取各项的选中状态
     */
    public int[] getChooseBox() {
        // Returns the live array itself, so a caller that keeps it sees later selection changes.
        return choose;
    }


    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.tv_deliver_name)
        TextView tvDeliverName;
        @BindView(R.id.ll_choose)
        RelativeLayout llChoose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
