/*
 * Lists the goods within a single order as RecyclerView rows, each showing the name with its
 * options, the quantity and the line total. onBindViewHolder builds the display name by adding the
 * size and property values in full-width brackets when present. It then writes the quantity as "x"
 * plus the count, and the price times the count converted from hundredths to a two-decimal amount.
 * The adapter holds the caller's list by reference and never changes it.
 */
package com.example.chiefbusiness.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.OrderListModel;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;

import java.util.List;

public class GoodsListAdpater extends RecyclerView.Adapter<GoodsListAdpater.ViewHolder> {
    private List<OrderListModel.JsonObjectListBean.UsertoordergoodsBean> data;

    public GoodsListAdpater(List<OrderListModel.JsonObjectListBean.UsertoordergoodsBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public GoodsListAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used for inflation. With a null root, the layout_ attributes of
        // the item layout's root are ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListAdpater.ViewHolder holder, int position) {
        String name = data.get(position).getName();

        // The suffix depends on which option strings are non-empty. Sizes "Large" with propertys
        // "Hot" gives "Tea（Large/Hot）". An empty size with "Hot" gives "Tea（Hot）". Two null or
        // empty values leave "Tea". A NullPointerException while building it is ignored, and the
        // name built so far is shown.
        try {
            if (data.get(position).getSizes() != null && data.get(position).getPropertys() != null) {
                if (data.get(position).getSizes() != null && !data.get(position).getSizes().equals("")) {
                    name = name + "（" + data.get(position).getSizes();
                    if (data.get(position).getPropertys() != null && !data.get(position).getPropertys().equals("")) {
                        name = name + "/" + data.get(position).getPropertys() + "）";
                    } else
                        name = name + "）";
                } else if (data.get(position).getPropertys() != null && !data.get(position).getPropertys().equals("")) {
                    name = name + "（" + data.get(position).getPropertys() + "）";
                }
            } else if (data.get(position).getSizes() != null && data.get(position).getPropertys() == null) {
                if (data.get(position).getSizes() != null && !data.get(position).getSizes().equals("")) {
                    name = name + "（" + data.get(position).getSizes() + "）";
                }
            } else if (data.get(position).getSizes() == null && data.get(position).getPropertys() != null) {
                if (data.get(position).getPropertys() != null && !data.get(position).getPropertys().equals("")) {
                    name = name + "（" + data.get(position).getPropertys() + "）";
                }
            }
        } catch (NullPointerException e) {
        }

        holder.tvOrderGoodsName.setText(name);
        holder.tvGoodsNum.setText("x" + data.get(position).getNum());
        // The line total is price times count, scaled by 0.01 and formatted to two decimals. A
        // price of 350 with a count of 2 gives 700, which shows as ￥7.00.
        holder.tvPrice1.setText("￥" + String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(data.get(position).getPrice() * data.get(position).getNum()), "0.01"))));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Views are injected by ButterKnife in the constructor. The fields are package-visible so that
     * the binding class can set them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderGoodsName)
        TextView tvOrderGoodsName;
        @BindView(R.id.tv_goodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
