/*
 * Shows the store's categories: two parallel lists supply, by index, each row's drawable resource
 * id and label. A tap on a row's container reports its index to MyInterface1.clickItem.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.interfaces.MyInterface1;

import java.util.List;

/**
 * function:我的类目
 */
public class MyClassListAdapter extends RecyclerView.Adapter<MyClassListAdapter.ViewHolder> {

    private Context context;
    /**
     * Drawable resource ids, one per row; its size alone sets the row count, so strList needs at
     * least as many entries.
     */
    private List<Integer> intList;
    private List<String> strList;
    private MyInterface1 myInterface1;

    public MyClassListAdapter(Context context, List<Integer> intList, List<String> strList, MyInterface1 myInterface1) {
        this.context = context;
        this.intList = intList;
        this.strList = strList;
        this.myInterface1 = myInterface1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_class_item_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // setImageResource takes the Integer as a resource id, so every entry must be a valid
        // drawable id.
        holder.ivOrigin4Class.setImageResource(intList.get(position));
        holder.tvOrigin4Class.setText(strList.get(position));

        holder.clClick.setOnClickListener(v -> {
            // The second argument is always 0 here, so the receiver can tell rows apart only by
            // position.
            myInterface1.clickItem(position, 0);
        });

    }

    @Override
    public int getItemCount() {
        // Because only intList is counted, any extra labels in a longer strList are never shown.
        return intList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_origin4_class)
        ImageView ivOrigin4Class;
        @BindView(R.id.tv_origin4_class)
        TextView tvOrigin4Class;
        @BindView(R.id.cl_click)
        ConstraintLayout clClick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
