/*
 * Feeds a list widget with delivery time slots from a list of TimeData; each row is titled with
 * its one-based index and shows the slot's start and end dates. getView reuses inflated rows
 * through a holder kept in the view tag.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.TimeData;
import com.google.gson.Gson;

import java.util.List;

public class TimeAdapter extends BaseAdapter {
    private Context context;
    private List<TimeData> data;
    private String time = "";

    /**
     * Keeps the list by reference and prints it as JSON to standard output.
     */
    public TimeAdapter(Context context, List<TimeData> data) {
        this.context = context;
        this.data = data;
        System.out.println("---------------" + new Gson().toJson(data));
    }

    /**
     * Returns the same list instance, so edits made through it change what the adapter shows once
     * the view refreshes.
     */
    public List<TimeData> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeAdapter.ViewHole holder = null;
        // Only a fresh row is inflated and has its views looked up; storing the holder as the tag
        // lets a reused row skip findViewById.
        if (convertView == null) {
            holder = new TimeAdapter.ViewHole();
            convertView = LayoutInflater.from(context).inflate(R.layout.account_list_layout, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvStartDate = convertView.findViewById(R.id.tv_startDate);
            holder.tvEndDate = convertView.findViewById(R.id.tv_endDate);
            convertView.setTag(holder);
        } else {
            // reuse the holder stored on the recycled item view
            holder = (TimeAdapter.ViewHole) convertView.getTag();
        }
        if (position != data.size()) {
            // Titles are one-based: position 0 is shown as slot 1, and position 2 as slot 3.
            int number = position + 1;
            holder.tvTitle.setText("配送时间段" + number);
            holder.tvStartDate.setText(data.get(position).getStartDate());
            holder.tvEndDate.setText(data.get(position).getEndDate());
        }
        return convertView;
    }

    /**
     * Caches the three text views of one row.
     */
    class ViewHole {
        TextView tvTitle;
        TextView tvStartDate;
        TextView tvEndDate;
    }

}
