/*
 * Shows the child goods types of one parent entry as a single-choice list. The constructor fixes
 * which parent is shown (classPosition) and sizes the choose array to that parent's child count,
 * so rows and choose slots share an index. A row tap first reports its position through
 * addressInterface.EditAddress. Then chooseFunction makes that row the only chosen one and redraws
 * every row. Callers read the selection with getChooseBox.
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

/**
 * 选择子分类列表适配器
 */
public class SelectSubClassificationListAdapter extends RecyclerView.Adapter<SelectSubClassificationListAdapter.ViewHolder> {
    private Context context;
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    private AddressInterface addressInterface;
    private int classPosition;

    /**
     * Holds one flag per child row: 1 for the chosen row, 0 for the rest. After any tap exactly
     * one slot is 1.
     */
    private int[] choose;

    private List<String> list;

    public SelectSubClassificationListAdapter(Context context, List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans,
                                              int classPosition, AddressInterface addressInterface){
        this.context = context;
        this.jsonObjectListBeans = jsonObjectListBeans;
        this.classPosition = classPosition;
        this.addressInterface = addressInterface;
        // classPosition must be a valid index into jsonObjectListBeans, or get throws before the
        // adapter exists.
        choose = new int[jsonObjectListBeans.get(classPosition).getChildGoodsTypes().size()];
        for(int i = 0; i < choose.length; i++){
            choose[i] = 0;
        }

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.ll_choose)
        RelativeLayout llChoose;
        @BindView(R.id.tv_deliver_name)
        TextView tvDeliverName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated unattached, and RecyclerView adds it to viewGroup itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_classification_item_layout,null,false);

        ViewHolder viewHolder = new ViewHolder(view);
        return  viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // The icon is set on every bind because holders are reused: a holder that last showed the
        // chosen row must switch back to icon_rest.
        if(choose[i] == 0){
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_rest);
        }else if(choose[i] == 1){
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_in_business);
        }
        viewHolder.tvDeliverName.setText(jsonObjectListBeans.get(classPosition).getChildGoodsTypes().get(i).getName());

        // EditAddress runs before chooseFunction, so the callback still sees the previous
        // selection in choose.
        viewHolder.llChoose.setOnClickListener(view -> {
            addressInterface.EditAddress(i);
            chooseFunction(i);
        });
    }

    /**
     * 选择功能规划设置函数
     */
    public void chooseFunction(int i){
        // Example with three rows, choose {0,1,0} and a tap on row 2: the loop clears it to
        // {0,0,0}, then it becomes {0,0,1}. notifyDataSetChanged rebinds every row, so both the
        // old and the new icon change.
        for(int i1 = 0; i1 < choose.length; i1++){
            choose[i1] = 0;
        }
        choose[i] = 1;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public int[] getChooseBox() {
        // Returns the live array, not a copy, so later taps change what the caller holds.
        return choose;
    }

    @Override
    public int getItemCount() {
        return jsonObjectListBeans.get(classPosition).getChildGoodsTypes().size();
    }
}
