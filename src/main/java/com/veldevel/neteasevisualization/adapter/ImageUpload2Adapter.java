/*
 * Shows a grid of upload images that Glide loads from either a local path or a compressed URL.
 * When editable, an add-image cell follows the images until there are four, and images get a
 * delete badge; when read-only, only the images appear. Clicks go by position to one listener: the
 * add cell calls onAddClick, other cells onItemShowClick and badges onDeleteClick. reload replaces
 * the list and redraws everything.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.UploadImageBean;

import java.util.List;

public class ImageUpload2Adapter extends RecyclerView.Adapter<ImageUpload2Adapter.ImageUploadViewHolder> {

    private final Context context;
    private List<UploadImageBean> imageRes;
    private final boolean canEdit;
    private final LayoutInflater inflater;
    private ImageUpload2Adapter.OnItemClickListener listener;
    /**
     * Built once and applied to every Glide request: center crop, a loading placeholder and an
     * error image.
     */
    private final RequestOptions requestOptions;

    public ImageUpload2Adapter(Context context, List<UploadImageBean> imageRes, boolean canEdit) {
        this.context = context;
        this.imageRes = imageRes;
        this.canEdit = canEdit;
        this.inflater = LayoutInflater.from(context);
        requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_load_error);
    }

    public void reload(List<UploadImageBean> imageRes) {
        this.imageRes = imageRes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageUploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_upload_image, parent, false);
        return new ImageUploadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageUploadViewHolder holder, int position) {
        int size = imageRes.size();

        // In edit mode, positions below the image count show images and the position equal to the
        // count is the add cell. For example, 2 images give 3 cells, and position 2 shows the add
        // icon with its badge hidden.
        if (canEdit) {
            // 最后一项为添加图片的按钮
            if (position < size && size <= 4)
                Glide.with(context).applyDefaultRequestOptions(requestOptions).load(getImageResFromUrlOrNative(imageRes.get(position))).into(holder.image);
            else
                holder.image.setImageResource(R.mipmap.icon_add_image);
            if (position != size){
                holder.delete.setVisibility(View.VISIBLE);
            }else{
                holder.delete.setVisibility(View.INVISIBLE);
            }
        }else {
            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(getImageResFromUrlOrNative(imageRes.get(position))).into(holder.image);
            holder.delete.setVisibility(View.INVISIBLE);
        }

        holder.layout.setOnClickListener(v -> {
            if (listener != null){
                // The add callback needs all three conditions. With 4 images getItemCount is 4 and
                // no position equals size, so every click goes to onItemShowClick.
                if (canEdit && position == size && size < 4){
                    listener.onAddClick();
                }else {
                    listener.onItemShowClick(position);
                }
            }
        });

        // The badge keeps its listener even when invisible, but INVISIBLE views receive no
        // touches, so the add cell never reports a delete.
        holder.delete.setOnClickListener(v -> {
            if (listener != null){
                listener.onDeleteClick(position);
            }
        });
    }

    /**
     * Uses the local file path when the bean came from the device, otherwise the compressed remote
     * URL; Glide loads either string.
     */
    private String getImageResFromUrlOrNative(UploadImageBean bean) {
        if (bean.getImageIsFromNative()){
            return bean.getImagePathIfIsFromNative();
        }else {
            return bean.getCompressUrl();
        }
    }

    @Override
    public int getItemCount() {
        int size = imageRes.size();
        // When editable, the count is the images plus one add cell, capped at 4: 3 images give 4
        // cells, and 4 images also give 4. When read-only, it is exactly the image count.
        if (canEdit){
            if (size < 4)
                return size +1;
            else
                return 4;
        }else
            return size;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onAddClick();
        void onItemShowClick(int pos);
        void onDeleteClick(int pos);
    }

    static class ImageUploadViewHolder extends RecyclerView.ViewHolder{
        final ImageView image;
        final ImageView delete;
        final ConstraintLayout layout;

        ImageUploadViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.upload_image);
            delete = itemView.findViewById(R.id.upload_delete_image);
            layout = itemView.findViewById(R.id.upload_image_layout);
        }
    }
}
