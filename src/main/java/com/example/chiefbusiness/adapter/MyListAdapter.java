/*
 * Supplies rows for a menu in an AdapterView. The type given at construction picks one of two
 * fixed title lists: three entries for type 1, one for type 2. getCount, getItem and getView all
 * branch on that same type, and getView reuses row views through a holder kept in the view's tag.
 * For type 1, the third row also shows the phone number from the StoreBasicMessage passed in.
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
import com.example.chiefbusiness.bean.StoreBasicMessage;

import java.util.ArrayList;
import java.util.List;

public class MyListAdapter extends BaseAdapter {

    private Context context;
    private int type;
    private List<String> listTitle1 = new ArrayList<>();
    private List<String> listTitle2 = new ArrayList<>();
    private StoreBasicMessage storeBasicMessage;

    public MyListAdapter(Context context, int type, StoreBasicMessage storeBasicMessage) {
        this.context = context;
        this.type = type;
        this.storeBasicMessage = storeBasicMessage;
        // Any type other than 1 or 2 leaves both lists empty, so getCount returns 0 and no rows
        // are built.
        if (type == 1) {
            listTitle1.add("我的钱包");
            listTitle1.add("反馈意见");
            listTitle1.add("当前账号");
        } else if (type == 2) {
            listTitle2.add("当前账号");
        }

    }

    @Override
    public int getCount() {
        if (type == 1) {
            return listTitle1.size();
        } else {
            return listTitle2.size();
        }

    }

    @Override
    public Object getItem(int position) {
        if (type == 1) {
            return listTitle1.get(position);
        } else {
            return listTitle2.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHole viewHole;
        // A null convertView means there is no row to reuse, so the row is inflated, its views are
        // found once and the holder is stored in the tag; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            viewHole = new ViewHole();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_list_item_layout, null);

            viewHole.tvMyListName = convertView.findViewById(R.id.tv_myListName);
            viewHole.ivArrow = convertView.findViewById(R.id.iv_arrow);
            viewHole.tvNumber = convertView.findViewById(R.id.tv_number);

            convertView.setTag(viewHole);
        } else {
            viewHole = (ViewHole) convertView.getTag();
        }

        if (type == 1) {
            // Rows 0 and 1 hide the number with INVISIBLE, which keeps its space, and row 2 makes
            // it visible again, since a recycled view may arrive in either state.
            if (position == 0 || position == 1) {
                viewHole.tvNumber.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                viewHole.tvNumber.setVisibility(View.VISIBLE);
                // A missing store message or phone throws NullPointerException, which is caught
                // and printed; the number view then keeps whatever text it already had.
                try {
                    if (!storeBasicMessage.getJsonObject().getPhone().equals("")) {
                        viewHole.tvNumber.setText(storeBasicMessage.getJsonObject().getPhone());
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }

            viewHole.tvMyListName.setText(listTitle1.get(position));
        } else if (type == 2) {
            viewHole.tvMyListName.setText(listTitle2.get(position));
        }
        return convertView;
    }

    class ViewHole {
        TextView tvMyListName;
        ImageView ivArrow;
        TextView tvNumber;
    }

}
