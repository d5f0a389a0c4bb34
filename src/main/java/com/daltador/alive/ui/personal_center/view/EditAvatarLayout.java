/*
 * A framed avatar tile that shows an image loaded through Glide, an optional upload-progress
 * label, and edit, delete and selected icons. Callers configure it with chained setters that
 * return the same view and store its position with setTag. Taps arrive through one
 * IconClickListener, which receives the tile, that position and an icon code. The selected state
 * is read back from the selected icon's visibility, while isAvatar stays true once the icon has
 * been shown.
 */
package com.daltador.alive.ui.personal_center.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;

public class EditAvatarLayout extends FrameLayout implements View.OnClickListener {
    private View itemView;
    private ImageView ivAvatar;
    private ImageView ivEdit;
    private ImageView ivDelete;
    private ImageView ivSelected;
    private TextView tvUploadProgress1;
    private String imageUrl;
    /**
     * Becomes true the first time setSelectedVisible(true) runs, and nothing in this class sets it
     * back to false.
     */
    private boolean isAvatar;

    // 图标点击监听器
    public interface IconClickListener {
        /**
         * iconType is 0 for the edit icon, 1 for the delete icon and 2 for a tap anywhere else on
         * the tile.
         */
        void onIconClick(EditAvatarLayout parent, int position, int iconType);
    }

    private IconClickListener iconClickListener;

    public EditAvatarLayout(Context context) {
        super(context);
        initView();
    }

    public EditAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_personal_edit, this, true);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        ivEdit = itemView.findViewById(R.id.ivEdit);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        ivSelected = itemView.findViewById(R.id.ivSelected);
        tvUploadProgress1 = itemView.findViewById(R.id.tvUploadProgress1);

        ivEdit.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // inflate with attachToRoot true returns the root, so itemView is this layout and a tap on
        // the tile itself reaches onClick.
        itemView.setOnClickListener(this);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAvatar() {
        return isAvatar;
    }

    public EditAvatarLayout setAvatar(String imageUrl) {
        // The URL is stored before the context check, so getImageUrl returns it even when no load
        // is started.
        this.imageUrl = imageUrl;
        // Glide is started only when the context is an Activity that has not been destroyed, and
        // any other context leaves the current image in place.
        if (getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {

            Glide.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)  //设置占位图
                    .error(R.drawable.ic_head_portrait_placeholder_figure)  //设置加载失败时展示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivAvatar);
        }
        return this;
    }

    public EditAvatarLayout setProgress(String progress) {
        // Each call shows the label again, so finishProgress is what hides it after an upload.
        tvUploadProgress1.setVisibility(VISIBLE);
        tvUploadProgress1.setText(progress);
        return this;
    }

    public EditAvatarLayout finishProgress() {
        tvUploadProgress1.setVisibility(GONE);
        return this;
    }

    /**
     * 设置编辑图标可见性
     */
    public EditAvatarLayout setEditVisible(boolean visible) {
        ivEdit.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置删除图标可见性
     */
    public EditAvatarLayout setDeleteVisible(boolean visible) {
        ivDelete.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置选中图标可见性
     */
    public EditAvatarLayout setSelectedVisible(boolean visible) {
        if (visible) {
            isAvatar = true;
        }
        ivSelected.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 判断是否被选中
     */
    public boolean isItemSelected() {
        // Derived from visibility, so unlike isAvatar it follows setSelectedVisible in both
        // directions.
        return ivSelected.getVisibility() == VISIBLE;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivEdit) {
            // 编辑点击
            if (iconClickListener != null) {
                // The tag must hold an Integer position before any tap reaches a listener, because
                // it is cast and unboxed here and in the two branches below.
                iconClickListener.onIconClick(this, (Integer) getTag(), 0);
            }
        } else if (id == R.id.ivDelete) {
            // 删除点击
            if (iconClickListener != null) {
                iconClickListener.onIconClick(this, (Integer) getTag(), 1);
            }
        } else {
            if (iconClickListener != null) {
                iconClickListener.onIconClick(this, (Integer) getTag(), 2);
            }
        }
    }

    /**
     * 设置图标点击监听器
     */
    public EditAvatarLayout setIconClickListener(IconClickListener listener) {
        this.iconClickListener = listener;
        return this;
    }

    /**
     * 设置当前项在容器中的位置标记
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

    @Override
    public Object getTag() {
        return super.getTag();
    }

}
