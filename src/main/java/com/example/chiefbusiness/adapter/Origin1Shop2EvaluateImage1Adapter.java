/*
 * Shows an array of image file names as a RecyclerView of images and reports taps to a callback.
 * Each row prefixes AppConstant.FILE to the name at its position and loads that address through
 * GlideUtil.filletImage. If that call throws NullPointerException, the row loads a fixed remote
 * image instead. The array's length is the row count, and both the array and each row's name are
 * printed to standard output.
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
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

public class Origin1Shop2EvaluateImage1Adapter extends RecyclerView.Adapter<Origin1Shop2EvaluateImage1Adapter.ViewHolder> {

    private Context context;
    private String[] image;
    private OneataDInterface oneataDInterface;
    private GlideUtil glideUtil;

    public Origin1Shop2EvaluateImage1Adapter(Context context, String[] image, OneataDInterface oneataDInterface) {
        this.context = context;
        this.image = image;
        this.oneataDInterface = oneataDInterface;
        glideUtil = new GlideUtil();
        // Gson writes the whole array as JSON, or the text null when the array itself is null.
        System.out.println("----------------" + new Gson().toJson(image));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_evaluate_iamge1, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        System.out.println("----------------" + image[i]);
        System.out.println("----------------" + AppConstant.FILE + image[i]);
        try {
            // For a name a.jpg the loaded address is AppConstant.FILE followed directly by a.jpg,
            // with no separator added.
            glideUtil.filletImage(context, AppConstant.FILE + image[i], viewHolder.ivTwo, 10);
        } catch (NullPointerException e) {
            glideUtil.filletImage(context, "http://img0.imgtn.bdimg.com/it/u=413456570,2370525928&fm=26&gp=0.jpg", viewHolder.ivTwo, 10);
        }
        // The name is copied at bind time, so a tap sends the bare name, without the FILE prefix,
        // even if the array slot changes later.
        String images = image[i];
        viewHolder.ivTwo.setOnClickListener(view -> oneataDInterface.clickItem(i, images));
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so a null array throws here.
        return image.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two)
        ImageView ivTwo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
