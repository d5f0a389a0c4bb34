/*
 * Binds each live room in a recommendation list: viewer count, nickname, an optional corner label
 * image, either a mic row or a stand image depending on the room type, a lucky-bag icon and the
 * cover picture. Images are loaded with Glide, and convert hands the bag icon to updateLuckyBag on
 * every bind, which also restarts its shake animation.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterLiveRecommend extends BaseQuickAdapter<LiveListData, BaseViewHolder> {

    public AdapterLiveRecommend(List<LiveListData> data) {
        super(R.layout.layout_live_recommend_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListData item) {
        helper.setText(R.id.tvOnline, item.getOnline__str());
        // The nickname goes through StringHelper.safeSetText along with 14dp converted to pixels.
        StringHelper.safeSetText((TextView) helper.getView(R.id.tvName), item.getUser().getNickname(), (int) My.Device.dpToPx(14));

        View containerLabel = helper.getView(R.id.containerLabel);
        ImageView ivLabel = helper.getView(R.id.ivLabel);
        // TextUtils.isEmpty treats null and empty alike, so the label container shows only when
        // lb_ico has text.
        if (!TextUtils.isEmpty(item.getLb_ico())) {
            containerLabel.setVisibility(View.VISIBLE);
            Glide.with(ivLabel.getContext())
                    .load(item.getLb_ico())
                    .into(ivLabel);
        } else {
            containerLabel.setVisibility(View.GONE);
        }

        ImageView ivStand = helper.getView(R.id.ivStand);
        View llMic = helper.getView(R.id.llMic);
        updateLuckyBag((ImageView) helper.getView(R.id.ivLuckyBag), item.getUser_lucky_bag_list());

        // Type 9 shows the mic row and always hides the stand icon. Other types hide the mic row
        // and show the stand icon only when lt_ico has text.
        if (item.getType() == 9) {
            llMic.setVisibility(View.VISIBLE);
            ivStand.setVisibility(View.GONE);
        } else {
            llMic.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getLt_ico())) {
                ivStand.setVisibility(View.VISIBLE);
                Glide.with(ivStand.getContext())
                        .load(item.getLt_ico())
                        .into(ivStand);
            } else {
                ivStand.setVisibility(View.GONE);
            }
        }

        ImageView ivCover = helper.getView(R.id.ivCover);

        // The cover is loaded as a bitmap; the placeholder drawable shows while loading and again
        // if the load fails.
        Glide.with(ivCover.getContext())
                .asBitmap()
                .load(item.getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(ivCover));

    }

    /**
     * When the list has entries, the icon uses the receive_all drawable if any entry has type 2,
     * otherwise the receive drawable, and the shake animation starts again on every call. A null
     * or empty list hides the icon, and a null view returns at once.
     */
    public void updateLuckyBag(ImageView mLuckyBag, List<LiveListData.LuckyBagSampleInfo> luckyBagList) {
        if (mLuckyBag == null) return;
        if (luckyBagList != null && luckyBagList.size() > 0) {
            mLuckyBag.setVisibility(View.VISIBLE);
            boolean show = false;
            // The loop stops at the first type-2 entry. When none is found, show stays false and
            // the fallback drawable loads below.
            for (LiveListData.LuckyBagSampleInfo item : luckyBagList) {
                if (item.getType() == 2) {
                    Glide.with(mLuckyBag).load(R.drawable.ic_lucky_bag_receive_all).into(mLuckyBag);
                    show = true;
                    break;
                }
            }
            if (!show) {
                Glide.with(mLuckyBag).load(R.drawable.ic_lucky_bag_receive).into(mLuckyBag);
            }
            // 开启动画
            mLuckyBag.startAnimation(AnimationUtils.loadAnimation(mLuckyBag.getContext(), R.anim.shake_left_right));
        } else {
            mLuckyBag.setVisibility(View.GONE);
        }
    }
}
