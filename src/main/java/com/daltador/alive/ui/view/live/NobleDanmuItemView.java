/*
 * A single bullet-comment row that slides right to left across the screen. startAnim fills the row
 * from a ChatRoomData: nickname, message with coloured @-mentions and smiley spans, icons, medals
 * and VIP title. It then measures the wider of header and body to set how far the row travels, and
 * runs a 12-second linear translation. During the slide an update listener keeps isPlaceholder
 * true until the row's far end has moved more than placeholderDimen away from the right screen
 * edge. Visibility doubles as the busy flag: a visible row refuses new messages, and reset ends
 * the run and hides the row.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_live.PowerConfig;

import org.greenrobot.eventbus.EventBus;

public class NobleDanmuItemView extends FrameLayout {
    /**
     * Gap in dp, converted once to pixels as placeholderDimen, that decides when isPlaceholder
     * turns false.
     */
    private static final int HOLDER_DIMEN = 180;
    /**
     * Extra dp added to the measured text width to get the full travel distance of the row.
     */
    private static final int EXCEPT_TEXT_DIMEN = 120;

    private TextView mTvNickName;
    private TextView mTvText;

    private ImageView ivVipLevel;
    private LiveIcoLayout mViewIco;
    private MedalIcoLayout viewMedalIco;
    private LiveLevelLayout mUserGradeLayout;
    private FrameLayout mFlContainer;

    /**
     * Taken from the sender's setting on each startAnim and passed along with the click event.
     */
    private boolean isMysterious;
    /**
     * Display width in pixels, the translationX the slide starts from.
     */
    private int mWidth;
    private ObjectAnimator itemAnim;
    /**
     * Written by the animation update listener on every frame and by reset and setPlaceholder.
     */
    private boolean isPlaceholder;
    public int placeholderDimen;

    public NobleDanmuItemView(Context context) {
        this(context, null);
    }

    public NobleDanmuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleDanmuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_danmu_item, this);

        mTvNickName = findViewById(R.id.tv_nickname);
        mTvText = findViewById(R.id.tv_text);

        mViewIco = findViewById(R.id.viewIco);
        mUserGradeLayout = findViewById(R.id.ico_layout);
        mFlContainer = findViewById(R.id.flContainer);
        ivVipLevel = findViewById(R.id.ivVipLevel);

        viewMedalIco = findViewById(R.id.viewMedalIco);
    }

    private void initEvents() {
        // The tag holds the sender uid set in startAnim; before any message it is null, and
        // String.valueOf turns that into "null".
        setOnClickListener(v -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        placeholderDimen = (int) My.Device.dpToPx(HOLDER_DIMEN);

        // Starting hidden lets the first startAnim pass its busy check.
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData chatRoomData) {
        // A running row rejects the message and returns false without changing anything, so the
        // caller has to place it elsewhere.
        if (getVisibility() == VISIBLE) {
            return false;
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Mention spans below are located by searching this plain body text.
        stringBuilder.append(chatRoomData.getMsg().getBody());

        // Cleared on every call because the same view is reused for many messages.
        isMysterious = false;
        if (chatRoomData.getSend().getSetting() != null) {
            isMysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
        }

        // highlight @-mentioned nicknames
        if (null != chatRoomData.getMsg() && null != chatRoomData.getMsg().getAt_list() && !chatRoomData.getMsg().getAt_list().isEmpty()) {
            for (ChatRoomData.AtBean atBean : chatRoomData.getMsg().getAt_list()) {
                String.valueOf(atBean.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID());
                String at_nickname = atBean.getNickname();
                int len = at_nickname.length();
                // Only the first occurrence of each nickname is coloured; a nickname missing from
                // the body gives -1 and is left uncoloured.
                int index = stringBuilder.toString().indexOf(at_nickname);
                if (index >= 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(
                                    R.color.live_at_chat_name)), index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Smiley spans are applied after mention colouring; the width measured later comes from
        // toString, so it counts characters, not span images.
        TextFormatter.format(stringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        mTvText.setText(stringBuilder);

        mTvNickName.setText(chatRoomData.getSend().getNickname());

        // The grade layout is always hidden in this row.
        mUserGradeLayout.setVisibility(View.GONE);
        mViewIco.bindData(chatRoomData.getSend().getIco_list());

        // When the medal list is null the layout is not rebound and keeps whatever an earlier
        // message bound.
        if (null != chatRoomData.getSend() && null != chatRoomData.getSend().getUser_medal_list_new()) {
            viewMedalIco.bindData(chatRoomData.getSend().getUser_medal_list_new());
        }

        // vip title
        if (chatRoomData.getSend().getRole_id() > 0) {
            Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(chatRoomData.getSend().getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            ivVipLevel.setVisibility(GONE);
        }

        // Read back by the click listener.
        setTag(String.valueOf(chatRoomData.getSend().getUid()));
        float totalWidth;
        // Uses isMysterious from above, which is false when the sender has no setting.
        if (chatRoomData.getSend().isBeautiful() && (!isMysterious || HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(chatRoomData.getSend().getUid())))) {
            // Header width is nickname text width plus 45dp plus the icon indent; both branches
            // compute the same value.
            totalWidth = mTvNickName.getPaint().measureText(chatRoomData.getSend().getNickname()) + My.Device.dpToPx(45) + mViewIco.getIndent(chatRoomData.getSend().getIco_list());
        } else {
            totalWidth = mTvNickName.getPaint().measureText(chatRoomData.getSend().getNickname()) + My.Device.dpToPx(45) + mViewIco.getIndent(chatRoomData.getSend().getIco_list());
        }

        float textWidth = mTvText.getPaint().measureText(stringBuilder.toString());
        // The row must travel past whichever is wider, the header or the body.
        textWidth = totalWidth > textWidth ? totalWidth : textWidth;
        // Example: body 400px, header 300px, density 2 gives 400 + 240 = 640px.
        float distance = textWidth + My.Device.dpToPx(EXCEPT_TEXT_DIMEN);

        // Moving from the screen width to -distance makes the row enter at the right edge and
        // leave completely past the left; with 1080px and 640px that is 1720px.
        itemAnim = ObjectAnimator.ofFloat(this, "translationX", mWidth, -distance);
        // The duration is fixed, so speed grows with distance: 1720px over 12s is about 143px per
        // second.
        itemAnim.setDuration(12000);
        itemAnim.setInterpolator(new LinearInterpolator());
        itemAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                // Trace with width 1080, distance 640 and placeholderDimen 360: at x=1080 residual
                // is -640, so the flag is true; it turns false once x drops below 80; at the end
                // residual equals 1080.
                float residual = (mWidth) - distance - x;
                if (residual > placeholderDimen) {
                    isPlaceholder = false;
                } else {
                    isPlaceholder = true;
                }
            }
        });
        itemAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Becoming visible here is what makes later startAnim calls return false.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached when reset calls end(), which frees the row for the next message.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        itemAnim.start();
        return true;
    }

    public void reset() {
        if (null != itemAnim) {
            // end() jumps to the final value and fires onAnimationEnd, which hides the row.
            itemAnim.end();
        }

        // Cleared after ending so a reset row does not report itself as occupied.
        isPlaceholder = false;

        setVisibility(View.GONE);
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    /**
     * An override from outside lasts only until the next animation frame recomputes the flag.
     */
    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }
}
