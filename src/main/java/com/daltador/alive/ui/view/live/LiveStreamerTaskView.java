/*
 * Shows a streamer's live task as two title/value pairs: streamed minutes against the mission's
 * target, and the value received. Titles are worded by the mission's cycle length, and the unit is
 * picked by app language. setData fills everything and stores the mission link, while updateDate
 * refreshes only the two values, so setData must run first for titles and link. getUrl then adds
 * the session token to the stored link. Visibility is handed to ViewVisibleHelper with this view's
 * SELF_NEED flag and the LIMIT mask.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.ViewVisibleHelper;

public class LiveStreamerTaskView extends LinearLayout {

    /**
     * Bit flags passed to ViewVisibleHelper; their values are 2, 4, 16, 32 and 8, so each sets a
     * distinct bit.
     */
    public static final int SIMPLE = 1 << 1;
    public static final int VIDEO_CHAT = 1 << 2;
    public static final int PK = 1 << 4;
    public static final int MULTI_PK = 1 << 5;
    public static final int SELF_NEED = 1 << 3;

    /**
     * OR of all five flags: 2 | 4 | 32 | 16 | 8 = 62.
     */
    public static final int LIMIT = SIMPLE | VIDEO_CHAT | MULTI_PK | PK | SELF_NEED;


    private TextView mTvTitle1;
    private TextView mTvTitle2;
    private TextView mTvValue1;
    private TextView mTvValue2;

    /**
     * Mission link stored by setData and read by getUrl; it stays null until setData receives a
     * mission.
     */
    private String url;

    public LiveStreamerTaskView(Context context) {
        this(context, null);
    }

    public LiveStreamerTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStreamerTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_steamer_task, this);
        mTvTitle1 = findViewById(R.id.tvItemTitle1);
        mTvTitle2 = findViewById(R.id.tvItemTitle2);
        mTvValue1 = findViewById(R.id.tvItemValue1);
        mTvValue2 = findViewById(R.id.tvItemValue2);
        // Starts hidden until setData or updateDate pass the visibility decision on.
        setVisibility(GONE);
    }

    public void setData(LiveMission liveMission) {
        // Visibility depends only on whether the LiveMission exists, so an outer object with a
        // null mission still counts as present while the fields below stay unchanged.
        ViewVisibleHelper.setVisible(this, SELF_NEED, LIMIT, liveMission != null);
        if (liveMission == null || liveMission.getMission() == null) {
            return;
        }
        this.url = liveMission.getMission().getUrl();
        // Shows progress as done/target: for example, 30 done of 60 gives "30/60", and setSpan
        // colors the leading "30".
        mTvValue1.setText(setSpan(liveMission.getTask_minute() + "/" + liveMission.getMission().getTask_minute(), String.valueOf(liveMission.getTask_minute())));
        mTvValue2.setText(String.valueOf(liveMission.getTask_value()));
        // The English unit is the default; the app language, compared case-insensitively, swaps it
        // for the zh-cn, ar or vi unit.
        String unit = liveMission.getMission().getUnit_en();
        if (HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("zh-cn")) {
            unit = liveMission.getMission().getUnit_zh_cn();
        } else if (HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("ar")) {
            unit = liveMission.getMission().getUnit_ar();
        } else if (HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("vi")) {
            unit = liveMission.getMission().getUnit_vi();
        }
        // A cycle of 1 or less is worded as today; a longer cycle such as 7 is formatted into
        // day_format3 with that number.
        mTvTitle2.setText(String.format(ContextHelper.getString(R.string.value_received),
                unit, liveMission.getMission().getCycle() <= 1 ? ContextHelper.getString(R.string.date_today) : String.format(ContextHelper.getString(R.string.day_format3), liveMission.getMission().getCycle())));
        mTvTitle1.setText(String.format(ContextHelper.getString(R.string.stream_duration),
                liveMission.getMission().getCycle() <= 1 ? ContextHelper.getString(R.string.date_today) : String.format(ContextHelper.getString(R.string.day_format3), liveMission.getMission().getCycle())));
    }

    public void updateDate(LiveMission liveMission) {
        ViewVisibleHelper.setVisible(this, SELF_NEED, LIMIT, liveMission != null);
        if (liveMission == null || liveMission.getMission() == null) {
            return;
        }
        // Refreshes only the numbers and keeps the titles, unit and link from the last setData.
        mTvValue1.setText(setSpan(liveMission.getTask_minute() + "/" + liveMission.getMission().getTask_minute(), String.valueOf(liveMission.getTask_minute())));
        mTvValue2.setText(String.valueOf(liveMission.getTask_value()));
    }

    /**
     * Colors the first replace.length() characters of text, so replace must be a prefix of text,
     * as both callers build it.
     */
    public SpannableStringBuilder setSpan(String text, String replace) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange45)), 0, replace.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置开头部分文字的颜色
        return ssb;
    }

    public String getUrl() {
        String url = this.url;
        // Adds the session token as a query parameter, joining with & when the link already has a
        // query and with ? otherwise; setData must have stored a link first.
        return url.contains("?") ? url + "&token=" + HPChatContextHelper.getInstance().getToken() : url + "?token=" + HPChatContextHelper.getInstance().getToken();
    }
}
