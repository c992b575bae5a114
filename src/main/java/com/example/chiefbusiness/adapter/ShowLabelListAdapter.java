/*
 * Shows all system labels from allSyslabelModel as a single-choice list, reusing the shop
 * application row layout. Preselection works as in ShopApplicationClassAdapter: each id in the
 * comma-separated labelIds marks the label with that id in chooseBox. A tap only reports its
 * position through addressInterface.EditAddress. chooseBoxOnClick then makes the given row the
 * only one set, and getChooseBox exposes the flags.
 */
package com.example.chiefbusiness.adapter;

import android.annotation.SuppressLint;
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
import com.example.chiefbusiness.bean.AllSyslabelModel;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.example.chiefbusiness.utils.feedback.L;

public class ShowLabelListAdapter extends RecyclerView.Adapter<ShowLabelListAdapter.ViewHolder> {
    protected final String TAG = "ShowLabelListAdapter";
    private Context context;
    private AllSyslabelModel allSyslabelModel;
    private String labelIds;
    private AddressInterface addressInterface;
    private String[] choose;
    private int[] chooseBox;
    /**
     * Holds the label count at construction, which equals chooseBox.length. chooseBoxOnClick
     * clears this many slots.
     */
    private int labelLength;


    public ShowLabelListAdapter(Context context, AllSyslabelModel allSyslabelModel,
                                String labelIds, AddressInterface addressInterface){
        this.context = context;
        this.allSyslabelModel = allSyslabelModel;
        this.labelIds = labelIds;
        this.addressInterface = addressInterface;
        // labelIds must not be null. An empty string yields no ids rather than one empty id.
        if(!labelIds.equals(""))
            choose = labelIds.split(",");
        else
            choose = new String[0];

        chooseBox = new int[allSyslabelModel.getJsonObjectList().size()];

        // This step can mark several rows when labelIds lists several matching ids, so the
        // single-choice rule holds only after the first chooseBoxOnClick.
        for(int i = 0; i < allSyslabelModel.getJsonObjectList().size(); i++){
            for(int j = 0; j < choose.length; j++){
                if(choose[j].equals(allSyslabelModel.getJsonObjectList().get(i).getId()+"")){
                    chooseBox[i] =  1;
                }
            }
        }
        labelLength =  allSyslabelModel.getJsonObjectList().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_application_item_layout, null, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return  viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        if(chooseBox[i] == 1)
            viewHolder.ivClassBox.setImageResource(R.mipmap.chooses_yes2);
        else
            viewHolder.ivClassBox.setImageResource(R.mipmap.chooses_no);
        viewHolder.tvClass.setText(allSyslabelModel.getJsonObjectList().get(i).getName());
        viewHolder.llClass.setOnClickListener(v -> addressInterface.EditAddress(i));
    }

    /**
     * 选择框点击事件
     */
    public void chooseBoxOnClick(int i){
        // Example with four labels and i = 2: every slot is cleared, then chooseBox becomes
        // {0,0,1,0}. notifyDataSetChanged rebinds all rows, so the previously chosen icon resets.
        // Calling it again with the same i keeps that row chosen.
        for(int l = 0; l < labelLength; l++){
            chooseBox[l] = 0;
        }
        chooseBox[i] = 1;
        L.e(TAG,"i：" + i+ "labelLength：" +labelLength);
        for(int l = 0; l < labelLength; l++){
            L.e(TAG,"" + chooseBox[l]);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前的选择
     */
    public int[] getChooseBox(){
        // Returns the live array, not a copy.
        return chooseBox;
    }

    @Override
    public int getItemCount() {
        return allSyslabelModel.getJsonObjectList().size();
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_class_box)
        ImageView ivClassBox;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.ll_class)
        LinearLayout llClass;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
