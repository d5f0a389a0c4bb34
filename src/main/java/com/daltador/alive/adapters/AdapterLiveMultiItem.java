/*
 * Binds home-page live entries of two view types, 1 for single and 2 for grid, each tied to its
 * layout by addItemType. Both types go through one shared binding path. It fills name, online
 * count, a square cover, label and stand icons, a mic badge for type 9 rooms, and an anchor info
 * line when HPChatContextHelper reports isOfficial. The constructor also fetches a LanguageService
 * with an empty filter and keeps the account's current app language.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveMultiItem extends BaseMultiItemQuickAdapter<HomeMultiModule.LiveMultiList, BaseViewHolder> {
    /**
     * The app language is read once from the account profile in the constructor.
     */
    private String locale;
    /**
     * This is the LanguageService from CatalogsService, given an empty filter list when it is
     * created.
     */
    private LanguageService catalogs;

    public AdapterLiveMultiItem(List<HomeMultiModule.LiveMultiList> data, IHPAccount HPAccount) {
        // BaseMultiItemQuickAdapter builds each holder from the layout registered for the item's
        // type, so each type in the data needs an addItemType call before views are created.
        super(data);

        addItemType(1,R.layout.layout_live_single_item);
        addItemType(2,R.layout.layout_live_grid_item);

        catalogs = CatalogsService.getService(LanguageService.class)
                .setFilter(new ArrayList<>());
        locale = HPAccount.getProfile().getCurrentAppLanguage();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiModule.LiveMultiList item) {
        // The type is read from the holder, which was created for this position's item type.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            // Both cases run the same body, so both layouts are read through the same view ids.
            // Any other type matches no case and is left unbound.
            case 1:
            case 2:
                StringHelper.safeSetText((TextView) helper.getView(R.id.tvName),
                        item.getData().getUser().getNickname(),
                        (int) My.Device.dpToPx(14)
                );
                helper.setText(R.id.tvOnline,String.valueOf(item.getData().getOnline()));
                CardView cardView = helper.getView(R.id.cardRoot);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
                // A 1:1 ratio makes single and grid cards square. It takes effect when the params
                // are set back on the card after the anchor section.
                layoutParams.dimensionRatio = "1:1";
                View containerLabel = helper.getView(R.id.containerLabel);
                ImageView ivLabel = helper.getView(R.id.ivLabel);
                // The label container is hidden when there is no label URL, so a recycled card
                // drops the previous room's label.
                if (!TextUtils.isEmpty(item.getData().getLb_ico())) {
                    containerLabel.setVisibility(View.VISIBLE);
                    Glide.with(ivLabel.getContext())
                            .load(item.getData().getLb_ico())
                            .into(ivLabel);
                } else {
                    containerLabel.setVisibility(View.GONE);
                }
                ImageView ivStand = helper.getView(R.id.ivStand);
                View llMic = helper.getView(R.id.llMic);
                // Type 9 shows the mic indicator and hides the stand icon even when a stand URL is
                // present. Other types show the stand icon only for a non-empty URL.
                if (item.getData().getType() == 9) {
                    llMic.setVisibility(View.VISIBLE);
                    ivStand.setVisibility(View.GONE);
                } else {
                    llMic.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getData().getLt_ico())) {
                        ivStand.setVisibility(View.VISIBLE);
                        Glide.with(ivStand.getContext())
                                .load(item.getData().getLt_ico())
                                .into(ivStand);

                    } else {
                        ivStand.setVisibility(View.GONE);
                    }
                }
                //主播徽标信息
                View llAnchorInfo = helper.getView(R.id.llAnchorInfo);
                // getView returns null when the layout has no anchor block, and in that case the
                // whole section is skipped.
                if (llAnchorInfo!=null){
                    if (HPChatContextHelper.getInstance().isOfficial()){
                        TextView tvAnchorInfo = helper.getView(R.id.tvAnchorInfo);
                        TextView tvNR = helper.getView(R.id.tvNR);
                        llAnchorInfo.setVisibility(View.VISIBLE);
                        // The text is the level name from ANCHOR_LEVEL_MAP followed by ",period".
                        // For example, a known level with cycle type 1 gives "level,weekly title".
                        // An unknown level with cycle type 2 gives ",daily title", and any other
                        // cycle type leaves only the level name or "".
                        String str = "";
                        if (GlobalDef.ANCHOR_LEVEL_MAP.containsKey(item.getData().getAnchorLevel())){
                            str = GlobalDef.ANCHOR_LEVEL_MAP.get(item.getData().getAnchorLevel());
                        }
                        // tvNR is shown only for weekly (cycle type 1) entries whose
                        // isResponsibility is false.
                        if (item.getData().getCycleType()==1){
                            str += ","+ ContextHelper.getString(R.string.live_rank_title_week);
                            if (item.getData().isResponsibility()){
                                tvNR.setVisibility(View.GONE);
                            }else {
                                tvNR.setVisibility(View.VISIBLE);
                            }
                        }else if (item.getData().getCycleType()==2){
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
                // Setting the params back requests a layout pass, which applies the dimensionRatio
                // change made above.
                cardView.setLayoutParams(layoutParams);
                ImageView ivCover = helper.getView(R.id.ivCover);
                // The cover loads as a still bitmap through BitmapImageViewTarget, and the live
                // placeholder is shown while loading and when the load fails.
                Glide.with(ivCover.getContext())
                        .asBitmap()
                        .load(item.getData().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(ivCover));
                break;
        }
    }
}
