/*
 * Lists business time ranges from a BusinessTimeModel list, with each row showing its start and
 * end time and a delete control. Taps on the start and end times are passed on by position to
 * addressInterface1 and addressInterface2. Delete removes the entry from the list in place and
 * animates the removal. The public list field is the same object the caller passed in, so the
 * caller and the adapter see each other's changes.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.BusinessTimeModel;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

/**
 * 营业时间列表适配器
 */
public class SetBusinessHoursListAdapter extends RecyclerView.Adapter<SetBusinessHoursListAdapter.ViewHolder> {
    private Context context;
    public List<BusinessTimeModel> list;
    private AddressInterface addressInterface1;
    private AddressInterface addressInterface2;
    private AddressInterface addressInterface3;

    public SetBusinessHoursListAdapter(Context context, List<BusinessTimeModel> list,AddressInterface addressInterface1,
                                       AddressInterface addressInterface2,AddressInterface addressInterface3){
        this.context = context;
        this.list = list;
        this.addressInterface1 = addressInterface1;
        this.addressInterface2 = addressInterface2;
        this.addressInterface3 = addressInterface3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, and RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.set_business_hours_item_layout,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.tvStartTime.setText(list.get(i).getStime());
        viewHolder.tvEndTime.setText(list.get(i).getEtime());

        // Each listener captures the position i given at bind time and passes that value on.
        viewHolder.tvStartTime.setOnClickListener(view -> {
            addressInterface1.EditAddress(i);
        });
        viewHolder.tvEndTime.setOnClickListener(view -> {
            addressInterface2.EditAddress(i);
        });
        viewHolder.tvDelete.setOnClickListener(view -> {
            deleteItem(i);
        });

    }


    /**
     * 删除Item 函数
     */
    public void deleteItem(int index){
        // Removing shifts every later entry down one index. notifyItemRemoved animates the gap,
        // and notifyItemRangeChanged rebinds the rows from index on so their listeners capture
        // their new positions. Example: with entries A, B, C and index 1, the list becomes A, C,
        // and C, now at position 1, is rebound with listeners for 1.
        list.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, list.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_startTime)
        TextView tvStartTime;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
