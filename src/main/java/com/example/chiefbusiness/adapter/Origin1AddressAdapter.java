/*
 * Shows search-result addresses in a RecyclerView, one row per entry, and reports taps to a
 * callback. title and address are parallel lists. The row count comes from title, and each row
 * shows the title and address at the same position, so address needs at least as many entries as
 * title. The holder's views are filled by its binding class when ButterKnife.bind runs in the
 * holder's constructor.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.interfaces.Origin4Interface;

import java.util.List;

public class Origin1AddressAdapter extends RecyclerView.Adapter<Origin1AddressAdapter.ViewHolder> {

    private List<String> title;
    private List<String> address;
    private Context context;

    private Origin4Interface origin4Interface;

    public Origin1AddressAdapter(Context context, List<String> title, List<String> address, Origin4Interface origin4Interface) {
        this.context = context;
        this.title = title;
        this.address = address;
        this.origin4Interface = origin4Interface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view) {
        // Inflated with no parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_search_address, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position 0 hides the second icon; other positions show both, as the layout does.
        if (i == 0) {
            viewHolder.ivOne.setVisibility(View.VISIBLE);
            viewHolder.ivAfter.setVisibility(View.GONE);
        } else {
            viewHolder.ivOne.setVisibility(View.VISIBLE);
            viewHolder.ivAfter.setVisibility(View.VISIBLE);
        }
        viewHolder.tvAddress.setText(title.get(i));
        viewHolder.tvDetailedAddress.setText(address.get(i));

        // The lambda captures the position at bind time and always sends 0 as the second argument,
        // so a row that moves without being rebound reports its old position.
        viewHolder.llView.setOnClickListener(view -> origin4Interface.clickItem(i, 0));


    }

    @Override
    public int getItemCount() {
        // The row count follows title only; address is not checked.
        return title.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_detailed_address)
        TextView tvDetailedAddress;
        @BindView(R.id.iv_after)
        ImageView ivAfter;
        @BindView(R.id.ll_view)
        LinearLayout llView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
