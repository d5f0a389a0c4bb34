/*
 * Shows one noble top-up congratulation banner at a time. startAnim turns the sender's icon URLs,
 * nickname and noble name into one formatted message, colours the nickname, loads the noble badge,
 * shows the view and fades it out after three seconds. Each icon URL is first written as a " [url]
 * " text placeholder, and Glide later swaps it for a 16dp bitmap span on the same builder. A
 * sequence counter makes late bitmaps from an earlier message be dropped. Tapping the text posts a
 * ShowRoomUserInfoEvent with the view's tag and the mysterious flag of the message last started.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts GONE and goes back to GONE after each fade, so the visibility check in startAnim decides
 * whether a new message can be shown.
 */
public class RoomNobleTopUpBroadcastItemView extends FrameLayout {

    private int mWidth;
    private TextView mTvText;
    private ImageView mIvImage;
    private ObjectAnimator itemAnim;
    /**
     * Set from each accepted message and read by the click listener, so a tap reports the flag of
     * the banner now on screen.
     */
    private boolean isMysterious;
    /** Incremented for each started message so icon callbacks of older messages are ignored. */
    private int mMessageSeq;

    public RoomNobleTopUpBroadcastItemView(Context context) {
        this(context, null);
    }

    public RoomNobleTopUpBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initEvents attaches the listener to mTvText, which exists only after
     * initViews has inflated the layout.
     */
    public RoomNobleTopUpBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_top_up_broadcast_item, this);

        mTvText = findViewById(R.id.tv_text);
        mIvImage = findViewById(R.id.ivNoble);
    }

    private void initEvents() {
        // The user id is the view's tag passed through String.valueOf, so an unset tag is sent as
        // the text "null".
        mTvText.setOnClickListener(v -> { // 展示用户信息
            EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Hidden at creation so that the first startAnim passes its visibility check.
        setVisibility(GONE);
    }

    /**
     * Returns true when the message was taken and its fade scheduled, and false without touching
     * the view while an earlier banner is still VISIBLE.
     */
    public boolean startAnim(ChatRoomData data) {
        if(getVisibility() != VISIBLE) {
            String content;
            // With icons the first format argument becomes the placeholders plus the nickname,
            // e.g. list [u1, u2] and nickname N give " [u1]  [u2] N", with two spaces between
            // placeholders.
            if(data.getSend().getIco_list().isEmpty()) { // no icons before the nickname
                content = String.format(ContextHelper.getString(R.string.congrats_noble_top_up),
                        data.getSend().getNickname(),
                        HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(), data.getSend().getNoble().getName()));
            } else { // icon placeholders " [url] " before the nickname
                StringBuilder icoBuilder = new StringBuilder();
                for(String url : data.getSend().getIco_list()) {
                    icoBuilder.append(" [").append(url).append("] ");
                }
                content = String.format(ContextHelper.getString(R.string.congrats_noble_top_up),
                        icoBuilder.append(data.getSend().getNickname()).toString(),
                        HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(), data.getSend().getNoble().getName()));
            }

            // Cleared first so a message without a setting object does not keep the previous
            // message's flag.
            isMysterious = false;
            if(data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }

            final String finalContent = content;
            // Example: the first message gets seq 1, and a second message raises mMessageSeq to 2,
            // so a bitmap for message 1 that arrives later fails the check and cannot overwrite
            // the newer text.
            final int seq = ++mMessageSeq;
            // One builder per message, shared by the nickname span below and by every icon
            // callback, so icons build up on it as they arrive.
            SpannableStringBuilder builder = new SpannableStringBuilder(finalContent);
            for(String url : data.getSend().getIco_list()) {
                // Bound to this view through Glide.with(this), and decoded to a 16dp square so the
                // image fits the line of text.
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .override((int)My.Device.dpToPx(16), (int)My.Device.dpToPx(16))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if(seq != mMessageSeq) {
                                    return;
                                }
                                // The span covers the first occurrence of "[url]" without the
                                // surrounding spaces; for " [u1]  [u2] N" the u1 span is 1 to 5.
                                // If the same URL appears twice, every callback targets the first
                                // one.
                                builder.setSpan(new ImageSpan(getContext(), resource), finalContent.indexOf("[" + url + "]"), finalContent.indexOf("[" + url + "]") + ("[" + url + "]").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_orange35)),
                                        finalContent.indexOf(data.getSend().getNickname()),
                                        finalContent.indexOf(data.getSend().getNickname()) + data.getSend().getNickname().length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The text is set again after each bitmap so every newly attached
                                // icon shows up right away.
                                mTvText.setText(builder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
            // Added at once so the nickname is coloured before any icon has loaded.
            builder.setSpan(new ForegroundColorSpan(
                    ContextHelper.getColor(R.color.lrp_orange35)),
                    finalContent.indexOf(data.getSend().getNickname()),
                    finalContent.indexOf(data.getSend().getNickname()) + data.getSend().getNickname().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvText.setText(builder);

            // The badge load is not checked against seq; the newest request on mIvImage decides
            // the image.
            Glide.with(this).load(data.getSend().getNoble().getIco()).into(mIvImage);

            // Alpha 1 to 0 after a 3000 ms delay over 200 ms, so the banner is fully visible for
            // about 3 s and gone at about 3.2 s.
            itemAnim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
            itemAnim.setStartDelay(3000);
            itemAnim.setDuration(200);
            itemAnim.setInterpolator(new LinearInterpolator());
            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Restoring alpha after hiding makes the next banner start fully opaque, and
                    // GONE lets startAnim accept a new message.
                    setVisibility(GONE);
                    setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            // Made visible before starting, so calls that arrive during the 3.2 s are rejected.
            setVisibility(VISIBLE);
            itemAnim.start();
            return true;
        }
        return false;
    }

    public void reset() {
        if(itemAnim != null) {
            // end() jumps the fade to its final value and runs onAnimationEnd, which restores
            // alpha to 1.
            itemAnim.end();
        }
        setVisibility(GONE);
    }
}
