/*
 * Shows one game-result banner at a time: startAnim fills the text, icon and tags from a
 * ChatRoomData, then runs three chained ObjectAnimators, each created and started inside the
 * previous one's onAnimationEnd. The whole view slides in from mWidth to 0. The text line then
 * scrolls left by however much it overflows. After a pause the view slides out to -mWidth and
 * hides itself. Visibility doubles as the busy flag, so startAnim refuses new data until the last
 * stage sets GONE or reset runs; taps post EventBus events with the sender uid from the view tag
 * or the game URL from mViewViews' tag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.help_classes.HPLanguageHelper;

import org.greenrobot.eventbus.EventBus;

public class RoomGameBroadcastItemView extends FrameLayout {

    private ImageView mIvImage;
    private TextView mTvText;
    private View mViewContainer;

    /**
     * Set once in init and used as the off-screen start and end positions of both container slides
     * and as the base for the text overflow width.
     */
    private int mWidth;

    private ObjectAnimator containerAnim1;
    /**
     * Created only when itemAnim finishes, so it stays null until a run first reaches the exit
     * stage; containerAnim1 and itemAnim are replaced on every startAnim.
     */
    private ObjectAnimator containerAnim2;
    private ObjectAnimator itemAnim;
    /**
     * Captured from the sender's setting in startAnim and read later by the click listener, so a
     * tap reports the flag of the broadcast currently shown.
     */
    private boolean isMysterious;

    private View mViewAction;
    private View mViewViews;

    public RoomGameBroadcastItemView(Context context) {
        this(context, null);
    }

    public RoomGameBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomGameBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated before initEvents attaches listeners to them, and init hides the
        // view last so the first startAnim sees it as idle.
        initViews();
        initEvents();
        init();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_game_broadcast_item, this);
        mTvText = findViewById(R.id.tv_text);
        mViewAction = findViewById(R.id.viewAction);
        mViewContainer = findViewById(R.id.flContainer);
        mIvImage = findViewById(R.id.ivImage);
        mViewViews = findViewById(R.id.tvViews);


    }

    private void initEvents() {
        mViewAction.setOnClickListener(view -> {
            // The tag holds the sender uid string set in startAnim; before any broadcast getTag()
            // is null and String.valueOf turns it into the text "null".
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });
        mViewViews.setOnClickListener(view -> {
            // This tag is the game URL and stays null until a broadcast with game data arrives;
            // until then a tap does nothing.
            if (view.getTag() != null) {
                EventBus.getDefault().post(new ShowWebDialogEvent(view.getTag().toString()));
            }
        });
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Starts hidden because startAnim accepts a broadcast whenever the view is not VISIBLE.
        setVisibility(GONE);
    }


    public boolean startAnim(ChatRoomData data) {
        // While a broadcast is on screen this returns false without touching any state; the view
        // is free again only when containerAnim2 ends or reset runs.
        if (getVisibility() != View.VISIBLE) {
            isMysterious = false;
            // Defaults to false when the sender has no setting object, so a flag from the previous
            // broadcast never carries over.
            if (data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            setTag(String.valueOf(data.getSend().getUid()));
            // Without game data, the URL tag, icon and text are left from the previous broadcast,
            // but the animation still plays.
            if (data.getGame() != null) {
                mViewViews.setTag(data.getGame().getUrl());
                Glide.with(mIvImage)
                        .load(data.getGame().getIco())
                        .into(mIvImage);
                // Three templates: a positive gift id with a count of 0 uses tip_3 without a
                // count, a positive gift id with a count uses tip_2 with it, and otherwise a
                // positive gold amount uses the gold template; if none applies the text is
                // unchanged.
                if (data.getGame().getGift_id() > 0) {

                    if (data.getGame().getGift_number() == 0) {
                        String game_name = data.getGame().getName_en();
                        // The game name defaults to English and switches to the Chinese, Arabic or
                        // Vietnamese name when the app language equals that code, ignoring case;
                        // the same choice is repeated in each branch below.
                        if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("zh-cn")){
                            game_name = data.getGame().getName_zh_cn();
                        }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("ar")){
                            game_name = data.getGame().getName_ar();
                        }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("vi")){
                            game_name = data.getGame().getName_vi();
                        }
                        mTvText.setText(String.format(ContextHelper.getString(R.string.game_broadcast_tip_3),
                                data.getSend().getNickname(), data.getGame().getGift_name(),game_name));
                    } else {
                        String game_name = data.getGame().getName_en();
                        if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("zh-cn")){
                            game_name = data.getGame().getName_zh_cn();
                        }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("ar")){
                            game_name = data.getGame().getName_ar();
                        }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("vi")){
                            game_name = data.getGame().getName_vi();
                        }

                        mTvText.setText(String.format(ContextHelper.getString(R.string.game_broadcast_tip_2),
                                data.getSend().getNickname(), data.getGame().getGift_name(),data.getGame().getGift_number(), game_name));
                    }

                } else if (data.getGame().getGold() > 0) {
                    String game_name = data.getGame().getName_en();
                    if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("zh-cn")){
                        game_name = data.getGame().getName_zh_cn();
                    }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("ar")){
                        game_name = data.getGame().getName_ar();
                    }else if(HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("vi")){
                        game_name = data.getGame().getName_vi();
                    }
                    mTvText.setText(String.format(ContextHelper.getString(R.string.game_broadcast_tip),
                            data.getSend().getNickname(), data.getGame().getGold(), game_name));
                }
            }
            // Stage one slides the whole view linearly from mWidth to 0 over 500 ms; the scroll
            // stage is built in its end callback, so mTvText.getWidth() is read after the slide
            // rather than right after setText.
            containerAnim1 = ObjectAnimator.ofFloat(this, "translationX", mWidth, 0);
            containerAnim1.setDuration(500);
            containerAnim1.setInterpolator(new LinearInterpolator());
            containerAnim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Overflow of the text past mWidth minus the reserve from dpToPx(140): with a
                    // 1200 px text, mWidth 1080 and a 420 px reserve, 1200 - 660 = 540 px must
                    // scroll.
                    int offsetWidth = (int) (mTvText.getWidth() - (mWidth - My.Device.dpToPx(140)));

                    // Only a positive overflow moves the text; a text that fits animates from 0 to
                    // 0.
                    itemAnim = ObjectAnimator.ofFloat(mTvText, "translationX", 0, offsetWidth > 0 ? -offsetWidth : 0);
                    // Speed is fixed at 0.186 px per ms, so 540 px takes about 2903 ms. Because of
                    // Math.abs, a negative overflow still yields a pause of that length with the
                    // text standing still.
                    itemAnim.setDuration((long) Math.abs(offsetWidth / 0.186f));
                    // Holds the start of the text for 500 ms after the slide-in before scrolling.
                    itemAnim.setStartDelay(500);
                    itemAnim.setInterpolator(new LinearInterpolator());
                    itemAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // 第三部分,倒退出庭
                            containerAnim2 = ObjectAnimator.ofFloat(RoomGameBroadcastItemView.this, "translationX", 0, -mWidth);
                            containerAnim2.setDuration(500);
                            containerAnim2.setStartDelay(1000);
                            containerAnim2.setInterpolator(new LinearInterpolator());
                            containerAnim2.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Marks the view free for the next startAnim and puts the
                                    // scrolled text back at 0 so the next broadcast starts
                                    // unshifted.
                                    setVisibility(GONE);
                                    mTvText.setTranslationX(0);
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                            containerAnim2.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    itemAnim.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });


            containerAnim1.start();
            // VISIBLE is set right after starting, so further calls are rejected for the whole
            // chain.
            setVisibility(View.VISIBLE);
            return true;
        } else
            return false;
    }


    public void reset() {
        if (itemAnim != null) {
            // Listeners are removed before end() so that ending a stage neither builds and starts
            // the next one nor runs containerAnim2's end callback; visibility is set directly
            // below instead.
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
