/*
 * Supplies a list view with wallet menu rows, each an icon beside a title. The constructor fills
 * the title list only when type is 1, so any other type leaves it empty and the list shows no
 * rows. getCount and getItem read that list, and getView pairs the title at a position with the
 * icon at the same index, reusing recycled rows through a tag holder.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.chiefbusiness.R;

import java.util.ArrayList;
import java.util.List;

public class MyWalletListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Row titles in display order; each index must line up with the icon at the same index in
     * icno.
     */
    private List<String> listTitle1 = new ArrayList<>();
    private int type;

    /**
     * Four icons in the same order as the four titles, so position 2 shows the third icon beside
     * the third title.
     */
    private int[] icno = {R.mipmap.wallet_password, R.mipmap.withdrawals_account, R.mipmap.cash_withdrawal, R.mipmap.transaction_record};

    public MyWalletListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;

        if (type == 1) {
            listTitle1.add("钱包密码");
            listTitle1.add("提现账户");
            listTitle1.add("余额提现");
            listTitle1.add("交易记录");
        }

    }

    @Override
    public int getCount() {
        if (type == 1) {
            return listTitle1.size();
        } else {
            return listTitle1.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (type == 1) {
            return listTitle1.get(i);
        } else {
            return listTitle1.get(i);
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHole viewHole;
        // A null view means no recycled row is available, so the layout is inflated and its views
        // are looked up once, then kept in the tag for later reuse.
        if (view == null) {
            viewHole = new ViewHole();
            view = LayoutInflater.from(context).inflate(R.layout.my_wallet_item_layout, null);

            viewHole.transactionRecord = (ImageView) view.findViewById(R.id.iv_icon);
            viewHole.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            viewHole.ivTo = (ImageView) view.findViewById(R.id.iv_to);

            view.setTag(viewHole);
        } else {
            viewHole = (ViewHole) view.getTag();
        }

        if (type == 1) {
            viewHole.transactionRecord.setImageResource(icno[i]);
            viewHole.tvTitle.setText(listTitle1.get(i));
        }

        return view;
    }

    /**
     * Holds one row's looked-up views so a reused row skips findViewById; ivTo is looked up but
     * never changed here.
     */
    class ViewHole {
        ImageView ivTo;
        ImageView transactionRecord;
        TextView tvTitle;
    }
}
