/*
 * Shows a grid of bitmaps in which the final entry acts as an add tile and every other entry shows
 * a delete mark. The caller owns the list and can read it through the public field. loadMore
 * inserts new bitmaps before the final entry. A delete tap removes the entry, refreshes the grid
 * and then reports the removed index to the second listener. A tap on any image, picture or add
 * tile, goes to the first listener with the holder's current position.
 */
package com.example.chiefbusiness.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chiefbusiness.R;

import java.util.List;

/**
 * Goods picture grid. The last bitmap of list is always the add tile; the others are pictures and
 * carry a delete mark.
 */
public class RecyclerMainAdapter extends RecyclerView.Adapter<RecyclerMainAdapter.ViewHolder> {
    private Activity context;
    /**
     * The list passed in, read directly by the caller.
     */
    public List<Bitmap> list;
    private OnkItemClickListener onkItemClickListener;
    private OnkItemClickListener1 onkItemClickListener1;

    public RecyclerMainAdapter(Activity context, List<Bitmap> list, OnkItemClickListener onkItemClickListener, OnkItemClickListener1 onkItemClickListener1) {
        this.context = context;
        this.list = list;
        this.onkItemClickListener = onkItemClickListener;
        this.onkItemClickListener1 = onkItemClickListener1;
    }

    /**
     * Appends the bitmaps in order before the add tile.
     */
    public void loadMore(List<Bitmap> bitmaps) {
        // list.size() - 1 is the add tile's index, so new bitmaps land just before it: [a, add]
        // plus [b, c] becomes [a, b, c, add]. An empty list gives index -1, and addAll throws.
        list.addAll(list.size() - 1, bitmaps);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_main_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivImage.setImageBitmap(list.get(position));
        // Only the final position hides the delete mark, so the add tile offers no delete tap.
        holder.ivDelete.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.ivImage.setOnClickListener(v -> onkItemClickListener.onAddClick(holder.getAdapterPosition()));
        // 删除图片，图片已变更
        holder.ivDelete.setOnClickListener(v -> {
            // The position is read when the tap happens, so it reflects where the holder sits
            // after earlier removals.
            int index = holder.getAdapterPosition();
            list.remove(index);
            notifyDataSetChanged();
            // The listener gets the index the picture had before removal, and by then the list and
            // the grid are already updated.
            onkItemClickListener1.onItemClick(index);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_recycler_main_image);
            ivDelete = view.findViewById(R.id.iv_recycler_main_delete);
        }
    }

    public interface OnkItemClickListener {
        void onAddClick(int position);
    }

    public interface OnkItemClickListener1 {
        void onItemClick(int position);
    }
}
