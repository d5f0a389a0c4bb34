/*
 * Renders one row of a live room's heat breakdown: a title, a display value, a coloured progress
 * bar and a tip icon. At construction it builds key-to-title and key-to-description maps from the
 * heats dictionary in HPChatContextHelper, and sizes the bar to the screen. setData looks the row
 * key up in those maps, falling back to the raw key, and picks colours by position. Tapping the
 * tip opens DialogTipSure with the description kept in the icon's tag.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.dialogs.DialogTipSure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveActiveValueView extends LinearLayout implements View.OnClickListener {
    private TextView mTvRate;
    private TextView mTvText;
    private RoundCornerProgressBar mRcProgressBar;
    private ImageView mIvTip;
    private int mWidth;
    private Map<String, String> keyMap;
    private Map<String, String> descMap;
    /**
     * Parallel arrays: each background is the matching bar colour with 0x33 alpha, about 20%
     * opacity.
     */
    private String[] colorProgress = new String[]{"#FC9C64", "#FE80D4", "#B169FF", "#42D0D3", "#cbd8f7"};
    private String[] colorProgressBackground = new String[]{"#33FC9C64", "#33FE80D4", "#33B169FF", "#3342D0D3", "#33cbd8f7"};

    /**
     * Only a Context constructor exists, so the view is created in code rather than inflated from
     * XML.
     */
    public LiveActiveValueView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_active_value, this);
        initView();
        init();
    }

    public void initView() {
        mTvRate = findViewById(R.id.tv_rate);
        mTvText = findViewById(R.id.tv_text);
        mRcProgressBar = findViewById(R.id.progress_bar);
        mIvTip = findViewById(R.id.ivTip);
        mIvTip.setOnClickListener(this);

    }

    public void init() {
        keyMap = new HashMap<>();
        descMap = new HashMap<>();
        List<PreloadModule.LiveHeatsDictBean> list = HPChatContextHelper.getInstance().getHeatsList();
        // With no dictionary both maps stay empty, and every title and tip falls back to the raw
        // key.
        if (list != null) {
            for (PreloadModule.LiveHeatsDictBean bean : list) {
                keyMap.put(bean.getKey(), bean.getTitle());
                descMap.put(bean.getKey(), bean.getDescribe());
            }
        }

        mWidth = My.Device.getDisplayWidthPx();
        ViewGroup.LayoutParams lp = mRcProgressBar.getLayoutParams();
        // The width is the screen minus 120dp; on a 1080 px screen at density 3 that is 1080 - 360
        // = 720 px.
        lp.width = (int) (mWidth - My.Device.dpToPx(120));
        mRcProgressBar.setLayoutParams(lp);
    }


    public void setData(ChatRoomData.LiveHeatsBean.RateListBean data, int position) {
        // The tag carries the tip text to onClick.
        mIvTip.setTag(descMap.get(data.getKey()) == null ? data.getKey() : descMap.get(data.getKey()));
        mTvText.setText(keyMap.get(data.getKey()) == null ? data.getKey() : keyMap.get(data.getKey()));
        mTvRate.setText(data.getDisplay());
        mRcProgressBar.setProgress(data.getRate());

        // Positions 0 to 4 pick their own colour, and any position from 5 up reuses index 0; for
        // example, position 7 gets "#FC9C64". A negative position would index out of bounds.
        if (position >= 5) {
            position = 0;
        }
        mRcProgressBar.setProgressColor(Color.parseColor(colorProgress[position]));

        mRcProgressBar.setProgressBackgroundColor(Color.parseColor(colorProgressBackground[position]));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivTip) {

            Bundle bundle = new Bundle();
            bundle.putString("Message", String.valueOf(view.getTag()));
            bundle.putBoolean("IsCancel", true);
            DialogTipSure dialogTipSure = DialogTipSure.newInstance(bundle);
            dialogTipSure.setObserver(dialogTipSure::dismiss);
            // The context must be an AppCompatActivity for the cast to succeed; the observer only
            // dismisses the dialog.
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialogTipSure, "dialog_tip_sure");
        }
    }
}
