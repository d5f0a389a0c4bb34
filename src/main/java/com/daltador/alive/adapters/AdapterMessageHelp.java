/*
 * Binds helper messages with a layout chosen by each item's view type, then picks the text and
 * image source by the item's numeric type code within that layout. Text and link rows share a
 * layout, while image, video and app-jump rows each have their own. Every branch sets the date
 * line, and only the app-jump row registers a child click, on its action view.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageHelp extends BaseMultiItemQuickAdapter<MessageData, BaseViewHolder> {

    /**
     * View type ids; TYPE_TEXT and TYPE_H5 map to the same layout.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_H5 = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_APP = 4;

    public AdapterMessageHelp(List<MessageData> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.layout_hp_helper_text_item);
        addItemType(TYPE_H5, R.layout.layout_hp_helper_text_item);
        addItemType(TYPE_IMAGE, R.layout.layout_hp_helper_image_item);
        addItemType(TYPE_VIDEO, R.layout.layout_hp_helper_video_item);
        addItemType(TYPE_APP, R.layout.layout_hp_helper_jump_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData item) {
        // TYPE_TEXT, given for a missing payload or an unknown type, falls to the default case and
        // shows the error string with the date.
        switch (helper.getItemViewType()) {
            // In the link layout, code 101 reads the text from the H5 payload and code 103 from
            // the moment payload. Any other code sets only the date.
            case TYPE_H5:
                //101跳转到H5
                if (item.getType() == 101) {
                    helper.setText(R.id.tvText, item.getH5().getText() + " >>");
                }
                //103文章详情
                else if (item.getType() == 103) {
                    helper.setText(R.id.tvText, item.getMoment().getText() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
                break;
            case TYPE_IMAGE:
                //101H5
                if (item.getType() == 101) {
                    // Glide is started only when an image URL is present.
                    if (!TextUtils.isEmpty(item.getH5().getImage())) {
                        Glide.with(mContext).load(item.getH5().getImage()).placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder).into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getH5().getText() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
                break;
            case TYPE_VIDEO:
                //文章图片
                if (item.getType() == 103) {
                    if (!TextUtils.isEmpty(item.getMoment().getVideo_image())) {
                        Glide.with(mContext).load(item.getMoment().getVideo_image()).placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder).into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getMoment().getText() + " >>");
                }
                //直播封面
                else if (item.getType() == 102) {
                    if (!TextUtils.isEmpty(item.getLive().getAvatar())) {
                        Glide.with(mContext).load(item.getLive().getAvatar()).placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder).into((ImageView) helper.getView(R.id.ivImage));
                    }
                    helper.setText(R.id.tvText, item.getLive().getText() + " >>");
                }
                helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
                break;
            case TYPE_APP:
                //105跳转到app
                if (item.getType() == 105) {
                    helper.setText(R.id.tvText, item.getApp().getText() + " >>");
                }
                helper.addOnClickListener(R.id.tvAction);
                helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
                break;
            default:
                helper.setText(R.id.tvText, ContextHelper.getString(R.string.error));
                helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
                break;
        }
    }
}
