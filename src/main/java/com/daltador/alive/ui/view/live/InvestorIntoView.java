/*
 * Shows a sender's entrance banner for a chat-room message. startAnim fills the avatar, nickname,
 * level, icon row and a sentence built from the sender's car id. It then slides the whole view in
 * from beyond the screen edge, holds it, and slides it out the other side. Visibility doubles as
 * the busy flag: the view is GONE while idle, becomes VISIBLE when the entrance slide starts, and
 * goes GONE again when the exit slide ends, so a call made mid-show is refused with false. The uid
 * kept in the view tag links startAnim to the avatar click, and reset ends any running slide and
 * hides the view.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvestorIntoView extends FrameLayout {


    private ImageView mIvAvatar;
    private TextView mTvText;
    private TextView mTvNickname;
    private LiveIcoLayout mIcoLayout;
    private LiveLevelLayout mViewLevel;
    private AnimatorSet animatorSet;
    private int mWidth;
    /**
     * Key-to-label maps for vehicle names and actions, filled from string resources in init.
     */
    private Map<String, String> mKeyMapDo;
    private Map<String, String> mKeyMapName;
    private boolean isMysterious;

    public InvestorIntoView(Context context) {
        this(context, null);
    }

    public InvestorIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestorIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_investor_into, this);
        mTvText = findViewById(R.id.tv_text);
        mTvNickname = findViewById(R.id.tv_nickname);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIcoLayout = findViewById(R.id.viewIco);
        mViewLevel = findViewById(R.id.viewLevel);
    }

    private void initEvents() {
        // Reads the uid from the view tag set by startAnim; before any show the tag is null and
        // String.valueOf yields "null".
        mIvAvatar.setOnClickListener(view -> {
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
    }

    private void init() {
        // Full screen width in pixels, used as the off-screen start and end offset of the slides.
        mWidth = My.Device.getDisplayWidthPx();
        mKeyMapDo = new HashMap<>();
        mKeyMapName = new HashMap<>();
        //交通工具
        mKeyMapName.put("bicycle", ContextHelper.getString(R.string.bicycle));
        mKeyMapName.put("motorcycle", ContextHelper.getString(R.string.motorcycle));
        mKeyMapName.put("car", ContextHelper.getString(R.string.car));
        mKeyMapName.put("yacht", ContextHelper.getString(R.string.yacht));
        mKeyMapName.put("aircraft", ContextHelper.getString(R.string.aircraft));
        //交通工具动作
        mKeyMapDo.put("Riding", ContextHelper.getString(R.string.riding));
        mKeyMapDo.put("Driving", ContextHelper.getString(R.string.driving));
        // Starting GONE marks the view as idle, which startAnim requires before it accepts a
        // message.
        setVisibility(GONE);
    }


    /**
     * 开启动画
     *
     * @param data
     * @return 是否成功展示消息本地消息
     */
    public boolean startAnim(ChatRoomData data) {
        // A previous entrance is still showing, so this message is not shown and the caller gets
        // false.
        if (getVisibility() == VISIBLE) {
            return false;
        }

        // Only senders with a car whose id is non-zero get a banner; any missing link in this
        // chain also returns false.
        if (data == null || data.getSend() == null || data.getSend().getCar() == null || data.getSend().getCar().getId() == 0) {
            return false;
        }

        if (data.getSend().getSetting() != null) {
            isMysterious = data.getSend().getSetting().isIs_mysterious();
        } else {
            isMysterious = false;
        }

        // Stored as a string so the avatar click listener can post it.
        setTag(String.valueOf(data.getSend().getUid()));
        Glide.with(getContext()).load(data.getSend().getAvatar()).into(mIvAvatar);
        mTvNickname.setText(data.getSend().getNickname());
        // The sentence takes two arguments, the action and the vehicle name, both looked up by car
        // id in HPChatContextHelper.
        String text = String.format(ContextHelper.getString(R.string.investor_into),
                HPChatContextHelper.getInstance().getCarDo(data.getSend().getCar().getId()),
                HPChatContextHelper.getInstance().getCarName(data.getSend().getCar().getId()));
        mTvText.setText(text);
        //等级
        if (data.getSend().getGrade() != null) {
            mViewLevel.init(data.getSend().getGrade());
            mViewLevel.setVisibility(VISIBLE);
        } else {
            mViewLevel.setVisibility(GONE);
        }
        //大v
        mIcoLayout.bindData(data.getSend().getIco_list());


        // Timeline on a 1080 px wide screen in left-to-right layout: the entrance runs from
        // translationX 1080 to 20dp in 300 ms, the exit waits 2000 ms, then moves from 20dp to
        // -1080 in 300 ms, about 2.6 s overall. Right-to-left negates every offset, so the view
        // enters from the left and leaves to the right.
        float sourceXEnter = My.Device.isRtl() ? -mWidth : mWidth;
        ObjectAnimator animatorEnter = ObjectAnimator.ofFloat(this, "translationX", sourceXEnter, My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20));
        animatorEnter.setDuration(300);
        animatorEnter.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorEnter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // From here until the exit slide ends, the view counts as busy for startAnim.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //y轴坐标不变，x轴从20dp移出到屏幕外
        float sourceXOut = My.Device.isRtl() ? -My.Device.dpToPx(20) : My.Device.dpToPx(20);
        float destXOut = My.Device.isRtl() ? mWidth : -mWidth;
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(this, "translationX", sourceXOut, destXOut);
        animatorOut.setDuration(300);
        // The delay counts from the end of the entrance, because playSequentially starts this
        // animator only after the first one finishes; it is the hold time on screen.
        animatorOut.setStartDelay(2000);
        animatorOut.setInterpolator(new AccelerateInterpolator());
        animatorOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Returning to GONE frees the view for the next startAnim.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorEnter, animatorOut);
        animatorSet.start();
        return true;
    }


    public void reset() {
        if (animatorSet != null) {
            // end() jumps both slides to their final values and fires their end listeners. GONE is
            // also set directly, which covers a view that never started a set.
            animatorSet.end();
        }
        setVisibility(GONE);
    }
}
