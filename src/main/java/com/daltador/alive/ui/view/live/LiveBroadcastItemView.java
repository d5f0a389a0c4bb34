/*
 * Shows one gift broadcast banner: it loads the gift and sender images, then fills either a plain
 * formatted message or a reward layout with total gold and a multiplier image. It then runs a
 * three-stage animation: the banner slides in from the right, the inner content scrolls sideways
 * as far as it overflows its scroll view, and the banner slides out to the left and hides. Each
 * stage is created and started from the end listener of the stage before it, and reset breaks that
 * chain by removing listeners before ending. A tap on the action area posts a ShowUserInfoEvent
 * carrying the sender uid from the tag.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class LiveBroadcastItemView extends FrameLayout {

    private View mViewAction;
    private View mViewContainer;
    private ImageView mViewNumber;
    private ImageView mIvAvatar;
    private ImageView mIvGift;

    private NoHorizontalScrollView mSvContent;
    protected LinearLayout mLLShowContent;
    private SpecialNicknameView mTvUserName;
    private TextView mTvWin;
    private TextView mTvGold;
    private TextView mTvFrom;
    private ImageView mIvGold;
    private LinearLayout mLLNum;
    private View mClMulti;

    /**
     * Scrolls the content inside the banner; it is created only once the slide-in has ended.
     */
    private ObjectAnimator itemAnim;
    /**
     * Slide-in from the right screen edge to position 0.
     */
    private ObjectAnimator containerAnim1;
    /**
     * Slide-out from 0 to the left, created only once the content scroll has ended.
     */
    private ObjectAnimator containerAnim2;

    /**
     * Visible width of the scroll view, read when the slide-in ends.
     */
    private int mWidth;
    private boolean isMysterious;
    private ImageView mIvBroadcastBg;

    public LiveBroadcastItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveBroadcastItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBroadcastItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        initEvents();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_broadcast_item, this);
        mIvBroadcastBg = findViewById(R.id.ivBroadcastBg);
        mViewAction = findViewById(R.id.viewAction);
        mViewContainer = findViewById(R.id.flContainer);
        mClMulti = findViewById(R.id.clMulti);

        mLLNum = findViewById(R.id.linear_gift_num);

        mViewNumber = findViewById(R.id.viewNumber);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mIvGift = findViewById(R.id.iv_live_gift);
        mSvContent = findViewById(R.id.svContent);
        mLLShowContent = findViewById(R.id.llShowContent);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvWin = findViewById(R.id.tv_win);
        mTvGold = findViewById(R.id.tv_gold);
        mTvFrom = findViewById(R.id.tv_from);
        mIvGold = findViewById(R.id.iv_win);

    }

    private void initEvents() {
        // Only the action area reacts to taps; the tag carries the sender uid set in startAnim.
        mViewAction.setOnClickListener(view -> EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious)));
    }

    private void init() {
        setVisibility(View.GONE);
    }

    /**
     * Picks one of two background drawables for the banner image; Glide caches both the source and
     * the decoded result on disk.
     */
    public void setBgType(boolean isCaoMei) {
        if (isCaoMei) {
            Glide.with(getContext()).load(R.drawable.ic_reward_broadcast_bg_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvBroadcastBg);
        } else {
            Glide.with(getContext()).load(R.drawable.ic_reward_broadcast_bg_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvBroadcastBg);
        }

    }

    public boolean startAnim(ChatRoomData data) {
        // A visible banner is mid-run, so the call is refused with false and the caller decides
        // what to do with the notice.
        if (getVisibility() != View.VISIBLE) {
            isMysterious = false;
            // A sender without settings is treated as not mysterious.
            if (data.getSend().getSetting() != null) {
                isMysterious = data.getSend().getSetting().isIs_mysterious();
            }
            Glide.with(getContext()).load(data.getGift().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvGift);
            Glide.with(getContext()).load(data.getSend().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvAvatar);

            // The normal type hides the reward widgets and shows one formatted line in mTvGold.
            // Every other type shows the sender name, the total gold and a multiplier image.
            if (data.getType() == ChatRoomType.GIFT_BROADCAST_NORMAL) {
                setTag(String.valueOf(data.getSend().getUid()));
                mClMulti.setVisibility(View.GONE);
                mTvUserName.setVisibility(View.GONE);
                mTvWin.setVisibility(View.GONE);
                mTvFrom.setVisibility(View.GONE);
                mIvGold.setVisibility(View.GONE);
                // falls back to the live host's nickname when no receiver is given
                String name = data.getLive().getNickname();
                if (data.getReceive() != null && data.getReceive().getNickname() != null)
                    name = data.getReceive().getNickname();

                // Format arguments in order: sender nickname, receiver or host nickname, gift
                // name, gift count.
                mTvGold.setText(String.format(ContextHelper.getString(R.string.gift_broadcast_normal)
                        , data.getSend().getNickname()
                        , name
                        , data.getGift().getName()
                        , data.getGift().getNumber()));
            } else {
                setTag(String.valueOf(data.getSend().getUid()));
                mClMulti.setVisibility(View.VISIBLE);
                mTvUserName.setVisibility(View.VISIBLE);
                mTvWin.setVisibility(View.VISIBLE);
                mTvFrom.setVisibility(View.VISIBLE);
                mIvGold.setVisibility(View.VISIBLE);
                mTvUserName.setText(data.getSend().getNickname());
                mTvUserName.setSpecialName(data.getSend().isIs_exclusive_nickname());
                ChatRoomData.GiftBean.RewardTotalBean reward_total = data.getGift().getReward_total();
                mTvGold.setText(reward_total.getGold() + "");
                // The multiplier is drawn at 22 sp into a 70 by 35 dp bitmap, so it carries the
                // outlined gradient look from createGradientTextBitmap.
                Bitmap giftNumBitmap = createGradientTextBitmap(reward_total.getMultiple() + "", 22,
                        My.Device.dp2px(70), My.Device.dp2px(35));

                mViewNumber.setImageBitmap(giftNumBitmap);
            }

            int screenWidth = My.Device.getDisplayWidthPx();
            // Placed off screen at once so the banner does not appear at 0 before the first
            // animation frame.
            setTranslationX(screenWidth);
            containerAnim1 = ObjectAnimator.ofFloat(this, "translationX", screenWidth, 0);
            containerAnim1.setDuration(300);
            containerAnim1.setInterpolator(new DecelerateInterpolator());
            containerAnim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Widths are read after the slide-in so they reflect the text set above;
                    // translateDimen is how far the content overflows the scroll view.
                    mWidth = mSvContent.getWidth();
                    int translateDimen = mLLShowContent.getWidth() - mWidth;
                    // Under RTL the overflow sits on the left, so the text scrolls the other way.
                    int scrollTarget = translateDimen > 0 ? -translateDimen : 0;
                    if(My.Device.isRtl()){
                        scrollTarget = -scrollTarget;
                    }
                    // Content that fits gets a target of 0 and does not move. Example: 900 px of
                    // content in a 600 px scroll view gives translateDimen 300 and a target of
                    // -300, or 300 under RTL.
                    itemAnim = ObjectAnimator.ofFloat(mLLShowContent, "translationX", 0, scrollTarget);
                    // The duration is 2 ms per overflow pixel plus 700 ms, so the 300 px example
                    // runs 1300 ms after a 700 ms pause. A negative overflow still gives a
                    // positive duration through Math.abs.
                    itemAnim.setDuration(Math.abs(translateDimen * 2) + 700);
                    itemAnim.setStartDelay(700);
                    itemAnim.setInterpolator(new LinearInterpolator());
                    itemAnim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            containerAnim2 = ObjectAnimator.ofFloat(LiveBroadcastItemView.this, "translationX", 0, -screenWidth);
                            containerAnim2.setDuration(300);
                            // Holds the scrolled banner in place for 1200 ms before it leaves.
                            containerAnim2.setStartDelay(1200);
                            containerAnim2.setInterpolator(new LinearInterpolator());
                            containerAnim2.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    setVisibility(View.GONE);
                                    // Puts the content back to its start offset for the next
                                    // broadcast.
                                    mLLShowContent.setTranslationX(0);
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

            // Visibility is set here, so the busy check above treats this run as taken.
            setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    public void reset() {
        if (itemAnim != null) {
            // Listeners are removed first because end() would otherwise fire onAnimationEnd and
            // create and start the next stage.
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
        setVisibility(View.GONE);
    }

    public int dp2px(int dp) {
        // Converts dp to pixels with this view's display metrics, dropping any fraction.
        float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        return (int) value;
    }

    public boolean isRtl() {
        // Reads the layout direction from the application context's configuration, not from this
        // view.
        return com.daltador.alive.help_classes.ContextHelper.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Draws the text centred in a new transparent bitmap of width by height. It first draws a
     * solid copy 2 px lower as an outline, then the same text with a vertical gradient on top.
     */
    public Bitmap createGradientTextBitmap(String text, int textSizeSp, int width, int height) {
        // 初始化画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(ResourcesCompat.getFont(getContext(), com.daltador.alive.common.R.font.nunito_bold));
        // The sp size is converted with the system display metrics rather than this view's
        // context.
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                Resources.getSystem().getDisplayMetrics()
        ));
        paint.setFakeBoldText(true); // 加粗效果

        // 计算文字尺寸和位置
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // x centres the measured text width, and y is the baseline that centres the text height.
        // Example: a 210 by 105 px bitmap with 60 by 40 px bounds gives x 75 and y 72.
        int x = (width - bounds.width()) / 2;
        int y = (height + bounds.height()) / 2;

        // 创建画布
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT); // 透明背景

        // 第一步：绘制描边
        paint.setShader(null); // 清除之前的渐变效果
        paint.setColor(Color.parseColor("#EF6500")); // 橙色描边

        canvas.drawText(text, x, y + 2, paint); // 偏移形成描边

        // 第二步：绘制内部渐变填充
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, height,
                Color.parseColor("#FFFEC8"), // 上部分浅黄色
                Color.parseColor("#FFF33B"), // 下部分深黄色
                Shader.TileMode.CLAMP
        );
        // The gradient spans the full bitmap height, not just the glyphs, and clamps to its end
        // colours beyond it.
        paint.setShader(gradient);

        canvas.drawText(text, x, y, paint); // 绘制渐变文字

        return bitmap;
    }


}
