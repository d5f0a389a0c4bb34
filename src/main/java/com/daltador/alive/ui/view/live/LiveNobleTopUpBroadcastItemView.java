/*
 * Shows a sliding banner congratulating a user on a noble top-up. startAnim builds the message
 * text and starts async loads for each sender icon and the noble image. It then slides the view in
 * from the right edge, holds it, slides it out to the left and hides it. A visible view refuses
 * new data, so visibility serves as the busy flag. Icon URLs first go into the text as bracketed
 * markers, and each loaded bitmap replaces its marker with an image span on a builder shared by
 * that call's callbacks.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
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
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveNobleTopUpBroadcastItemView extends FrameLayout {
    private TextView mTvText;
    private ImageView mIvImage;

    private int mWidth;
    /**
     * Mysterious flag of the latest sender, read by the click handler; false when the sender has
     * no settings.
     */
    private boolean isMysterious;
    /**
     * Each stage's animator is created and started in the end listener of the stage before it, so
     * these fields hold only the stages reached so far.
     */
    private ObjectAnimator itemAnim;
    private ObjectAnimator containerAnim1;
    private ObjectAnimator containerAnim2;

    public LiveNobleTopUpBroadcastItemView(@NonNull Context context) {
        this(context,null);
    }

    public LiveNobleTopUpBroadcastItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNobleTopUpBroadcastItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // The tag is read at click time and turned into a string; with no tag set, String.valueOf
        // gives the text null.
        mTvText.setOnClickListener(v -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()),isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        setVisibility(GONE);
    }

    /**
     * Returns false, changing nothing, while a banner is showing. The sender, its icon list and
     * its noble are all dereferenced without checks, so they must be non-null.
     */
    public boolean startAnim(ChatRoomData data){
        if (getVisibility() != VISIBLE) {
            String text;
            // Without icons the nickname goes into the format as it is. With icons, each URL
            // becomes a marker placed before the nickname, so the icon a.png and the name Bob give
            // " [a.png] Bob".
            if(data.getSend().getIco_list().isEmpty()){
                text = String.format(ContextHelper.getString(R.string.congrats_noble_top_up), data.getSend().getNickname(),
                        HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(),data.getSend().getNoble().getName()));
            } else {
                StringBuilder icons = new StringBuilder();
                for (String ico : data.getSend().getIco_list()) {
                    icons.append(" [" + ico + "] ");
                }
                icons.append(data.getSend().getNickname());
                text = String.format(ContextHelper.getString(R.string.congrats_noble_top_up), icons.toString(),
                        HPChatContextHelper.getInstance().getNobleName(data.getSend().getNoble().getId(),data.getSend().getNoble().getName()));
            }
            isMysterious = false;
            if( data.getSend().getSetting() != null){
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The plain text is shown first, and spans appear only when an icon arrives. With no
            // icons, the nickname is never colored.
            mTvText.setText(text);
            for (String ico : data.getSend().getIco_list()) {
                Glide.with(this)
                        .asBitmap()
                        .load(ico)
                        .override((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,@Nullable Transition<? super Bitmap> transition) {
                                // Each callback adds two spans to the same builder: its image over
                                // the first occurrence of its marker, and the name color over the
                                // first occurrence of the nickname. Setting the text again shows
                                // every span added so far, so icons can arrive in any order.
                                // Duplicate URLs share one marker position.
                                if (text.contains("[" + ico + "]")) {
                                    builder.setSpan(new ImageSpan(getContext(),resource), text.indexOf("[" + ico + "]"), text.indexOf("[" + ico + "]") + ("[" + ico + "]").length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange35)),
                                            text.indexOf(data.getSend().getNickname()), text.indexOf(data.getSend().getNickname())+ data.getSend().getNickname().length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTvText.setText(builder);
                                }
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


            // The noble image loads into its own view and does not depend on the text.
            Glide.with(this).load(data.getSend().getNoble().getIco()).into(mIvImage);

            // Width is read on each call, so the slide distance follows the current display width.
            // The view is moved off the right edge before it is made visible.
            int nWidth = My.Device.getDisplayWidthPx();
            setTranslationX(nWidth);
            containerAnim1 = ObjectAnimator.ofFloat(this, "translationX", nWidth, 0);
            containerAnim1.setDuration(300);
            containerAnim1.setInterpolator(new DecelerateInterpolator());
            containerAnim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Values of 1 to 1 change nothing, so this animator works as a timer. Its end,
                    // after a 2000 ms delay plus a 500 ms run, starts the slide-out. Time on
                    // screen is about 300 + 2500 + 300 ms.
                    itemAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
                    itemAnim.setStartDelay(2000);
                    itemAnim.setDuration(500);
                    itemAnim.setInterpolator(new LinearInterpolator());
                    itemAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Slides left by the full width, so the banner leaves on the side
                            // opposite to where it entered.
                            containerAnim2 = ObjectAnimator.ofFloat(LiveNobleTopUpBroadcastItemView.this, "translationX", 0, -nWidth);
                            containerAnim2.setDuration(300);
                            containerAnim2.setInterpolator(new LinearInterpolator());
                            containerAnim2.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Alpha is set back to 1 along with hiding, ready for the next
                                    // banner.
                                    setVisibility(GONE);
                                    setAlpha(1);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            containerAnim2.start();

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                    });
                    itemAnim.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            containerAnim1.start();
            // From here until the slide-out ends, startAnim returns false.
            setVisibility(VISIBLE);

            return true;
        }
        return false;
    }

    /**
     * Listeners are removed before end(), so ending a stage does not create and start the next
     * one. Hiding the view makes it ready for startAnim, which overwrites any translation left
     * behind.
     */
    public void reset() {
        if (itemAnim != null) {
            itemAnim.removeAllListeners();
            itemAnim.end();
        }
        if (containerAnim1 != null) {
            containerAnim1.removeAllListeners();
            containerAnim1.end();
        }
        if (containerAnim2 != null) {
            containerAnim2.removeAllListeners();
            containerAnim2.end();
        }
        setVisibility(GONE);
    }
}
