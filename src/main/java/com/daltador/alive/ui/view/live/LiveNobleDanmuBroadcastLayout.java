/*
 * Shows one chat message at a time as a broadcast line, and uses its own visibility as the busy
 * flag: bindData refuses new data while the layout is visible. bindData fills the text and child
 * views, shows the layout and starts a scale pulse on the label image; the pulse's end listener
 * hides the layout again. The text begins with a run of spaces from calcBlank, whose width depends
 * on the grade style and the number of medals. After the spaces come an optional uidx, the colored
 * name and colon, and the body. Sender icons load asynchronously and are spliced in after the
 * spaces, each only while its builder is still the latest bound. reset ends the pulse early, which
 * also hides the layout.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

import java.util.List;

public class LiveNobleDanmuBroadcastLayout extends FrameLayout {

    private static final String COLON = ": ";
    private TextView txtText;
    private LiveIcoLayout icoLayout;
    private LiveLevelLayout viewLevel;
    private ImageView ivLabel;

    /**
     * Indent widths in dp. initViews converts each one to pixels, and calcBlank turns those pixels
     * into counts of spaces.
     */
    private static final int NORMAL_INDENT_NUM =  68;
    private static final int NORMAL_INDENT_NUM_RANK =  78;
    private static final int NORMAL_INDENT_NUM_OLD =  45;
    private static final int ICON_INDENT_NUM =  30;
    private static final int NORMAL_MEDAL_ICON_INDENT = 28;

    private int NORMAL_INDENT;
    private int NORMAL_INDENT_RANK;
    private int NORMAL_INDENT_OLD;
    private int ICON_INDENT;
    private int NORMAL_MEDAL_INDENT;
    /**
     * Prefix of spaces that setBlank rebuilds on every bindData. Icon callbacks capture its length
     * at bind time instead of reading this field, because a later bind may change it.
     */
    private String BLANK = "";
    /**
     * Cached space counts, one per indent, where zero means not yet measured. calcBlank fills each
     * one once, from the text paint in use at that time, so a later change of text size does not
     * update them.
     */
    private int _blankNormalNumRank;
    private int _blankNormalNum;
    private int _blankNormalNumOld;
    private int _blankIconNum;
    private int _blankMedalIconNum;

    /**
     * Span instances created once and attached to the builder of every message.
     */
    private ForegroundColorSpan _spanUidx;
    private ForegroundColorSpan _spanNormalChatName;
    private ForegroundColorSpan _spanNormalChatBody;
    private AnimatorSet animator;
    /**
     * Builder of the latest bindData. Icon callbacks compare against it, so a bitmap that arrives
     * after a newer message was bound is dropped.
     */
    private SpannableStringBuilder _currentBuilder;

    private MedalIcoLayout viewMedalIco;

    public LiveNobleDanmuBroadcastLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveNobleDanmuBroadcastLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNobleDanmuBroadcastLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_noble_danmu_broadcast_item, this);

        NORMAL_INDENT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NORMAL_INDENT_NUM, getContext().getResources().getDisplayMetrics());
        NORMAL_INDENT_OLD = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NORMAL_INDENT_NUM_OLD, getContext().getResources().getDisplayMetrics());
        ICON_INDENT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_INDENT_NUM, getContext().getResources().getDisplayMetrics());
        NORMAL_INDENT_RANK = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NORMAL_INDENT_NUM_RANK, getContext().getResources().getDisplayMetrics());
        NORMAL_MEDAL_INDENT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NORMAL_MEDAL_ICON_INDENT, getContext().getResources().getDisplayMetrics());

        txtText = findViewById(R.id.txtText);
        icoLayout = findViewById(R.id.viewIco);
        viewLevel = findViewById(R.id.viewLevel);
        ivLabel = findViewById(R.id.ivLabel);
        viewMedalIco = findViewById(R.id.viewMedalIco);

        _spanUidx = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_uidx));
        _spanNormalChatName = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
        _spanNormalChatBody = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));

        // Label pulse: both axes go from 1.0 to 1.2 to 0.8 and back to 1.0, spread over the
        // display time set in bindData. The end listener hides the layout, which is what frees it
        // for the next message.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivLabel, "scaleX", 1.0f, 1.2f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivLabel, "scaleY", 1.0f, 1.2f, 0.8f, 1.0f);
        animator = new AnimatorSet();
        animator.playTogether(scaleXAnimator,scaleYAnimator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Starts hidden so the first bindData is accepted.
        setVisibility(View.GONE);
    }

    /**
     * Returns false only while a message is still showing. True means the data was consumed,
     * including when there is no sender and nothing is shown.
     */
    public boolean bindData(ChatRoomData data) {
        if (getVisibility() != View.GONE)
            return false;

        if (data.getSend() == null)
            return true;

        // Must run before the builder is filled, since it sets BLANK. Example: a grade with a
        // border and both background colors, plus two medals, gives _blankNormalNum plus twice
        // _blankMedalIconNum spaces.
        calcBlank(txtText, data.getSend().getIco_list(), data.getSend().getGrade(), data.getSend().getUser_medal_list_new());

        // A null or empty nickname becomes the empty string, so the append below never receives
        // null.
        if (data.getSend() != null && TextUtils.isEmpty(data.getSend().getNickname())) {
            data.getSend().setNickname("");
        }

        if(data.getSend() != null && data.getSend().getUser_medal_list_new() != null){
            viewMedalIco.bindData(data.getSend().getUser_medal_list_new());
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(BLANK);
        _currentBuilder = builder;
        // Captured as a local so icon callbacks insert at this message's prefix length, even if
        // BLANK changes later.
        final int blankLength = BLANK.length();
        int start = 0, middle = 0;

        // The uidx span starts at index 0, so it also covers the space prefix. start then moves
        // past the uidx, so the name span begins at the nickname.
        if (data.getSend() != null && data.getSend().isBeautiful() && !data.getSend().getSetting().isIs_mysterious()) {
            builder.append(String.format(ContextHelper.getString(R.string.uidx), data.getSend().getUidx())).append(" ");
            builder.setSpan(_spanUidx, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = builder.length();
        }

        builder.append(data.getSend().getNickname()).append(COLON);
        // middle is the index just past the colon and splits the name color from the body color.
        middle = builder.toString().length();

        // data.getMsg() is dereferenced without a check here and below, so every message must
        // carry one.
        if(data.getMsg().getAt_list() != null && !data.getMsg().getAt_list().isEmpty()) {

            builder.append(data.getMsg().getBody());
            builder.setSpan(_spanNormalChatName, start, middle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(_spanNormalChatBody, middle, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            for (ChatRoomData.AtBean info : data.getMsg().getAt_list()) {
                String atNickname = info.getNickname();
                if(!TextUtils.isEmpty(atNickname)) {
                    int atLen = atNickname.length();
                    // Only the first occurrence of each mentioned name is colored, searched across
                    // the whole text starting at index 0.
                    int index = builder.toString().indexOf(atNickname);
                    if (index >= 0)
                        builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), index, index + atLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        } else {

            builder.append(data.getMsg().getBody());
            builder.setSpan(_spanNormalChatName, start, middle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(_spanNormalChatBody, middle, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The smile pattern pass runs on the builder before it is first shown.
        TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        this.txtText.setText(builder);

        if (data.getSend() != null && data.getSend().getIco_list() != null && !data.getSend().getIco_list().isEmpty()) {
            // Icons are requested last to first, and each one that arrives is inserted at the
            // front, just after the spaces. The list order therefore holds only when loads finish
            // in request order. For the list [a, b], b arriving first and then a gives a before b.
            for (int i = data.getSend().getIco_list().size() - 1; i >= 0; i--) {
                Glide.with(getContext()).asBitmap().load(data.getSend().getIco_list().get(i))
                        .override((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // A newer bindData has replaced this builder, so the bitmap is
                                // ignored.
                                if (builder != _currentBuilder)
                                    return;
                                // The insert shifts the rest of the text right by seven
                                // characters. indexOf finds this insert because the prefix holds
                                // only spaces. The span covers six characters, the marker without
                                // its trailing space, which stays as a gap.
                                builder.insert(blankLength, "[icon] ");
                                builder.setSpan(new ImageSpan(getContext(), resource), builder.toString().indexOf("[icon] "), builder.toString().indexOf("[icon] ") + 6,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtText.setText(builder);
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
        }

        // The icon layout is always hidden. The sender is non-null here because of the early
        // return, so the level view always shows.
        icoLayout.setVisibility(View.GONE);
        if (data.getSend() != null) {
            viewLevel.setVisibility(View.VISIBLE);
            viewLevel.init(data.getSend().getGrade());
        } else {
            viewLevel.setVisibility(View.GONE);
        }

        setVisibility(View.VISIBLE);

        // Display time is danmu_stay in seconds. A value of 5 gives a 5000 ms pulse, after which
        // the end listener hides the layout.
        animator.setDuration(((long) data.getMsg().getDanmu_stay()) * 1000);
        animator.start();

        return true;
    }

    /**
     * end() jumps the pulse to its end, which runs the end listener and so hides the layout at
     * once.
     */
    public void reset() {
        if (animator != null) {
            animator.end();
        }
    }

    private void calcBlank(TextView textView, List<String> urls, IUserGrade grade, List<String> medalIco) {
        // Spaces needed to fill an indent: its pixels divided by the measured width of one space,
        // rounded. At density 2 the 68 dp indent is 136 px, and with an 8 px space that is 17
        // spaces.
        if (_blankNormalNum <= 0)
            _blankNormalNum = Math.round(NORMAL_INDENT / textView.getPaint().measureText(" "));
        if(_blankNormalNumOld <= 0){
            _blankNormalNumOld = Math.round(NORMAL_INDENT_OLD / textView.getPaint().measureText(" "));
        }
        if(_blankNormalNumRank <= 0){
            _blankNormalNumRank = Math.round(NORMAL_INDENT_RANK / textView.getPaint().measureText(" "));
        }
        if (_blankIconNum <= 0)
            _blankIconNum = Math.round(ICON_INDENT / textView.getPaint().measureText(" "));
        if (_blankMedalIconNum <= 0)
            _blankMedalIconNum = Math.round(NORMAL_MEDAL_INDENT / textView.getPaint().measureText(" "));

        int blankNormal = 0;
        // A ranked grade with a ranking background and icon takes the widest indent, 78 dp.
        // Otherwise a grade with a border and both gradient colors takes 68 dp. Anything else,
        // including a null grade, takes 45 dp.
        if(grade != null && !TextUtils.isEmpty(grade.getRanking_bg()) && !TextUtils.isEmpty(grade.getRanking_ico()) && grade.getRanking() > 0){
            blankNormal = _blankNormalNumRank;
        }else if(grade != null && !TextUtils.isEmpty(grade.getBorder_color()) && !TextUtils.isEmpty(grade.getBg_color_from()) && !TextUtils.isEmpty(grade.getBg_color_to())){
            blankNormal = _blankNormalNum;
        }else{
            blankNormal = _blankNormalNumOld;
        }

        // Each medal entry adds one medal indent, whatever the entry's value.
        if(medalIco != null && !medalIco.isEmpty()) {
            for(String m: medalIco) {
                blankNormal += _blankMedalIconNum;
            }
        }
        setBlank(blankNormal);
    }

    /**
     * Rebuilds BLANK as exactly blankNum spaces; zero or a negative count gives the empty string.
     */
    private void setBlank(int blankNum) {
        BLANK = "";
        for (int i = 0; i < blankNum; i++) {
            BLANK += " ";
        }
    }
}
