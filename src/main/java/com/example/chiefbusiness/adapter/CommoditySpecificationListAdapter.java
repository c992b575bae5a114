/*
 * Shows one editable row per specification bean in a RecyclerView and lets the user delete rows.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its widgets and attaches a decimal
 * input watcher to the price field. onBindViewHolder copies name, price, stock, stock warning and
 * sort number from the bean at that position into the text fields. The public list is shared with
 * callers, so a delete removes the bean from that same list before the adapter is notified.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.CommoditySpecificationBean;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.widget.DecimalInputTextWatcher;

import java.util.List;

/**
 * @description : 商品规格界面的适配器
 */
public class CommoditySpecificationListAdapter extends RecyclerView.Adapter<CommoditySpecificationListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so deleteItem removes beans from the caller's own list.
     */
    public List<CommoditySpecificationBean> list;
    private AddressInterface addressInterface1;


    public CommoditySpecificationListAdapter(Context context, List<CommoditySpecificationBean> beans, AddressInterface addressInterface1) {
        this.context = context;
        this.list = beans;
        this.addressInterface1 = addressInterface1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //LayoutInflater是用于将XML布局文件解析为相应的View对象
        View view = LayoutInflater.from(context).inflate(R.layout.good_specification_item_layout, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set on each bind, so the price field accepts digits and a decimal point.
        holder.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //设置规格名称
        holder.etSpecificationsName.setText(list.get(position).getName());

        //价格为空时不显示
        if (list.get(position).getPrice().equals("")) {
            // The stored price is shown multiplied by 0.01, so a stored 1250 displays as 12.5 in
            // value. getPrice() must not return null, since equals is called on it.
            holder.etPrice.setText("");
        } else {
            //乘0.01单位
            holder.etPrice.setText(BigDecimalUtils.multiply(list.get(position).getPrice(), "0.01"));
        }

        //库存
        holder.etStock.setText(list.get(position).getInventory() + "");

        //产品预警
        holder.etStockEarlyWarning.setText(list.get(position).getInventoryWarning() + "");

        //排序
        holder.etSort.setText(list.get(position).getSortNumber() + "");

        // The click uses the row's current adapter position at the time of the click.
        holder.ivDelete.setOnClickListener(view -> {
            // The bound position can be stale after an earlier row is deleted, so it is read at
            // click time instead. NO_POSITION during removal or layout drops the click.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                deleteItem(current);
            }
        });
    }

    /**
     * Removes first and then notifies, so getItemCount already matches when RecyclerView handles
     * the notices.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);//刷新被删除的地方
        // Rebinds the rows that moved up. For example, removing index 1 from five rows leaves
        // four, and 4 - 1 = 3 rows are refreshed from index 1.
        notifyItemRangeChanged(position, list.size() - position); //刷新被删除数据，以及其后面的数据
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_specificationsName)
        EditText etSpecificationsName;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_stock)
        EditText etStock;
        @BindView(R.id.et_stockEarlyWarning)
        EditText etStockEarlyWarning;
        @BindView(R.id.et_sort)
        EditText etSort;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Added once per holder rather than per bind, so recycled rows do not collect extra
            // watchers.
            etPrice.addTextChangedListener(new DecimalInputTextWatcher(etPrice, 2));
        }
    }
}
