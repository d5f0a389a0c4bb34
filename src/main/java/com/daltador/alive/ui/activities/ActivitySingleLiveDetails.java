/*
 * Shows the figures of one live session for a user and date range. onInitialize reads the user id,
 * system number and dates from the launch intent (the keys createIntent writes), binds the views,
 * then attaches the ClubsLiveViewModel observer before asking the model to load data with
 * rinCianLiveAll. When the LiveData emits, the observer writes each record's fields into the text
 * views. The back view finishes the screen with a transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;

import java.util.List;

/**
 * Reached through createIntent, so the extra keys used there must stay in step with those read in
 * onInitialize.
 */
public class ActivitySingleLiveDetails extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Read from the "sId" extra; 0 when that extra is absent.
     */
    private int sId;    //系统编号
    private String uid; //用户ID
    /**
     * dateFrom and dateTo are null when their extras are missing; they are then passed to the view
     * model as null and shown as "null" in tvDate.
     */
    private String dateFrom;    //开始时间
    private String dateTo;      //结束时间

    private TextView tvDate;    //选择开始时间-结束时间
    private TextView tvLiveTime;    //直播时长
    private TextView tvNewGuardians;    //新守护
    private TextView tvGiftCharm;   //礼物魅力
    private TextView tvNewFollowers;    //新的关注数
    private TextView tvGifters; //礼物者
    private TextView tvViewers; //观众
    private TextView tvLiveStreaming;   //直播中换取的礼物
    private TextView tvGiftCharmN;  //礼物魅力n
    private TextView tvLuckyGiftCharm;  //幸运礼物魅力
    private TextView tvLuxuryGiftCharm; //奢侈礼物魅力
    private TextView tvSpecialGiftCharm;    //特别礼物魅力

    private ClubsLiveViewModel model;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_single_live_details);

        // Without an intent the fields keep their defaults, 0 and null, and are still sent to the
        // view model below.
        if (getIntent() != null) {
            this.sId = getIntent().getIntExtra("sId", 0);
            this.uid = getIntent().getStringExtra("Id");
            this.dateFrom = getIntent().getStringExtra("DateFrom");
            this.dateTo = getIntent().getStringExtra("DateTo");
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        LinearLayout viewTop = (LinearLayout) findViewById(R.id.viewTop);
        ImageView viewBack = (ImageView) findViewById(R.id.viewBack);

        tvDate = (TextView) findViewById(R.id.tvDate);
        tvLiveTime = (TextView) findViewById(R.id.tvLiveTime);
        tvNewGuardians = (TextView) findViewById(R.id.tvNewGuardians);
        tvGiftCharm = (TextView) findViewById(R.id.tvGiftCharm);
        tvNewFollowers = (TextView) findViewById(R.id.tvNewFollowers);
        tvGifters = (TextView) findViewById(R.id.tvGifters);
        tvViewers = (TextView) findViewById(R.id.tvViewers);
        tvLiveStreaming = (TextView) findViewById(R.id.tvLiveStreaming);
        tvGiftCharmN = (TextView) findViewById(R.id.tvGiftCharmN);
        tvLuckyGiftCharm = (TextView) findViewById(R.id.tvLuckyGiftCharm);
        tvLuxuryGiftCharm = (TextView) findViewById(R.id.tvLuxuryGiftCharm);
        tvSpecialGiftCharm = (TextView) findViewById(R.id.tvSpecialGiftCharm);

        ((LinearLayout.LayoutParams) viewTop.getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(this);

        viewBack.setOnClickListener(this);

        // The observer is attached before the request is sent, so the result of rinCianLiveAll
        // reaches the views through initObserve.
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        initObserve();

        // With dateFrom "A" and dateTo "B" the label reads "A-B".
        tvDate.setText(dateFrom + "-" + dateTo);

        model.rinCianLiveAll(uid, sId, dateFrom, dateTo);
    }

    /**
     * Connects the model's live data to the text views; it does nothing while model is null, so it
     * must be called after model is assigned.
     */
    private void initObserve() {
        if (model != null) {
            model.anchorDetailsMutableLiveData.observe(this, result -> {
                if (result != null) {
                    // getInfoBean() and getRecords() are used without null checks, so a non-null
                    // result must carry both.
                    List<AnchorEarningsRecordModule.InfoBean.ListBean> retRecords = result.getInfoBean().getRecords();
                    // Every record writes into the same views, so after a list of three records
                    // only the third record's values stay visible; an empty list leaves the views
                    // unchanged.
                    for (int i = 0; i < retRecords.size(); i++) {
                        AnchorEarningsRecordModule.InfoBean.ListBean anchorDetails = retRecords.get(i);
                        // The minute count is turned into display text by TimeConverter.
                        String start_time_day = TimeConverter.convertMinutesToTime(anchorDetails.getMinute());
                        tvLiveTime.setText(start_time_day);

                        // Counts are turned into text by concatenating with an empty string; charm
                        // amounts below go through StringUtils.formatNumber with 2 as the second
                        // argument.
                        String credits = "" + anchorDetails.getGuard_credits();
                        tvNewGuardians.setText(credits);

                        String gift_price = StringUtils.formatNumber(anchorDetails.getCredits(), 2);
                        tvGiftCharm.setText(gift_price);

                        String new_fans = "" + anchorDetails.getFans();
                        tvNewFollowers.setText(new_fans);

                        String gift_number = "" + anchorDetails.getGift_person();
                        tvGifters.setText(gift_number);

                        String gift_viewers = "" + anchorDetails.getPerson();
                        tvViewers.setText(gift_viewers);

                        String gift_water = StringUtils.formatNumber(anchorDetails.getGift_water(), 2);
                        tvLiveStreaming.setText(gift_water);

                        // tvGiftCharmN shows the same credits value as tvGiftCharm.
                        String gift_price1 = StringUtils.formatNumber(anchorDetails.getCredits(), 2);
                        tvGiftCharmN.setText(gift_price1);

                        String Lucky_gift_price = StringUtils.formatNumber(anchorDetails.getLucky_credits(), 2);
                        tvLuckyGiftCharm.setText(Lucky_gift_price);

                        String luxury_gift_price = StringUtils.formatNumber(anchorDetails.getLuxury_credits(), 2);
                        tvLuxuryGiftCharm.setText(luxury_gift_price);

                        String deluxe_gift_price = StringUtils.formatNumber(anchorDetails.getDeluxe_credits(), 2);
                        tvSpecialGiftCharm.setText(deluxe_gift_price);
                    }
                }
            });
        }
    }

    /**
     * Builds the launch intent; "Id", "sId", "DateFrom" and "DateTo" are the keys onInitialize
     * reads back.
     */
    public static Intent createIntent(Context context, String uid, int sId, String dateFrom, String dateTo) {
        Intent intent = new Intent(context, ActivitySingleLiveDetails.class);
        intent.putExtra("Id", uid);
        intent.putExtra("sId", sId);
        intent.putExtra("DateFrom", dateFrom);
        intent.putExtra("DateTo", dateTo);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the back view is handled; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.viewBack:
                finishWithTransition();
                break;
        }
    }
}
