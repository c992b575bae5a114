/*
 * Shows an array of image file names as a RecyclerView of images and reports taps to a callback.
 * Each row prefixes AppConstant.FILE to the name at its position and loads it through
 * GlideUtil.filletImage. If that call throws NullPointerException, the row loads a fixed remote
 * image instead. The row count is the array length.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.interfaces.OneataDInterface;
import com.example.chiefbusiness.utils.image.GlideUtil;

import io.reactivex.annotations.NonNull;

public class Origin1Shop2EvaluateImage2Adapter extends RecyclerView.Adapter<Origin1Shop2EvaluateImage2Adapter.ViewHolder> {

    private Context context;
    private String[] image;
    private OneataDInterface oneataDInterface;
    private GlideUtil glideUtil;

    public Origin1Shop2EvaluateImage2Adapter(Context context, String[] image, OneataDInterface oneataDInterface) {
        this.context = context;

        this.image = image;

        this.oneataDInterface = oneataDInterface;

        // One GlideUtil instance is created here and shared by every row.
        glideUtil = new GlideUtil();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_evaluate_iamge2, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            // For a name b.png the address is AppConstant.FILE immediately followed by b.png.
            glideUtil.filletImage(context, AppConstant.FILE + image[i], viewHolder.ivSix, 10);
        } catch (NullPointerException e) {
            glideUtil.filletImage(context, "http://img0.imgtn.bdimg.com/it/u=413456570,2370525928&fm=26&gp=0.jpg", viewHolder.ivSix, 10);
        }

        // The lambda reads image[i] only when tapped, so it sends whatever the shared array holds
        // at that index then, without the FILE prefix.
        viewHolder.ivSix.setOnClickListener(view -> oneataDInterface.clickItem(i, image[i]));

    }

    @Override
    public int getItemCount() {
        return image.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_six)
        ImageView ivSix;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
