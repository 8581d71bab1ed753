/*
 * Shows the fragment's image list as a grid of tiles. Each UploadImageEntity becomes an image tile
 * with a delete icon and a failure tip, and any other entity becomes an add tile. The list is held
 * by reference, so the owner changes it and then calls the notify methods. Taps become
 * AdapterListener calls: delete and image taps pass the bound position, while the add tile passes
 * nothing.
 */
package cn.torvavel.news.user.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.Entity;
import cn.torvavel.news.user.api.bean.UploadImageEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.utils.DensityUtils;

import java.util.List;

public class FeedbackUploadImageAdapter extends RecyclerView.Adapter {
    /**
     * Non-image entries fall back to the base adapter's default type 0, so this value must stay
     * non-zero for onCreateViewHolder to tell the two kinds of tile apart.
     */
    private static final int VIEW_TYPE_IMAGE = 0x01;
    private List<Entity> entities;
    private AdapterListener listener;

    public FeedbackUploadImageAdapter(List<Entity> entities, AdapterListener listener) {
        this.entities = entities;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Entity entity = entities.get(position);
        if (entity instanceof UploadImageEntity) {
            return VIEW_TYPE_IMAGE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Entity entity = entities.get(position);
        // The cast relies on getItemViewType having given UploadImageEntity the image view type.
        // Both methods test the same class and must stay in step.
        if (entity instanceof UploadImageEntity) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bindEntity((UploadImageEntity) entity);
            imageViewHolder.mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position captured when this tile was bound, and the fragment
                        // uses it as an index into the shared list.
                        listener.onDelete(position);
                    }
                }
            });
            imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        } else {
            // A holder reaching this branch is an AddViewHolder, and its whole tile works as the
            // add button.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_IMAGE gets the add-tile layout.
        if (viewType == VIEW_TYPE_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.module_user_item_feedback_image_view, parent, false);
            return new ImageViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.module_user_item_feedback_add_view, parent, false);
            return new AddViewHolder(itemView);
        }
    }

    /**
     * Implemented by the list's owner. The adapter checks the listener for null before every call,
     * so with a null listener taps simply do nothing.
     */
    public interface AdapterListener {
        /**
         * 图片 item 被删除的回调
         *
         * @param position item position
         */
        void onDelete(int position);

        /**
         * 添加 item 被点击的回调
         */
        void onAddClick();

        /**
         * item 被点击
         *
         * @param position item position
         */
        void onItemClick(int position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_item_imageView)
        ImageView mImageView;
        @BindView(R.id.feedback_item_delete)
        ImageView mDeleteView;
        @BindView(R.id.feedback_item_tip)
        TextView mTipView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tip is shown only for UPLOAD_ERROR and hidden otherwise, which matters because
         * holders are reused and a recycled tile would otherwise keep an earlier tile's tip. Glide
         * crops to the view first and then rounds 8dp corners, so the corners follow the final
         * tile bounds.
         */
        public void bindEntity(UploadImageEntity imageEntity) {
            // 设置是否显示上传失败
            if (imageEntity.state == UploadImageEntity.UploadState.UPLOAD_ERROR) {
                mTipView.setVisibility(View.VISIBLE);
            } else {
                mTipView.setVisibility(View.GONE);
            }
            // 加载图片
            Glide
                    .with(itemView)
                    .load(imageEntity.path)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(8))))
                    .into(mImageView);
        }
    }

    /**
     * Has no fields, because the add tile's click behaviour is set in onBindViewHolder.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }
}
