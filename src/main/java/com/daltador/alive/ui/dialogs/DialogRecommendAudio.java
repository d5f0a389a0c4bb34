/*
 * Shows a centered, full-width card recommending one live stream, built from a LiveListData handed
 * to newInstance. initControls binds the cover image, close icon and OK button, and makes the
 * dialog their click listener. init then loads the cover. onClick either closes the card, or logs
 * a room-entry event, opens ActivityLivePlay for the stream and closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogRecommendAudio extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_recommend_audio";
    private ImageView ivCover;
    private ImageView ivClose;
    private TextView btnOk;
    /**
     * Set only by newInstance; init and the OK branch of onClick both read it.
     */
    private LiveListData infoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_audio;
    }

    @Override
    protected void initControls(View view) {
        ivClose = view.findViewById(R.id.ivClose);
        ivCover = view.findViewById(R.id.ivCover);
        btnOk = view.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // With no stream data, for example when the dialog is built with the default constructor
        // instead of newInstance, it closes before any image is loaded.
        if (infoBean == null) {
            dismiss();
            return;
        }
        // The cover is preferred and the streamer's avatar is used when the cover is null or
        // empty. Both paths show ic_live_placeholder while loading and on a failed load.
        if (!TextUtils.isEmpty(infoBean.getCover())) {
            Glide.with(ivCover).load(infoBean.getCover()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivCover);
        } else {
            Glide.with(ivCover).load(infoBean.getUser().getAvatar()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivCover);
        }
    }

    public static DialogRecommendAudio newInstance(LiveListData infoBean) {
        DialogRecommendAudio dialogFragment = new DialogRecommendAudio();
        dialogFragment.infoBean = infoBean;
        return dialogFragment;
    }

    /**
     * Runs on each start, so the window is re-centered, given a transparent background and
     * stretched to screen width, with its height wrapping the content.
     */
    @Override
    public void onStart() { // 设置宽度为屏宽  设置背景透明
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivClose) {
            dismiss();

        } else if (i == R.id.btnOk){
            {
                JSONObject eventMap = new JSONObject();
                try {
                    // room_entry 1 marks entry from this dialog, while DialogRecommendLiveCard
                    // sends 2. If a put throws, the event is still sent with whatever keys were
                    // already added.
                    eventMap.put("room_entry", 1);
                    eventMap.put("live_uid", infoBean.getUid());
                } catch (JSONException e) {
                }
                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.enterLiveRoomEventId, eventMap.toString(), "");
            }
            // The play intent is built from the stream's play_flv, uid and cover, and the card
            // dismisses itself right after the player is launched.
            startActivityWithTransition(aty -> ActivityLivePlay.createIntent(getContext(), infoBean.getPlay_flv(), infoBean.getUid(), infoBean.getCover()));
            dismiss();
        }
    }
}
