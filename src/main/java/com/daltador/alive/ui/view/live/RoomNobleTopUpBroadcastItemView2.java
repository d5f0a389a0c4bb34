/*
 * Shows one noble top-up congratulation line at a time inside the room. startAnim formats the
 * sender's icon placeholders, nickname and noble name, colours the nickname, shows the view and
 * fades it out after three seconds. Each icon URL is written as a " [url] " placeholder, and
 * Glide's callback later replaces it with a 16dp bitmap span. Tapping the text posts a
 * ShowUserInfoEvent carrying the view's tag and the last message's mysterious flag. Unlike the
 * version with a badge image, icon callbacks here are not matched to a message number.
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
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses GONE as its idle state; startAnim accepts a message only while the view is not VISIBLE.
 */
public class RoomNobleTopUpBroadcastItemView2 extends FrameLayout {

    private int mWidth;
    private TextView mTvText;

    private ObjectAnimator itemAnim;
    /**
     * Written by startAnim and read by the click listener, so the posted event matches the message
     * started last.
     */
    private boolean isMysterious;

    public RoomNobleTopUpBroadcastItemView2(Context context) {
        this(context, null);
    }

    public RoomNobleTopUpBroadcastItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before initEvents, because the listener is set on the mTvText found in
     * the inflated layout.
     */
    public RoomNobleTopUpBroadcastItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_noble_top_up_broadcast_item, this);

        mTvText = findViewById(R.id.tv_text);
    }

    private void initEvents() {
        // getTag() goes through String.valueOf, so a missing tag becomes the text "null" in the
        // event.
        mTvText.setOnClickListener(v -> { // 展示用户信息
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Hidden from creation, which lets the first startAnim call pass.
        setVisibility(GONE);
    }

    /**
     * Returns false and changes nothing while a line is still VISIBLE, and true once the new text
     * is set and the fade started.
     */
    public boolean startAnim(ChatRoomData data) {
        if(getVisibility() != VISIBLE) {
            String content;
            // Without icons the nickname is the first format argument as is. With icons it is
            // prefixed by " [url] " per URL, e.g. [u1] and nickname N give " [u1] N".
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

            // Cleared first so a message without a setting object is not shown as mysterious
            // because of an older message.
            isMysterious = false;
            if(data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }

            final String finalContent = content;
            // The same builder receives the immediate nickname span and every later icon span, so
            // icons add up as their bitmaps arrive.
            SpannableStringBuilder builder = new SpannableStringBuilder(finalContent);
            for(String url : data.getSend().getIco_list()) {
                // Each request is decoded to a 16dp square and tied to this view through
                // Glide.with(this).
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .override((int)My.Device.dpToPx(16), (int)My.Device.dpToPx(16))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The image covers the first occurrence of "[url]" only, keeping
                                // the spaces around it; in " [u1] N" that is 1 to 5. Repeated URLs
                                // all map onto that first occurrence.
                                builder.setSpan(new ImageSpan(getContext(), resource), finalContent.indexOf("[" + url + "]"), finalContent.indexOf("[" + url + "]") + ("[" + url + "]").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_orange35)),
                                        finalContent.indexOf(data.getSend().getNickname()),
                                        finalContent.indexOf(data.getSend().getNickname()) + data.getSend().getNickname().length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Each callback sets the text from its own message's builder, so
                                // the icon appears as soon as it is decoded.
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
            // Applied right away, so the name is coloured even when no icon has loaded or there
            // are no icons.
            builder.setSpan(new ForegroundColorSpan(
                    ContextHelper.getColor(R.color.lrp_orange35)),
                    finalContent.indexOf(data.getSend().getNickname()),
                    finalContent.indexOf(data.getSend().getNickname()) + data.getSend().getNickname().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvText.setText(builder);

            // Fades alpha from 1 to 0 over 200 ms after a 3000 ms delay, so the line disappears at
            // about 3.2 s.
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
                    // Returns the view to its idle GONE state with full alpha, ready for the next
                    // startAnim.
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

            // Made visible before the animation starts, so calls arriving during the fade are
            // refused.
            setVisibility(VISIBLE);
            itemAnim.start();
            return true;
        }
        return false;
    }

    public void reset() {
        if(itemAnim != null) {
            // end() skips the delay and fade and fires onAnimationEnd, so alpha is back at 1
            // before the view is hidden.
            itemAnim.end();
        }
        setVisibility(GONE);
    }
}
