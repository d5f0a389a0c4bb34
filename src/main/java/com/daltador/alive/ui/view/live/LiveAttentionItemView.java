/*
 * Shows one scrolling notice: the sender's nickname and a fixed string slide from the right screen
 * edge until they are fully past the left edge, over 12 seconds, and then the view hides itself.
 * While it moves, an update listener keeps isPlaceholder true until the tail of the content is
 * more than placeholderDimen away from the right edge, so a container can wait before starting
 * another item too close behind. startAnim runs only while the view is not visible, and reset ends
 * any run in progress. A tap posts a ShowUserInfoEvent with the sender uid kept in the tag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;

import org.greenrobot.eventbus.EventBus;

public class LiveAttentionItemView extends FrameLayout {

    /**
     * In dp; converted to pixels for placeholderDimen.
     */
    private static final int HOLDER_DIMEN = 180;
    /**
     * Extra dp added to the measured text widths when working out how far left the view must
     * travel.
     */
    private static final int EXCEPT_TEXT_DIMEN = 60;

    /**
     * Pixel gap the content tail must open up from the right screen edge before isPlaceholder
     * turns false.
     */
    public int placeholderDimen;

    private TextView mTvNickname;
    private TextView mTvText;

    private ObjectAnimator itemAnim;
    private int mWidth;
    private boolean isMysterious;
    private boolean isPlaceholder;

    public LiveAttentionItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAttentionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAttentionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_attention_item, this);
        mTvNickname = findViewById(R.id.tvNickname);
        mTvText = findViewById(R.id.tvText);
    }

    private void initEvents() {
        // The tag holds the sender uid as a string, set in startAnim; before any start,
        // String.valueOf turns a null tag into the text null.
        setOnClickListener(view -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        placeholderDimen = (int) My.Device.dpToPx(HOLDER_DIMEN);
        setVisibility(View.GONE);
    }

    public boolean startAnim(ChatRoomData data) {
        // The view becomes visible in onAnimationStart, so a second call during a run is refused
        // with false.
        if (getVisibility() != View.VISIBLE) {
            mTvText.setText(ContextHelper.getString(R.string.saw_you_through_prime_time));
            mTvNickname.setText(data.getSend().getNickname());
            isMysterious = false;
            if (data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            setTag(String.valueOf(data.getSend().getUid()));

            // Width of the nickname plus the message body in the current paints. With the
            // EXCEPT_TEXT_DIMEN margin added, this is how far past the left edge translationX must
            // go.
            float contentDimen = mTvNickname.getPaint().measureText(data.getSend().getNickname()) + mTvText.getPaint().measureText(data.getMsg().getBody());
            float translateDimen = contentDimen + My.Device.dpToPx(EXCEPT_TEXT_DIMEN);
            itemAnim = ObjectAnimator.ofFloat(this, "translationX", mWidth, -translateDimen);
            itemAnim.setDuration(12000);
            itemAnim.setInterpolator(new LinearInterpolator());

            itemAnim.addUpdateListener(animation -> {
                float x = (float) animation.getAnimatedValue();
                // mWidth - translateDimen - x is the space between the content tail and the right
                // screen edge. Example: width 1080, translateDimen 500 and placeholderDimen 540
                // give -500 at the start, x = 1080, so the flag is true; it turns false once x
                // drops below 40.
                if (mWidth - translateDimen - x > placeholderDimen) {
                    isPlaceholder = false;
                } else {
                    isPlaceholder = true;
                }
            });

            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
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

        return false;
    }

    public void reset() {
        if (itemAnim != null) {
            // end() jumps to the final value and runs onAnimationEnd, which hides the view.
            itemAnim.end();
        }
        isPlaceholder = false;
        setVisibility(View.GONE);
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }

}
