package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_live.RemoteImageSpan2;
import com.daltador.chat.helpers.RoomPartyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RoomBroadcastItemView extends FrameLayout {
    private ImageView mIvAvatar;
    private ImageView mIvGift;
    private TextView mTvSendNickname;
    private TextView mTvReceiveNickname;
    private TextView mTvGiftName;
    private TextView mTvGiftNum;
    private TextView mTvText;
    private View mViewAction;
    private View mNormalContainer;
    private View mLuckContainer;
    private LiveIcoLayout mViewIco;
    private LiveLevelLayout mViewLevel;

    private int mWidth;
    private ObjectAnimator itemAnim;

    private boolean isMysterious;

    public RoomBroadcastItemView(Context context) {
        this(context, null);
    }

    public RoomBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_broadcast_item, this);

        mTvText = findViewById(R.id.tv_text);
        mViewAction = findViewById(R.id.viewAction);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mIvGift = findViewById(R.id.ivGift);
        mTvSendNickname = findViewById(R.id.tvSendNickname);
        mTvReceiveNickname = findViewById(R.id.tvReceiveNickname);
        mTvGiftName = findViewById(R.id.tvGiftName);
        mTvGiftNum = findViewById(R.id.tvGiftNum);
        mNormalContainer = findViewById(R.id.normalContainer);
        mLuckContainer = findViewById(R.id.luckContainer);
        mViewIco = findViewById(R.id.viewIco);
        mViewLevel = findViewById(R.id.viewLevel);
    }

    private void initEvents() {
        mViewAction.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(getTag()), ((isMysterious))));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();

        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData data) {
        if (getVisibility() != VISIBLE) {
            isMysterious = false;
            if(data.getSend().getSetting() != null){
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            if(data.getType() == RoomPartyType.GIFT_OVERALL){
                mNormalContainer.setVisibility(View.VISIBLE);
                mLuckContainer.setVisibility(View.GONE);

                setTag(String.valueOf(data.getSend().getUid()));
                mViewIco.bindData(data.getSend().getIco_list());
                mViewLevel.init(data.getSend().getGrade());
                mTvSendNickname.setText(data.getSend().getNickname());
                mTvReceiveNickname.setText(data.getReceive().getNickname());
                mTvGiftName.setText(data.getGift().getName());

                mTvGiftNum.setText(String.format(ContextHelper.getString(R.string.x_format), data.getGift().getNumber()));
                Glide.with(this)
                        .load(data.getSend().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(mIvAvatar);

                Glide.with(this)
                        .load(data.getGift().getImage())
                        .into(mIvGift);
            } else {
                mNormalContainer.setVisibility(View.GONE);
                mLuckContainer.setVisibility(View.VISIBLE);

                setTag(String.valueOf(data.getSend().getUid()));

                StringBuilder rewardText = new StringBuilder();

                List<String> colorList = new ArrayList<>();

                for(ChatRoomData.GiftBean.RewardListBean bean : data.getGift().getReward_list()) {
                    String multiple = String.format(ContextHelper.getString(R.string.prize_multi), bean.getMultiple());
                    String times = String.format(ContextHelper.getString(R.string.prize_times), bean.getNumber());

                    rewardText.append(String.format(ContextHelper.getString(R.string.live_broadcast_prize), multiple, times) + ",");
                }

                String name;

                if (data.getSend().isBeautiful()) {
                    if (isMysterious) {
                        if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(data.getSend().getUid()))) {
                            name = String.format(Locale.US, "(%d) %s", data.getSend().getUidx(), data.getSend().getNickname());
                        } else {
                            name = String.format(Locale.US, "%s", data.getSend().getNickname());
                        }
                    } else {
                        name = String.format(Locale.US, "(%d) %s", data.getSend().getUidx(), data.getSend().getNickname());
                    }
                } else {
                    name = data.getSend().getNickname();
                }

                if (data.getSend().getIco_list() != null && !data.getSend().getIco_list().isEmpty()) {
                    StringBuilder builder = new StringBuilder();

                    for (String ico : data.getSend().getIco_list()) {
                        builder.append(" [");
                        builder.append(ico);
                        builder.append("] ");
                    }

                    builder.append(name);

                    name = builder.toString();
                }

                colorList.add(name);

                String text = String.format(ContextHelper.getString(R.string.live_broadcast_content),
                        name, data.getGift().getName(), rewardText.toString());

                if (text.endsWith(",")) {
                    text = text.substring(0, text.length() - 1);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder(text);

                String finalText = text;

                for(String str : colorList) {

                    builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow15)),
                            finalText.indexOf(str), finalText.indexOf(str) + str.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                colorList.clear();

                if (data.getSend().getIco_list() != null && !data.getSend().getIco_list().isEmpty()) {
                    for (String ico : data.getSend().getIco_list()) {
                        int start = builder.toString().indexOf("[" + ico + "]");
                        builder.setSpan(
                                new RemoteImageSpan2(ico, R.drawable.ic_flag_bot_big, new Point((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16)), getContext(), () -> mTvText.postInvalidate()),
                                start,
                                start + ("[" + ico + "]").length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }

                mTvText.setText(builder);
            }

            itemAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            itemAnim.setStartDelay(2000);
            itemAnim.setDuration(200);
            itemAnim.setInterpolator(new LinearInterpolator());
            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);

                    setAlpha(1f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            setVisibility(VISIBLE);
            itemAnim.start();
            return true;
        } else {
            return false;
        }
    }

    public void reset() {
        if (itemAnim != null) {
            itemAnim.end();
        }

        setVisibility(GONE);
    }
}
