/*
 * Displays the sender card that accompanies the liang frame animation. show fills the nickname,
 * level, number, a language-dependent badge and the avatar from a chat-room message, then makes
 * the view visible; hide and reset both just set it GONE. Mysterious senders have their number and
 * badge hidden. The avatar click posts a ShowUserInfoEvent carrying the sender uid and that flag.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.HPLanguageHelper;

import org.greenrobot.eventbus.EventBus;

public class LiangAnimTextLayout extends FrameLayout {
    private ImageView mIvAvatar;
    private TextView mTvNickName;
    private TextView mTvText;
    private LiveLevelLayout mLevelView;
    private int mWidth;
    private int mHeight;
    private TextView mTvUid;
    private ImageView mIvLiang;
    private LinearLayout mLinearBody;
    private Context mContext;

    public LiangAnimTextLayout(Context context) {
        this(context, null);
    }

    public LiangAnimTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiangAnimTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_liang_anim_text, this);
        initViews();
        initEvents();
        init();
    }


    public void initViews() {
        mTvNickName = findViewById(R.id.tv_nickname);
        mTvText = findViewById(R.id.tv_text);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mLevelView = findViewById(R.id.viewLevel);
        mTvUid = findViewById(R.id.tvUid);
        mIvLiang = findViewById(R.id.ivLiang);
        mLinearBody = findViewById(R.id.linear_body);
    }

    public void initEvents() {

    }

    public void init() {

    }

    public void show(ChatRoomData chatRoom) {
        // Only the sender is null-checked; chatRoom itself must not be null.
        if (chatRoom.getSend() == null) {
            return;
        }
        setVisibility(VISIBLE);
        mLevelView.init(chatRoom.getSend().getGrade());
        boolean isMysterious = false;
        // A missing setting counts as not mysterious, so the number and badge are shown.
        if (chatRoom.getSend().getSetting() != null && chatRoom.getSend().getSetting().isIs_mysterious()) {
            isMysterious = true;
            mTvUid.setVisibility(GONE);
            mIvLiang.setVisibility(GONE);
        } else {
            mTvUid.setVisibility(View.VISIBLE);
            mIvLiang.setVisibility(View.VISIBLE);
        }

        mTvNickName.setText(chatRoom.getSend().getNickname());
        // The shown number comes from getUidx, while the click event uses getUid.
        mTvUid.setText(String.valueOf(chatRoom.getSend().getUidx()));
        // The comparison is case-insensitive, so "zh-CN" also matches; every other language code
        // gets the other badge.
        if (HPLanguageHelper.getCurrentAppLanguage().equalsIgnoreCase("zh-cn")) {
            mIvLiang.setImageResource(R.drawable.ic_liang_chinese);
        } else {
            mIvLiang.setImageResource(R.drawable.ic_liang_other);
        }

        // A final copy is needed for the lambda. The listener is replaced on each show, so it
        // always carries the latest sender.
        boolean finalMysterious = isMysterious;
        mIvAvatar.setOnClickListener(view -> {
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(chatRoom.getSend().getUid()), finalMysterious));
        });


        // The placeholder covers the load time and also stays in place when the avatar fails to
        // load.
        Glide.with(mContext).asBitmap().load(chatRoom.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(mIvAvatar));
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        setVisibility(GONE);
    }
}
