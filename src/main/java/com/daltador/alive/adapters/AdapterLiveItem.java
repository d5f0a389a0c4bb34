package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.My;

import java.util.List;

/**
 * Binds one live room card. A spanCount of 1 picks the single-column layout, and any other value
 * picks the grid layout.
 */
public class AdapterLiveItem extends BaseQuickAdapter<LiveListData, BaseViewHolder> {
    private int wRatio;
    private int hRatio;
    private int spanCount;
    public AdapterLiveItem(List<LiveListData> data, int spanCount, IHPAccount HPAccount) {
        super(spanCount==1?R.layout.layout_live_single_item:R.layout.layout_live_grid_item, data);
        this.spanCount = spanCount;
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveListData item) {
        // The nickname goes through safeSetText with a size of 14dp converted to pixels.
        StringHelper.safeSetText((TextView) helper.getView(R.id.tvName), item.getUser().getNickname(), (int) My.Device.dpToPx(14));
        helper.setText(R.id.tvOnline,item.getOnline__str());
        View view = helper.getView(R.id.cardRoot);
        // The card is forced to be square. The edited params are set back on the view further down
        // so the ratio takes effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.dimensionRatio = "1:1";
        View containerLabel = helper.getView(R.id.containerLabel);
        ImageView ivLabel = helper.getView(R.id.ivLabel);
        // The label container is hidden when there is no icon URL, so recycled cards lose the old
        // label.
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
        // Rooms of type 9 show the mic indicator and never the stand icon. Other types show the
        // stand icon only when its URL is not empty.
        if (item.getType()==9){
            llMic.setVisibility(View.VISIBLE);
            ivStand.setVisibility(View.GONE);
        }else {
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
        // Setting the params again causes a new layout pass, so the 1:1 ratio set above is
        // applied.
        view.setLayoutParams(layoutParams);
        ImageView ivCover = helper.getView(R.id.ivCover);
        // The cover is loaded as a bitmap. The placeholder is also shown when loading fails.
        Glide.with(ivCover.getContext())
                .asBitmap()
                .load(item.getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(ivCover));

        //主播徽标信息
        View llAnchorInfo = helper.getView(R.id.llAnchorInfo);
        // Only some layouts contain llAnchorInfo, so the view can be null here.
        if (llAnchorInfo!=null){
            if (HPChatContextHelper.getInstance().isOfficial()){
                TextView tvAnchorInfo = helper.getView(R.id.tvAnchorInfo);
                TextView tvNR = helper.getView(R.id.tvNR);
                llAnchorInfo.setVisibility(View.VISIBLE);
                // The text starts empty when the level is not in the map. For example, level "A"
                // with cycle 1 gives "A,<week title>", and an unknown level with cycle 2 gives
                // ",<day title>".
                String str = "";
                if (GlobalDef.ANCHOR_LEVEL_MAP.containsKey(item.getAnchorLevel())){
                    str = GlobalDef.ANCHOR_LEVEL_MAP.get(item.getAnchorLevel());
                }
                // tvNR is shown only for the weekly cycle when isResponsibility is false. Every
                // other branch hides it, so a recycled card does not keep it.
                if (item.getCycleType()==1){
                    str += ","+ContextHelper.getString(R.string.live_rank_title_week);
                    if (item.isResponsibility()){
                        tvNR.setVisibility(View.GONE);
                    }else {
                        tvNR.setVisibility(View.VISIBLE);
                    }
                }else if (item.getCycleType()==2){
                    str += ","+ContextHelper.getString(R.string.live_rank_title_day);
                    tvNR.setVisibility(View.GONE);
                } else {
                    tvNR.setVisibility(View.GONE);
                }
                tvAnchorInfo.setText(str);
            } else {
                llAnchorInfo.setVisibility(View.GONE);
            }
        }
    }

    public int getWRatio() {
        return wRatio;
    }

    public void setWRatio(int wRatio) {
        this.wRatio = wRatio;
    }

    public int getHRatio() {
        return hRatio;
    }

    public void setHRatio(int hRatio) {
        this.hRatio = hRatio;
    }
}
