/*
 * Binds editable medal slots from MedalEditBean items, each with a medal image and a delete
 * button. A slot with no image hides both views. A tap on delete is passed to the host through the
 * listener given to setOnItemClickListener, together with the row position and the medal id.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalEditBean;

import java.util.List;

public class AdapteMedalEdit extends BaseQuickAdapter<MedalEditBean, BaseViewHolder> {
    public AdapteMedalEdit(List<MedalEditBean> data) {
        super(R.layout.layout_medal_edit, data);
    }

    /**
     * Callback for delete taps: position is the holder's position when the tap happens, and id is
     * the bound bean's medal id.
     */
    public interface OnItemClickListener{
        public void onDeleteClick(int position,int id);
    }
    /**
     * This stays null until setOnItemClickListener is called, so a tap before then does nothing.
     */
    OnItemClickListener itemClickListener;


    @Override
    protected void convert(BaseViewHolder helper, MedalEditBean item) {


        ImageView ivMedal = helper.getView(R.id.ivMedal);
        ImageView ivDelete = helper.getView(R.id.ivDelete);

        // TextUtils.isEmpty is true for both null and an empty string, and either case hides the
        // medal and its delete button.
        if (!TextUtils.isEmpty(item.getImage())){
            ivMedal.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getImage())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(ivMedal));
        } else {
            ivMedal.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }


        // A new listener is set on each bind, so a reused button always reports the item it was
        // last bound to.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                    itemClickListener.onDeleteClick(helper.getPosition(), item.getMedalId());
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops delete callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
