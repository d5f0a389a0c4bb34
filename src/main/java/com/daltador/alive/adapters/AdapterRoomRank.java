/*
 * Shows a room ranking with two row types. Type 2 is a full rank row, and type 1 uses an empty
 * layout with nothing bound. For a full row it loads the avatar and noble icon, fills in the
 * nickname, rank, level and value, and shows a prize line only when a prize is present. The caller
 * sets the value and prize format strings before rows bind.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class AdapterRoomRank extends BaseMultiItemQuickAdapter<RankListModule.ListBean, BaseViewHolder> {

    /**
     * Format for the value text. It receives the value already formatted by
     * StringHelper.formatLong.
     */
    private String format;

    /**
     * Format for the prize text; it is used only for rows that carry a prize.
     */
    private String prizeFormat;

    public AdapterRoomRank(List<RankListModule.ListBean> data) {
        super(data);
        // These type numbers must match what each ListBean reports as its item type, because the
        // multi-item base adapter picks the layout from that value.
        addItemType(2, R.layout.layout_room_rank_item);
        addItemType(1, R.layout.layout_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListModule.ListBean item) {
        // Type 1 rows use the empty layout, so nothing is bound for them.
        if (helper.getItemViewType() == 2) {

            ImageView ivAvatar = helper.getView(R.id.ivAvatar);

            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(ivAvatar));

            SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);

            tvNickname.setText(item.getNickname());
            tvNickname.setSpecialName(item.isIs_exclusive_nickname());
            helper.setText(R.id.tvRank, String.valueOf(item.getRanking()));

            ImageView ivNoble = helper.getView(R.id.ivNoble);

            LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);

            viewLevel.init(item.getGrade());

            // The cast needs the nickname to sit in a LinearLayout. Its start margin is 0 when the
            // noble icon is shown and dpToPx(8) when the icon is hidden.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvNickname.getLayoutParams();

            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                ivNoble.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getNoble_ico()).into(ivNoble);
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart((int) My.Device.dpToPx(8));
                ivNoble.setVisibility(View.GONE);
            }

            // String.format with a null format throws, so setFormat has to run before the first
            // type-2 row binds.
            helper.setText(R.id.tvValue1, String.format(format, StringHelper.formatLong(item.getValue())));

            // setGone with true shows the prize text; with false it removes the text from the
            // layout.
            if (item.getPrize() != null) {
                helper.setText(R.id.tvValue2, String.format(prizeFormat, item.getPrize().getPrize()));
                helper.setGone(R.id.tvValue2, true);
            } else {
                helper.setGone(R.id.tvValue2, false);
            }
        }
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPrizeFormat(String prizeFormat) {
        this.prizeFormat = prizeFormat;
    }
}
