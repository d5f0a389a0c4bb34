/*
 * Binds one live-room entry, read from the model's multi-item data, onto the card views of
 * BaseLiveItemView. bindData sets every field, including a weekly-star badge and a 1:1 card ratio
 * that it applies through setLayoutParams. bindPayloads takes an Integer flag set, reruns only the
 * blocks whose flag the model reports, and rebinds fully when the flags are zero. The mic/stand,
 * label and cover rules are written out in both methods and must be changed together.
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
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.models.sort_model.LiveListModel;

public class SingleItemView extends BaseLiveItemView {

    public SingleItemView(View view) {
        super(view);
    }

    @Override
    public void bindData(LiveListModel data) {
        super.bindData(data);
        HomeSubModule.LiveSingleList module = data.getMultiItem();
        // Nothing below runs for a null multi item, so a recycled card keeps the previous room's
        // content.
        if (module != null) {
            mTvOnline.setText(String.valueOf(module.getData().getOnline()));
            StringHelper.safeSetText(mTvNickname, module.getData().getUser().getNickname(), (int) My.Device.dpToPx(14));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mCardView.getLayoutParams();
            // The ratio is written into the existing params object here, but it is pushed back
            // with setLayoutParams only further down, after the visibility changes, which makes
            // the card lay out again as a square.
            params.dimensionRatio = "1:1";

            // The label frame shows only for a non-empty label icon URL and is hidden otherwise,
            // so a recycled card does not keep an old label.
            if (!TextUtils.isEmpty(module.getData().getLb_ico())) {
                mFrameLabel.setVisibility(View.VISIBLE);
                Glide.with(mIvLabel.getContext()).load(module.getData().getLb_ico()).into(mIvLabel);
            } else {
                mFrameLabel.setVisibility(View.GONE);
            }
            updateLuckyBag(module.getData().getUser_lucky_bag_list());
            // Type 9 shows the mic view and hides the stand icon whatever its URL; other types
            // show the stand icon only when its URL is non-empty.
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
            // The weekly-star view may be missing from the layout, so both branches check for null
            // before setting its visibility.
            if (module.getData().isIs_weekly_star()) {
                if (mViewWeeklyStar != null) mViewWeeklyStar.setVisibility(View.VISIBLE);
            } else {
                if (mViewWeeklyStar != null) mViewWeeklyStar.setVisibility(View.GONE);
            }
            // The anchor info row is optional in the layout and is shown only for an official
            // account. Its text is the level name when the level is a map key, or empty, plus a
            // comma and the week or day title for cycle types 1 and 2.
            if (mLlAnchorInfo != null) {
                if (HPChatContextHelper.getInstance().isOfficial()) {
                    mLlAnchorInfo.setVisibility(View.VISIBLE);
                    String text = "";
                    if (GlobalDef.ANCHOR_LEVEL_MAP.containsKey(module.getData().getAnchorLevel())) {
                        text = GlobalDef.ANCHOR_LEVEL_MAP.get(module.getData().getAnchorLevel());
                    }
                    // NR becomes visible only for cycle type 1 when isResponsibility is false; all
                    // other cases hide it.
                    if (module.getData().getCycleType() == 1) {
                        text += "," + ContextHelper.getString(R.string.live_rank_title_week);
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
            mCardView.setLayoutParams(params);
            // The cover is loaded as a bitmap, with the placeholder drawable shown while loading
            // and kept if the load fails.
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
        // Non-Integer payloads are ignored after the base class sees them, and a zero flag set
        // triggers a full bindData.
        if (!(payloads instanceof Integer)) return;
        Integer pflags = (Integer) payloads;
        if (pflags == 0) {
            bindData(data);
            return;
        }
        HomeSubModule.LiveSingleList module = data.getMultiItem();
        if (module == null) return;

        // Flag 4 reloads the cover, 1 the online count, 8 the nickname, 256 the card ratio, 1024
        // the mic/stand pair and 512 the label. Lucky bag, weekly star and anchor info change only
        // through a full bind.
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
            // Here the nickname is set directly, without the 14dp value that bindData passes to
            // StringHelper.safeSetText.
            mTvNickname.setText(module.getData().getUser().getNickname());
        }
        if (data.needUpdate(pflags, 256)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mCardView.getLayoutParams();
            // The square ratio is applied again and the params are reassigned so that the layout
            // picks up the change.
            params.dimensionRatio = "1:1";
            mCardView.setLayoutParams(params);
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
