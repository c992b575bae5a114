/*
 * Shows all system labels from allSyslabelModel as a multi-choice list with a check icon per row.
 * The constructor turns the comma-separated labelIds into preselected rows in chooseBox, which
 * holds one 0/1 flag per label. A row tap only reports its position through
 * addressInterface.EditAddress. Toggling is done by chooseBoxOnClick, and the caller reads the
 * flags back with getChooseBox.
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
import com.google.gson.Gson;

/**
 * 店铺申请分类
 */
public class ShopApplicationClassAdapter extends RecyclerView.Adapter<ShopApplicationClassAdapter.ViewHolder> {
    protected final String TAG = "ShopApplicationActivity";
    private Context context;
    private AllSyslabelModel allSyslabelModel;
    private String labelIds;
    private AddressInterface addressInterface;
    private String[] choose;
    private int[] chooseBox;

    public ShopApplicationClassAdapter(Context context, AllSyslabelModel allSyslabelModel,
                                       String labelIds, AddressInterface addressInterface){
        this.context = context;
        this.allSyslabelModel = allSyslabelModel;
        this.labelIds = labelIds;
        this.addressInterface = addressInterface;
        // labelIds must not be null. An empty string gives no ids, instead of the one-element
        // array holding "" that split would return.
        if(!labelIds.equals(""))
            choose = labelIds.split(",");
        else
            choose = new String[0];
        L.e(TAG,"allSyslabelModel：" + new Gson().toJson(allSyslabelModel));
        L.e(TAG,"allSyslabelModel.getJsonObjectList().size()：" + allSyslabelModel.getJsonObjectList().size());

        L.e(TAG,"labelIds：" + labelIds);

        chooseBox = new int[allSyslabelModel.getJsonObjectList().size()];

        // Example: labelIds "3,7" gives choose {"3","7"}. A label with id 7 matches because its id
        // is turned into the string "7" before equals, so its slot becomes 1. Ids with no matching
        // label are ignored, and a duplicate id just sets the same slot again.
        for(int i = 0; i < allSyslabelModel.getJsonObjectList().size(); i++){
            for(int j = 0; j < choose.length; j++){
                if(choose[j].equals(allSyslabelModel.getJsonObjectList().get(i).getId()+"")){
                    chooseBox[i] =  1;
                }
            }
        }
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
        L.e(TAG,"onBindViewHolder()");
        // Both branches set the image, so a reused holder never keeps another row's icon.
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
        // Toggles only row i and leaves the other rows as they are, then redraws every row. An i
        // outside chooseBox throws.
        if(chooseBox[i] == 0){
            chooseBox[i] = 1;
        }else{
            chooseBox[i] = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前的选择
     */
    public int[] getChooseBox(){
        // Returns the live array, so the caller sees later toggles.
        return chooseBox;
    }

    @Override
    public int getItemCount() {
        return allSyslabelModel.getJsonObjectList().size();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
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
