/*
 * Shows a fixed list of six cancellation reasons as a single-choice list. chooseBox holds one flag
 * per row, 1 for the selected row and 0 for the others. A tap first passes the position to the
 * callback, then marks that row alone and redraws every row. getChooseCancelOrder turns the flags
 * into the chosen reason strings.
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
import com.example.chiefbusiness.interfaces.AddressInterface;

public class CancelOrderListAdapter extends RecyclerView.Adapter<CancelOrderListAdapter.ViewHolder> {
    private Context context;
    private AddressInterface addressInterface;
    /**
     * Its indexes line up with choose, and its length sets the row count, so the two arrays must
     * stay the same length.
     */
    private int[] chooseBox = new int[]{0, 0, 0, 0, 0, 0};
    private String[] choose = new String[]{
            "用户信息不符合", "商品已经售完", "商家已经打烊", "商品已经售完",
            "商家现在太忙", "用户申请取消"
    };
    /**
     * A new array is built on each getChooseCancelOrder call.
     */
    private String[] chooseCancelOrder = null;

    public CancelOrderListAdapter(Context context, AddressInterface addressInterface) {
        this.context = context;
        this.addressInterface = addressInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_order_item_layout, null, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // icon_rest marks a row that is not chosen and icon_in_business marks the chosen one.
        if (chooseBox[position] == 0) {
            holder.ivApplicationCancellation.setImageResource(R.mipmap.icon_rest);
        } else if (chooseBox[position] == 1) {
            holder.ivApplicationCancellation.setImageResource(R.mipmap.icon_in_business);
        }
        holder.tvApplicationCancellation.setText(choose[position]);
        holder.rlApplicationCancellation.setOnClickListener(v -> {
            // The callback runs before the flags change, so getChooseBox still shows the previous
            // choice at that moment.
            addressInterface.EditAddress(position);
            chooseFunction(position);
        });
    }

    public void chooseFunction(int position) {
        // Clearing every flag first keeps at most one flag at 1.
        for (int i = 0; i < chooseBox.length; i++) {
            chooseBox[i] = 0;
        }
        chooseBox[position] = 1;
        // Redraws all six rows, because the previously chosen row may be any of them.
        notifyDataSetChanged();
    }

    public int[] getChooseBox() {
        // Returns the live array rather than a copy, so writes by the caller show up at the next
        // redraw.
        return chooseBox;
    }

    public String[] getChooseCancelOrder() {
        // Counts the chosen flags first to size the result. No tap yet gives an empty array, and
        // flags 0,0,1,0,0,0 give only the third reason.
        int k = 0;
        for (int i = 0; i < chooseBox.length; i++) {
            if (chooseBox[i] == 1) {
                k++;
            }
        }
        chooseCancelOrder = new String[k];
        int l = 0;
        for (int i = 0; i < chooseBox.length; i++) {
            if (chooseBox[i] == 1) {
                chooseCancelOrder[l] = choose[i];
                l++;
            }
        }
        return chooseCancelOrder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_applicationCancellation)
        TextView tvApplicationCancellation;
        @BindView(R.id.iv_applicationCancellation)
        ImageView ivApplicationCancellation;
        @BindView(R.id.rl_applicationCancellation)
        RelativeLayout rlApplicationCancellation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public int getItemCount() {
        // The row count comes from the chooseBox length, which is six.
        return chooseBox.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView never reuses a holder from one
        // row for another.
        return position;
    }
}
