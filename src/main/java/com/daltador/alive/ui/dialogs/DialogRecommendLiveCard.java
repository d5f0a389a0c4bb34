/*
 * Shows a centered recommendation card for one live room over a dimmed screen, using a
 * LiveOneModule.InfoBean passed to newInstance. initControls binds the views and wires the enter
 * and close controls. init fills in the cover, nickname, gender icon and live tag. onClick either
 * logs a room-entry event and opens ActivityLivePlay, or just closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogRecommendLiveCard extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_recommend_live_card";
    private FrameLayout mFlLive;
    private ImageView mIvCover;
    private TextView mTvNickName;
    private ImageView mIvGender;
    private TextView mTvEnter;
    private ImageView mIvClose;
    private ImageView ivLiveTag;



    /**
     * Set only by newInstance; a null value makes init close the dialog at once.
     */
    private LiveOneModule.InfoBean infoBean;
    private String liveAvatar;
    private String url;
    private int liveUid;

    public DialogRecommendLiveCard() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_live_card;
    }

    @Override
    protected void initControls(View view) {
        mFlLive = view.findViewById(R.id.flLive);
        mIvCover = view.findViewById(R.id.ivCover);
        mTvNickName = view.findViewById(R.id.tvNickName);
        mIvGender = view.findViewById(R.id.ivGender);
        mTvEnter = view.findViewById(R.id.tvEnter);
        mIvClose = view.findViewById(R.id.ivClose);
        ivLiveTag = view.findViewById(R.id.ivLiveTag);

        mTvEnter.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }


    @Override
    protected void init() {
        if (infoBean == null) {
            dismiss();
            return;
        }
        // Without a cover URL the image view keeps its layout default, because unlike
        // DialogRecommendAudio there is no avatar fallback.
        if (!TextUtils.isEmpty(infoBean.getCover())) {
            Glide.with(mIvCover).load(infoBean.getCover()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(mIvCover);
        }

        // Nickname, gender icon and live tag are all skipped when the user object is missing,
        // leaving those views as the layout defines them.
        if (infoBean.getUser() != null){
            mTvNickName.setText(infoBean.getUser().getNickname());

            int defaultRes = R.drawable.ic_gender_boy;
            // Gender 1 maps to the boy icon, 2 to the girl icon, and any other value, such as 0,
            // to the no-gender icon, so the initial value of defaultRes is always replaced.
            if (infoBean.getUser().getGender() == 1) {
                defaultRes = R.drawable.ic_gender_boy;
            } else if (infoBean.getUser().getGender() == 2) {
                defaultRes = R.drawable.ic_gender_girl;
            } else {
                defaultRes = R.drawable.ic_settings_no_gender;
            }
            mIvGender.setImageBitmap(UILHelper.loadImage(defaultRes));

            Glide.with(ivLiveTag).load(R.drawable.recommend_live_tag).into(ivLiveTag);
        }
    }

    public static DialogRecommendLiveCard newInstance(LiveOneModule.InfoBean infoBean) {
        DialogRecommendLiveCard dialogFragment = new DialogRecommendLiveCard();
        dialogFragment.infoBean = infoBean;
        return dialogFragment;
    }




    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvEnter) {
            {
                JSONObject eventMap = new JSONObject();
                try {
                    // room_entry 2 tells this card apart from the audio recommendation dialog,
                    // which sends 1. A JSONException is ignored and the event goes out with the
                    // keys already added.
                    eventMap.put("room_entry", 2);
                    eventMap.put("live_uid", infoBean.getUid());
                } catch (JSONException e) {
                }
                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.enterLiveRoomEventId, eventMap.toString(), "");
            }
            // The intent takes play_flv, uid and cover from infoBean. The dialog dismisses itself
            // once the player activity has been started.
            startActivityWithTransition(act -> ActivityLivePlay.createIntent(getContext(), infoBean.getPlay_flv(), infoBean.getUid(), infoBean.getCover()));
            dismiss();
        } else if (i == R.id.ivClose) {
            dismiss();
        }

    }

    /**
     * Only centering, a transparent background and a 0.8 dim of the screen behind are applied
     * here. No setLayout call is made, so the window size is left as it is.
     */
    @Override
    public void onStart() { // 设置背景透明
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setDimAmount(0.8f);
        }
    }
}
