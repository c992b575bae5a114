/*
 * Shows an editable list of commodity properties, one key/value map per row, with a delete icon on
 * each row. Binding copies a row's map into its two text fields. Tapping delete removes that map
 * from the public list and refreshes the rows that follow it.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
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
import com.example.chiefbusiness.utils.feedback.L;

import java.util.List;
import java.util.Map;

public class CommodityPropertiesListAdapter extends RecyclerView.Adapter<CommodityPropertiesListAdapter.ViewHolder> {
    protected final String TAG = "AddMerchandiseActivity";
    private Context context;
    /**
     * Public and shared with the caller, so deletions here change the caller's list. Each entry is
     * one row.
     */
    public List<Map<String, String>> list;

    public CommodityPropertiesListAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commodity_properties_item_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each pass overwrites both fields, so a row shows the last entry iterated. For example, a
        // one-entry map of color to red shows "color" and "red".
        for (String key : list.get(position).keySet()) {
            String value = list.get(position).get(key);
            System.out.println(key + " " + value);
            L.e(TAG, "key：" + key + "value：" + value);
            holder.etCommodityProperties1.setText(key);
            holder.et_commodityProperties2.setText(value);
        }
        holder.ivDelete.setOnClickListener(v -> {
            // The index is read at tap time rather than bind time. It is NO_POSITION while the
            // holder is not in the current layout, and the guard then skips the delete.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                deleteItem(current);
            }
        });
    }

    /**
     * Following rows rebind after the range change; each delete listener reads its row's current
     * index when tapped.
     */
    public void deleteItem(int mPosition) {
        // For example, deleting index 1 from 5 rows leaves 4 and rebinds the range (1, 3), which
        // covers indexes 1 to 3.
        this.list.remove(mPosition);
        notifyItemRemoved(mPosition);
        notifyItemRangeChanged(mPosition, list.size() - mPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Butter Knife fills these package-private fields through the matching binding class when the
     * holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_commodityProperties1)
        EditText etCommodityProperties1;
        @BindView(R.id.et_commodityProperties2)
        EditText et_commodityProperties2;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
