/*
 * Lists platform notices in a RecyclerView, one row per entry of jsonObjectListBeans, showing each
 * notice's name and creation time and an unread marker. A tap on a row's container sends the row
 * position to AddressInterface.EditAddress, and the caller maps that index back to its own list.
 * The constructor keeps the caller's list reference, so the row count follows that list's current
 * size.
 */
package com.example.chiefbusiness.adapter;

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
import com.example.chiefbusiness.bean.SystemNoticeModel;
import com.example.chiefbusiness.interfaces.AddressInterface;

import java.util.List;

public class PlatformBulletinListAdapter extends RecyclerView.Adapter<PlatformBulletinListAdapter.ViewHolder> {

    private Context context;
    private AddressInterface addressInterface;
    private List<SystemNoticeModel.JsonObjectListBean> jsonObjectListBeans;

    public PlatformBulletinListAdapter(Context context, List<SystemNoticeModel.JsonObjectListBean> jsonObjectListBeans, AddressInterface addressInterface) {
        this.context = context;
        this.addressInterface = addressInterface;
        this.jsonObjectListBeans = jsonObjectListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view) {
        // Inflated with no parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.platform_bulletin_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvBulletinName.setText(jsonObjectListBeans.get(i).getName());
        // The creation time is shown exactly as the bean returns it; nothing here formats it.
        viewHolder.tvBulletinTime.setText(jsonObjectListBeans.get(i).getGmtCreated());
        // The position is captured at bind time, so a row that moves without being rebound reports
        // its old index.
        viewHolder.rlBulletin.setOnClickListener(view -> addressInterface.EditAddress(i));

        // Status 0 shows the unread marker and 1 hides it. Any other value leaves the marker as
        // the reused row last had it.
        if (jsonObjectListBeans.get(i).getReadStatus() == 0) {
            viewHolder.ivUnread_flag.setVisibility(View.VISIBLE);
        } else if (jsonObjectListBeans.get(i).getReadStatus() == 1) {
            viewHolder.ivUnread_flag.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return jsonObjectListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bulletin)
        RelativeLayout rlBulletin;
        /**
         * ivBulletin is bound but not changed by this adapter, so it keeps whatever the layout
         * gives it.
         */
        @BindView(R.id.iv_bulletin)
        ImageView ivBulletin;
        @BindView(R.id.tv_bulletinName)
        TextView tvBulletinName;
        @BindView(R.id.tv_bulletinTime)
        TextView tvBulletinTime;
        @BindView(R.id.iv_unread_flag)
        ImageView ivUnread_flag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
