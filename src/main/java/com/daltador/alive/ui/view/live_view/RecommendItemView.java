/*
 * Binds one recommended live-room entry, read from the model's single-item data, onto the card
 * views held by the BaseLiveItemView superclass. bindData fills every field in one pass.
 * bindPayloads takes an Integer flag set from a partial list update, refreshes only the parts
 * whose flag the model reports, and falls back to bindData when the flags are zero. The label,
 * mic/stand and cover rules are written out in both methods, so a change to one rule has to be
 * made in both places.
 */
package com.daltador.alive.ui.view.live_view;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.models.sort_model.LiveListModel;

public class RecommendItemView extends BaseLiveItemView {

    public RecommendItemView(View view) {
        super(view);
    }

    @Override
    public void bindData(LiveListModel data) {
        super.bindData(data);
        HomeSingleModule.LiveSingleList module = data.getSingleItem();
        // When getSingleItem returns null nothing below runs, so a recycled card keeps the
        // previous room's content.
        if (module != null) {
            mTvOnline.setText(String.valueOf(module.getData().getOnline()));
            StringHelper.safeSetText(mTvNickname, module.getData().getUser().getNickname(), (int) My.Device.dpToPx(14));
            // The label frame is shown only for a non-empty label icon URL; hiding it otherwise
            // stops a recycled card from keeping an earlier room's label.
            if (!TextUtils.isEmpty(module.getData().getLb_ico())) {
                mFrameLabel.setVisibility(View.VISIBLE);
                Glide.with(mIvLabel.getContext()).load(module.getData().getLb_ico()).into(mIvLabel);
            } else {
                mFrameLabel.setVisibility(View.GONE);
            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mCardView.getLayoutParams();
            updateLuckyBag(module.getData().getUser_lucky_bag_list());
            // Type 9 shows the mic view and hides the stand icon even when a stand icon URL is
            // present; any other type shows the stand icon only when its URL is non-empty.
            if (module.getData().getType() == 9) {
                mViewMic.setVisibility(View.VISIBLE);
                mIvStand.setVisibility(View.GONE);
            } else {
                mViewMic.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(module.getData().getLt_ico())) {
                    mIvStand.setVisibility(View.VISIBLE);
                    Glide.with(mIvStand.getContext()).load(module.getData().getLt_ico()).into(mIvStand);
                } else {
                    mIvStand.setVisibility(View.GONE);
                }
            }

            // The anchor info row may be absent from the layout, hence the null check, and it is
            // shown only when the helper reports an official account.
            if (mLlAnchorInfo != null) {
                if (HPChatContextHelper.getInstance().isOfficial()) {
                    mLlAnchorInfo.setVisibility(View.VISIBLE);
                    String text = "";
                    // The text starts as the level name when the level is a map key and is empty
                    // otherwise, so an unknown level with cycle type 2 yields a comma followed by
                    // the day title.
                    if (GlobalDef.ANCHOR_LEVEL_MAP.containsKey(module.getData().getAnchorLevel())) {
                        text = GlobalDef.ANCHOR_LEVEL_MAP.get(module.getData().getAnchorLevel());
                    }
                    if (module.getData().getCycleType() == 1) {
                        text += "," + ContextHelper.getString(R.string.live_rank_title_week);
                        // The NR text is visible only for cycle type 1 with isResponsibility
                        // false; every other combination hides it.
                        if (module.getData().isResponsibility()) {
                            mTvNR.setVisibility(View.GONE);
                        } else {
                            mTvNR.setVisibility(View.VISIBLE);
                        }
                    } else if (module.getData().getCycleType() == 2) {
                        text += "," + ContextHelper.getString(R.string.live_rank_title_day);
                        mTvNR.setVisibility(View.GONE);
                    } else {
                        mTvNR.setVisibility(View.GONE);
                    }
                    mTvAnchorInfo.setText(text);
                } else {
                    mLlAnchorInfo.setVisibility(View.GONE);
                }
            }
            params.dimensionRatio = "1:1";
            // The cover loads as a bitmap into a BitmapImageViewTarget, and the placeholder
            // drawable shows while it loads and stays if the load fails.
            Glide.with(mIvCover.getContext())
                    .asBitmap()
                    .load(module.getData().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new BitmapImageViewTarget(mIvCover));
        }
    }

    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        super.bindPayloads(data, payloads);
        // Payloads that are not an Integer are ignored here after the base class has handled them,
        // and a zero flag set means a full rebind.
        if (!(payloads instanceof Integer)) return;
        Integer pflags = (Integer) payloads;
        if (pflags == 0) {
            bindData(data);
            return;
        }
        HomeSingleModule.LiveSingleList module = data.getSingleItem();
        if (module == null) return;

        // Each check refreshes one part: flag 4 the cover, 1 the online count, 8 the nickname,
        // 1024 the mic/stand pair and 512 the label. Several blocks can run for one payload, and
        // lucky bag and anchor info are refreshed only by a full bindData.
        if (data.needUpdate(pflags, 4)) {
            Glide.with(mIvCover.getContext())
                    .asBitmap()
                    .load(module.getData().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new BitmapImageViewTarget(mIvCover));
        }
        if (data.needUpdate(pflags, 1)) {
            mTvOnline.setText(String.valueOf(module.getData().getOnline()));
        }
        if (data.needUpdate(pflags, 8)) {
            StringHelper.safeSetText(mTvNickname, module.getData().getUser().getNickname(), (int) My.Device.dpToPx(14));
        }
        if (data.needUpdate(pflags, 1024)) {
            if (module.getData().getType() == 9) {
                mViewMic.setVisibility(View.VISIBLE);
                mIvStand.setVisibility(View.GONE);
            } else {
                mViewMic.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(module.getData().getLt_ico())) {
                    mIvStand.setVisibility(View.VISIBLE);
                    Glide.with(mIvStand.getContext()).load(module.getData().getLt_ico()).into(mIvStand);
                } else {
                    mIvStand.setVisibility(View.GONE);
                }
            }
        }
        if (data.needUpdate(pflags, 512)) {
            if (!TextUtils.isEmpty(module.getData().getLb_ico())) {
                mFrameLabel.setVisibility(View.VISIBLE);
                Glide.with(mIvLabel.getContext()).load(module.getData().getLb_ico()).into(mIvLabel);
            } else {
                mFrameLabel.setVisibility(View.GONE);
            }
        }
    }
}
