/*
 * Binds one MomentListModel into a feed row of views. The constructor looks up every child view
 * once. bindData fills all of them from the model's MomentInfo, and bindPayloads redraws only the
 * counters named by a change payload. onBind attaches click listeners that forward each tap, with
 * the model, to one IClickObserver. Voice playback goes through a MomentAudioHelper obtained from
 * getInstance, so every row shares it. Each bind compares that helper's playing URL with this
 * moment's URL to restart or stop the wave animation, and a MomentAudioControlListener created per
 * click drives the animation when playback becomes ready or ends.
 */
package com.daltador.alive.ui.view.moment_info_view;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.MomentAudioHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.media.chat_message.audioplayer.BaseAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.Playable;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class BaseMomentView implements ISortView<MomentListModel> {
    private View mRootView;
    private View mContentView;
    private TextView mTvComment;
    private TextView mTvLike;
    private TextView mTvGift;
    private TextView mTvMore;
    private TextView mTvLocation;
    private SpecialNicknameView mTvNickname;
    private TextView mTvDateline;
    private TextView mTvFollow;
    private TextView mTvText;
    private ImageView mIvAction;
    private ImageView mIvAvatar;
    private ImageView mIvCertification;
    private ImageView mIvCountry;
    private ImageView mIvLike;
    private ImageView mIvGift;

    private GenderView mGenderView;
    private ImageView mIvExpand;
    private View mAudioContainer;
    private ImageView mIvAnimator;
    private TextView mTvDuring;
    private ImageView mIvComment;
    private MomentGiftView mViewGift;

    private ImageView mIvVip;
    private ImageView mIvLiveLabel;
    private ImageView mIvAvatarFrame;
    private TextView mTvTopic;

    private View mViewH5;
    private ImageView mIvH5;
    private TextView mTvH5;

    private ImageView mIvGreet;
    private View mTvReview;

    /**
     * Comes from getInstance, so every row talks to the same helper; which listener is registered
     * on it decides which row animates.
     */
    private MomentAudioHelper mControl;

    /**
     * All lookups happen once here so that binding only sets values; bindData and onBind call
     * these fields without null checks, so the layout passed in must contain every id or binding
     * throws.
     */
    BaseMomentView(View view) {
        mRootView = view;
        mContentView = view.findViewById(R.id.viewRoot);
        mTvComment = mRootView.findViewById(R.id.tvComment);
        mTvLike = mRootView.findViewById(R.id.tvLike);
        mTvGift = mRootView.findViewById(R.id.tvGift);
        mTvMore = mRootView.findViewById(R.id.tvMore);
        mTvLocation = mRootView.findViewById(R.id.tvLocation);
        mTvNickname = mRootView.findViewById(R.id.tvNickname);
        mTvDateline = mRootView.findViewById(R.id.tvDateline);
        mTvFollow = mRootView.findViewById(R.id.tvFollow);
        mTvText = mRootView.findViewById(R.id.tvText);
        mIvAction = mRootView.findViewById(R.id.ivAction);
        mIvAvatar = mRootView.findViewById(R.id.ivAvatar);
        mIvCertification = mRootView.findViewById(R.id.ivCertification);
        mIvCountry = mRootView.findViewById(R.id.ivCountry);
        mIvLike = mRootView.findViewById(R.id.ivLike);
        mIvGift = mRootView.findViewById(R.id.ivGift);
        mGenderView = mRootView.findViewById(R.id.viewGender);
        mIvExpand = mRootView.findViewById(R.id.ivExpand);
        mAudioContainer = mRootView.findViewById(R.id.audioContainer);
        mIvAnimator = mRootView.findViewById(R.id.ivAnimator);
        mTvDuring = mRootView.findViewById(R.id.tvDuring);
        mIvComment = mRootView.findViewById(R.id.ivComment);
        mViewGift = mRootView.findViewById(R.id.viewGift);
        mIvVip = mRootView.findViewById(R.id.ivVip);
        mIvLiveLabel = mRootView.findViewById(R.id.ivLiveLabel);
        mIvAvatarFrame = mRootView.findViewById(R.id.ivAvatarFrame);
        mTvTopic = mRootView.findViewById(R.id.tvTopic);

        mViewH5 = mRootView.findViewById(R.id.viewH5);
        mIvH5 = mRootView.findViewById(R.id.ivH5Image);
        mTvH5 = mRootView.findViewById(R.id.tvH5Text);

        mIvGreet = mRootView.findViewById(R.id.ivGreet);

        mTvReview = mRootView.findViewById(R.id.tvReview);

        mControl = MomentAudioHelper.getInstance();
    }

    @Override
    public void bindData(MomentListModel data) {
        // Every optional element below is set both visible and hidden across its branches, so a
        // later bind of the same view overwrites whatever an earlier moment left behind.
        MomentInfo info = data.getMoment();

        Glide.with(mIvAvatar.getContext())
                .asBitmap()
                .load(info.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(new BitmapImageViewTarget(mIvAvatar));


        // A zero count uses INVISIBLE rather than GONE, so the label keeps its layout space and
        // the icons beside it do not shift.
        if (info.getSum_comment() == 0) {
            mTvComment.setVisibility(View.INVISIBLE);
        } else {
            mTvComment.setVisibility(View.VISIBLE);
            mTvComment.setText(String.valueOf(info.getSum_comment()));
        }

        if (info.getSum_praise() == 0) {
            mTvLike.setVisibility(View.INVISIBLE);
        } else {
            mTvLike.setVisibility(View.VISIBLE);
            mTvLike.setText(String.valueOf(info.getSum_praise()));
        }

        // With no gifts the sender strip is removed entirely with GONE, while the count label only
        // turns INVISIBLE.
        if (info.getSum_gift() == 0) {
            mViewGift.setVisibility(View.GONE);
            mTvGift.setVisibility(View.INVISIBLE);
        } else {
            mViewGift.setData(info.getSum_gift(), info.getMoment_gift_user_list());
            mTvGift.setVisibility(View.VISIBLE);
            mTvGift.setText(String.valueOf(info.getSum_gift()));
        }

        // The frame shows only when both the user frame and its inner frame exist; a non-empty
        // webp URL is preferred over the plain image URL.
        if (null != info.getUser().getUser_frame() && null != info.getUser().getUser_frame().getFrame()) {
            mIvAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getMoment().getUser().getUser_frame().getFrame().getWebp())) {
                // The same CenterCrop is registered for bitmaps and, through
                // WebpDrawableTransformation, for animated WebP drawables, so the frame is cropped
                // whichever type Glide decodes.
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(mIvAvatarFrame.getContext())
                        .load(data.getMoment().getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(mIvAvatarFrame);
            } else {
                Glide.with(mIvAvatarFrame.getContext())
                        .load(data.getMoment().getUser().getUser_frame().getFrame().getImage())
                        .into(mIvAvatarFrame);
            }
        } else {
            mIvAvatarFrame.setVisibility(View.GONE);
        }

        if (null == data.getMoment().getLive()) {
            mIvLiveLabel.setVisibility(View.GONE);
            // Resource 0 clears the previous live icon as well as hiding the view.
            mIvLiveLabel.setImageResource(0);
        } else {
            mIvLiveLabel.setImageResource(R.drawable.ic_moment_live);
            mIvLiveLabel.setVisibility(View.VISIBLE);
        }

        // The gift label and icon take the first colour and image when isIs_gift is true, and the
        // second otherwise; bindPayloads repeats the same rule.
        if (data.getMoment().isIs_gift()) {
            mTvGift.setTextColor(Color.parseColor("#D35AFF"));
        } else {
            mTvGift.setTextColor(Color.parseColor("#747474"));
        }

        mIvGift.setImageResource(data.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);

        if (TextUtils.isEmpty(info.getAddress()))
            mTvLocation.setVisibility(View.GONE);
        else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(info.getAddress());
        }

        mTvNickname.setText(info.getUser().getNickname());
        mTvNickname.setSpecialName(info.getUser().isIs_exclusive_nickname());
        // A positive role id colours the nickname from PowerConfig, starts its shine and loads a
        // VIP title image; otherwise the gradient and shine are cleared so they do not carry over
        // from an earlier bind.
        if (info.getUser().getRole_id() > 0) {
            int roleId = info.getUser().getRole_id();
            mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(roleId));
            mTvNickname.startShine();
            Glide.with(mIvVip)
                    .load(PowerConfig.getInstance().getVipTitle(roleId))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(mIvVip);
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
            mTvNickname.clearGradientColor();
            mTvNickname.stopShine();
        }
        mTvDateline.setText(DateTimeHelper.getTimeString(info.getDateline()));
        mGenderView.bindData(info.getUser().getGender(), info.getUser().getAge());

        // The medal check wins over authentication, and each branch picks a different
        // certification icon; mIvGreet ends hidden in every branch.
        if (info.getUser().isIs_task_medal_3()) {
            mIvGreet.setImageResource(R.drawable.ic_moment_greet);
            mIvCertification.setVisibility(View.VISIBLE);
            mIvCertification.setImageResource(R.drawable.ic_verify_complete);
            mIvGreet.setVisibility(View.GONE);
        } else if (info.getUser().isIs_authenticate()) {
            mIvCertification.setVisibility(View.VISIBLE);
            mIvCertification.setImageResource(R.drawable.ic_verify_bound);
            mIvGreet.setVisibility(View.GONE);
        } else {
            mIvCertification.setVisibility(View.GONE);
            mIvGreet.setVisibility(View.GONE);
        }

        mTvFollow.setVisibility(View.GONE);

        if (data.getMoment().isIs_praise()) {
            mTvLike.setTextColor(Color.parseColor("#D35AFF"));
        } else {
            mTvLike.setTextColor(Color.parseColor("#747474"));
        }

        mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);

        // The review label is hidden only when the status equals exactly 100; any other value
        // shows it.
        mTvReview.setVisibility(data.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);

        Glide.with(mIvCountry.getContext())
                .load(info.getUser().getFlag_circle())
                .centerCrop()
                .into(mIvCountry);

        if (!TextUtils.isEmpty(info.getText())) {
            mTvText.setVisibility(View.VISIBLE);
            // Matches of SmileSpanCreator.MASK_PATTERN in the text are turned into spans by the
            // creator before the result is shown.
            SpannableStringBuilder ssb = new SpannableStringBuilder(data.getMoment().getText());
            TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            mTvText.setText(ssb);
            // The more link depends on the raw text length: 61 characters shows it, while 60 hides
            // it.
            mTvMore.setVisibility(info.getText().length() > 60 ? View.VISIBLE : View.GONE);
        } else {
            mTvText.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
        }

        if (null != info.getMoment_topic()) {
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText("# "+info.getMoment_topic().getName());
        } else {
            mTvTopic.setVisibility(View.GONE);
        }

        // The panel is driven by whether h5_url is empty, but only the h5 image and text are
        // displayed.
        if (TextUtils.isEmpty(info.getH5_url())) {
            mViewH5.setVisibility(View.GONE);
        } else {
            mViewH5.setVisibility(View.VISIBLE);
            Glide.with(mIvH5)
                    .load(info.getH5_image())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvH5);
            mTvH5.setText(info.getH5_text());
        }

        // An AudioDetailInfo is rebuilt from the moment on every bind and captured by the click
        // lambda below, so each click plays this moment's own URL.
        if (!TextUtils.isEmpty(info.getAudio_url())) {
            mAudioContainer.setVisibility(View.VISIBLE);
            AudioDetailInfo vo = new AudioDetailInfo();
            vo.setDuring(info.getAudio_duration());
            vo.setSize(info.getAudio_size());
            vo.setUrl(info.getAudio_url());
            long during = vo.getDuring();
            // The URL stored in the tag is read back at click time and becomes the listener's url,
            // which isTheSame compares with the descriptor's URL.
            mTvDuring.setTag(vo.getUrl());
            // The helper's seconds value is followed by a double-quote mark, so a result of 5
            // displays as 5".
            mTvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(during) + "\"");
            // If the helper is playing a different URL, this row's listener is detached only when
            // it is the one registered, and the animation is stopped. If it is playing this URL,
            // the listener is registered again and the animation resumes.
            if (!isMomentPlaying(mControl, vo)) {
                if (null != mControl.getAudioControlListener()
                        && mControl.getAudioControlListener().equals(mOnPlayListener)) {
                    mControl.changeAudioControlListener(null);
                }
                stop();
            } else {
                mControl.changeAudioControlListener(mOnPlayListener);
                play();
            }
            mAudioContainer.setOnClickListener(v -> {
                if (null != mControl) {
                    // The animated drawable is set before playback is requested, because play()
                    // and stop() act only when the ImageView holds an AnimationDrawable.
                    initPlayAnim();
                    mOnPlayListener = new MomentAudioControlListener(vo, mTvDuring.getTag().toString());
                    // A fresh listener replaces mOnPlayListener on every click; the helper starts
                    // playback after a delay of 500 and reports back through that listener.
                    mControl.startPlayAudioDelay(500, vo, mOnPlayListener);
                }
            });
        } else {
            mAudioContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPayloads(MomentListModel data, Object payload) {
        if (payload == MomentListModel.UPDATE_GIFT) {
            LogUtils.d("momentGift", "old:" + mTvGift.getText() + "id:" + data.getMoment().getId()+ "new:" + data.getMoment().getSum_gift());
            // Unlike bindData, this branch always passes the sum and senders to mViewGift, even
            // when the sum is 0, and leaves the strip's visibility as it was.
            mViewGift.setData(data.getMoment().getSum_gift(), data.getMoment().getMoment_gift_user_list());
            mTvGift.setText(String.valueOf(data.getMoment().getSum_gift()));
            mTvGift.setVisibility(data.getMoment().getSum_gift() > 0 ? View.VISIBLE : View.INVISIBLE);

            if (data.getMoment().isIs_gift()) {
                mTvGift.setTextColor(Color.parseColor("#D35AFF"));
            } else {
                mTvGift.setTextColor(Color.parseColor("#747474"));
            }

            mIvGift.setImageResource(data.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
        }
        if (payload == MomentListModel.UPDATE_LIKE) {
            mTvLike.setText(String.valueOf(data.getMoment().getSum_praise()));
            mTvLike.setVisibility(data.getMoment().getSum_praise()>0 ? View.VISIBLE : View.INVISIBLE);

            if (data.getMoment().isIs_praise()){
                mTvLike.setTextColor(Color.parseColor("#D35AFF"));
            }else {
                mTvLike.setTextColor(Color.parseColor("#747474"));
            }
            mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);

        }
        if (payload == MomentListModel.UPDATE_LIKE_AND_COMMENT){
            mTvLike.setVisibility(data.getMoment().getSum_praise()>0 ? View.VISIBLE : View.INVISIBLE);
            mTvLike.setText(String.valueOf(data.getMoment().getSum_praise()));
            if (data.getMoment().isIs_praise()){
                mTvLike.setTextColor(Color.parseColor("#D35AFF"));
            }else {
                mTvLike.setTextColor(Color.parseColor("#747474"));
            }
            mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
            mTvComment.setText(String.valueOf(data.getMoment().getSum_comment()));
            mTvComment.setVisibility(data.getMoment().getSum_comment()>0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (payload == MomentListModel.UPDATE_COMMENT) {
            mTvComment.setVisibility(data.getMoment().getSum_comment()>0 ? View.VISIBLE : View.INVISIBLE);
            mTvComment.setText(String.valueOf(data.getMoment().getSum_comment()));
        }
        // An empty payload falls back to the full bindData.
        if (payload == MomentListModel.UPDATE_EMPTY) {
            bindData(data);
        }
    }

    public View getView() {
        return mRootView;
    }

    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> observer) {
        mContentView.setOnClickListener(v -> observer.onClick(v, data));
        mIvLike.setOnClickListener(v -> observer.onClick(v, data));
        mTvComment.setOnClickListener(v -> observer.onClick(v, data));
        mIvAvatar.setOnClickListener(v -> observer.onClick(v, data));
        mIvAction.setOnClickListener(v -> observer.onClick(v, data));
        mIvExpand.setOnClickListener(v -> observer.onClick(v, data));
        mIvGift.setOnClickListener(v -> observer.onClick(v, data));
        mTvGift.setOnClickListener(v -> observer.onClick(v, data));
        mIvCertification.setOnClickListener(v -> observer.onClick(v, data));
        mIvComment.setOnClickListener(v -> observer.onClick(v, data));
        mTvNickname.setOnClickListener(v -> observer.onClick(v, data));
        mViewGift.setOnClickListener(v -> observer.onClick(v, data));
        mIvLiveLabel.setOnClickListener(v -> observer.onClick(v, data));
        mViewH5.setOnClickListener(v -> observer.onClick(v, data));
        mIvGreet.setOnClickListener(v -> observer.onClick(v, data));
    }

    /**
     * The row counts as playing only when the helper has a playing audio and its URL equals this
     * descriptor's URL.
     */
    private boolean isMomentPlaying(MomentAudioHelper mControl, AudioDetailInfo vo) {
        return mControl.getPlayingAudio() != null
                && mControl.getPlayingAudio().getUrl().equals(vo.getUrl());
    }

    public void play() {
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvAnimator.getDrawable()).start();
        }
    }

    /**
     * The static end frame is set only inside the instanceof check, so a non-animated drawable is
     * left unchanged.
     */
    private void stop() {
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvAnimator.getDrawable()).stop();
            endPlayAnim();
        }
    }

    private void initPlayAnim() {
        mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left);
    }

    private void endPlayAnim() {
        mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
    }

    /**
     * Null until the first click on this row; the bind-time sync may register whatever value it
     * currently holds.
     */
    private MomentAudioControlListener mOnPlayListener;

    /**
     * Each instance holds the descriptor and the URL that were current when its click happened,
     * and it animates this row only while those two still match.
     */
    private class MomentAudioControlListener implements BaseAudioControl.AudioControlListener {
        private AudioDetailInfo data;
        private String url;

        MomentAudioControlListener(AudioDetailInfo data, String url) {
            this.data = data;
            this.url = url;
        }

        @Override
        public void onAudioControllerReady(Playable play) {
            // Playback became ready, so the wave animation starts, provided the URLs still match.
            if (isTheSame()) {
                BaseMomentView.this.play();
            }
        }

        @Override
        public void updatePlayingProgress(Playable play, long curPosition) {
        }

        @Override
        public void onEndPlay(Playable play) {
            // Playback ended, so the animation stops and shows the end frame.
            if (isTheSame()) {
                BaseMomentView.this.stop();
            }
        }

        private boolean isTheSame() {
            // Returns false whenever the descriptor's URL is empty, so such audio never animates.
            return !TextUtils.isEmpty(data.getUrl()) && data.getUrl().equals(url);
        }
    }
}
