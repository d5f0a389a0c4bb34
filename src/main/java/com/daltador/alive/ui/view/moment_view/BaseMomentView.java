/*
 * Binds one MomentListModel to a row of a moment feed. The constructor looks up every child view
 * once. bindData fills them all from the MomentInfo, bindPayloads redraws only the parts named by
 * a partial-update payload, and onBind sends clicks on the interactive views to one
 * IClickObserver. Counts, badges and images are shown or hidden field by field, and images load
 * through Glide. The voice player is the shared MomentAudioHelper singleton, so a recycled row
 * checks by audio URL whether its clip is the one playing and then attaches or detaches its own
 * listener before starting or stopping the wave animation on mIvAnimator.
 */
package com.daltador.alive.ui.view.moment_view;

import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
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
import com.github.siyamed.shapeimageview.CircularImageView;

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
    private CircularImageView mIvAvatar;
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
     * Listener this row last handed to the shared helper. It is null until the audio container is
     * first clicked, and bindData compares it by equals with the helper's current listener to tell
     * whether the helper still reports to this row.
     */
    private MomentAudioControlListener mOnPlayListener;
    /**
     * Process-wide singleton, so its playing clip and its listener may belong to a different row.
     */
    private MomentAudioHelper mControl;

    /**
     * The parent must be an inflated row layout that holds all these ids, because each view is
     * looked up once here and a missing id leaves its field null until bindData or onBind uses it.
     * mContentView is searched from parent and the rest from mRootView, which is the same object.
     */
    BaseMomentView(View parent) {
        mRootView = parent;
        mContentView = parent.findViewById(R.id.viewRoot);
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
        MomentInfo moment = data.getMoment();
        // The same placeholder is used while loading and on error, so a failed avatar load still
        // shows the default head.
        Glide.with(mIvAvatar.getContext()).load(moment.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new DrawableImageViewTarget(mIvAvatar));
        // 评论
        if (moment.getSum_comment() == 0) {
            // INVISIBLE rather than GONE keeps the counter's space in the layout, so a zero count
            // does not shift the neighbouring views.
            mTvComment.setVisibility(View.INVISIBLE);
        } else {
            mTvComment.setVisibility(View.VISIBLE);
            mTvComment.setText(String.valueOf(moment.getSum_comment()));
        }
        // 点赞
        if (moment.getSum_praise() == 0) {
            mTvLike.setVisibility(View.INVISIBLE);
        } else {
            mTvLike.setVisibility(View.VISIBLE);
            mTvLike.setText(String.valueOf(moment.getSum_praise()));
        }
        //礼物
        if (moment.getSum_gift() == 0) {
            // On zero the gift strip is hidden. The non-zero branch does not set the strip's
            // visibility itself; it passes the total and the giver list to setData.
            mViewGift.setVisibility(View.GONE);
            mTvGift.setVisibility(View.INVISIBLE);
        } else {
            mViewGift.setData(moment.getSum_gift(), moment.getMoment_gift_user_list());
            mTvGift.setVisibility(View.VISIBLE);
            mTvGift.setText(String.valueOf(moment.getSum_gift()));
        }
        //vip
        if (moment.getUser().getUser_role() != null && moment.getUser().getUser_role().getRole() != null && !TextUtils.isEmpty(moment.getUser().getUser_role().getRole().getIco())) {
            mIvVip.setVisibility(View.VISIBLE);
            Glide.with(mIvVip.getContext()).load(moment.getUser().getUser_role().getRole().getIco()).into(mIvVip);
        } else {
            mIvVip.setVisibility(View.GONE);
        }

        if (moment.getLive() == null) {
            mIvLiveLabel.setVisibility(View.GONE);
            // Resource id 0 clears the drawable, so a recycled row shows no leftover live label.
            mIvLiveLabel.setImageResource(0);
        } else {
            mIvLiveLabel.setImageResource(R.drawable.ic_moment_live);
            mIvLiveLabel.setVisibility(View.VISIBLE);
        }
        //头像框
        if (moment.getUser().getUser_frame() != null && moment.getUser().getUser_frame().getFrame() != null) {
            mIvAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(moment.getUser().getUser_frame().getFrame().getWebp())) {
                // One CenterCrop is applied through both optionalTransform calls: the plain one
                // for static images and WebpDrawableTransformation for animated WebP drawables.
                // Optional means a type the transform cannot handle is loaded untransformed
                // instead of failing.
                CenterCrop crop = new CenterCrop();
                Glide.with(mIvAvatarFrame.getContext())
                        .load(moment.getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(crop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(crop))
                        .into(mIvAvatarFrame);
            } else {
                // Without a WebP URL the frame falls back to the static image field, loaded with
                // no transform.
                Glide.with(mIvAvatarFrame.getContext())
                        .load(moment.getUser().getUser_frame().getFrame().getImage())
                        .into(mIvAvatarFrame);
            }
        } else {
            mIvAvatarFrame.setVisibility(View.GONE);
        }

        // is_gift picks between the two gift icons; bindPayloads repeats this choice for gift
        // updates.
        mIvGift.setImageResource(data.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
        // 定位
        if (TextUtils.isEmpty(moment.getAddress())) {
            mTvLocation.setVisibility(View.INVISIBLE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(moment.getAddress());
        }
        // 昵称
        mTvNickname.setText(moment.getUser().getNickname());
        mTvNickname.setSpecialName(moment.getUser().isIs_exclusive_nickname());
        // A positive role_id gives a coloured, shining nickname and loads the role's title image
        // into mIvVip, replacing what the ico branch loaded. A role_id of 0 or less hides mIvVip
        // even when ico was set, and clears the gradient and shine so a recycled row does not keep
        // them.
        if (moment.getUser().getRole_id() > 0) {
            int role = moment.getUser().getRole_id();
            mTvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(role));
            mTvNickname.startShine();

            Glide.with(mIvVip).load(PowerConfig.getInstance().getVipTitle(role)).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(mIvVip);
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
            mTvNickname.clearGradientColor();
            mTvNickname.stopShine();
        }
        // 时间转换
        mTvDateline.setText(DateTimeHelper.getTimeString(moment.getDateline()));
        // 年龄和性别
        mGenderView.bindData(moment.getUser().getGender(), moment.getUser().getAge());
        // Medal holders get the complete badge and may get the greet button. Otherwise an
        // authenticated user gets the bound badge, and in both non-medal cases the greet button is
        // hidden.
        if (moment.getUser().isIs_task_medal_3()) {
            mIvGreet.setImageResource(R.drawable.ic_moment_greet);
            mIvCertification.setVisibility(View.VISIBLE);
            mIvCertification.setImageResource(R.drawable.ic_verify_complete);
            // Greet is visible only when local_type is not 2 and the author's uid, turned into a
            // string, differs from the signed-in profile's user id, so it never shows on the
            // user's own moments.
            mIvGreet.setVisibility(moment.getLocal_type() != 2 && !String.valueOf(moment.getUser().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID()) ? View.VISIBLE : View.GONE);
        } else {
            if (moment.getUser().isIs_authenticate()) {
                mIvCertification.setVisibility(View.VISIBLE);
                mIvCertification.setImageResource(R.drawable.ic_verify_bound);
                mIvGreet.setVisibility(View.GONE);
            } else {
                mIvCertification.setVisibility(View.GONE);
                mIvGreet.setVisibility(View.GONE);
            }
        }
        // The follow button is always hidden in this view, whatever the data.
        mTvFollow.setVisibility(View.GONE);
        // is_praise picks the filled or empty heart. The next line hides the review label only for
        // status 100; every other status shows it.
        mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        //审核中
        mTvReview.setVisibility(data.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);
        // 国旗
        Glide.with(mIvCountry.getContext()).load(moment.getUser().getFlag_circle()).centerCrop().into(mIvCountry);
        // 文字
        if (!TextUtils.isEmpty(moment.getText()))  {
            mTvText.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(data.getMoment().getText());
            // Text that matches SmileSpanCreator.MASK_PATTERN is turned into smiley spans in the
            // builder before it is shown.
            TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            mTvText.setText(ssb);
            // The more label follows the raw text length: 61 characters shows it and exactly 60
            // hides it. Smiley codes count by their source characters, not by the spans drawn.
            mTvMore.setVisibility(moment.getText().length() > 60 ? View.VISIBLE : View.GONE);
        } else {
            mTvText.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
        }
        //话题
        if (moment.getMoment_topic() != null) {
            // The topic name is shown with a "# " prefix, so a topic named News reads "# News".
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTopic.setText("# " + moment.getMoment_topic().getName());
        } else {
            mTvTopic.setVisibility(View.GONE);
        }

        // h5
        if (TextUtils.isEmpty(moment.getH5_url())) {
            mViewH5.setVisibility(View.GONE);
        } else {
            // The card appears only when h5_url is non-empty. Its image and caption come from
            // separate fields that are not checked here.
            mViewH5.setVisibility(View.VISIBLE);

            Glide.with(mIvH5)
                    .load(moment.getH5_image())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvH5);
            mTvH5.setText(moment.getH5_text());
        }

        // 语音
        if (!TextUtils.isEmpty(moment.getAudio_url())) {
            mAudioContainer.setVisibility(View.VISIBLE);
            // A new AudioDetailInfo is built on each bind from the moment's audio fields. Its URL
            // is what the helper's playing clip is matched against, and the click handler captures
            // this instance.
            AudioDetailInfo info = new AudioDetailInfo();
            info.setDuring(moment.getAudio_duration());
            info.setSize(moment.getAudio_size());
            info.setUrl(moment.getAudio_url());
            //audio
            long during = info.getDuring();
            // The tag keeps the URL string that the click handler later passes to the new
            // listener.
            mTvDuring.setTag(info.getUrl());
            // The helper converts the stored duration and a double-quote character is appended.
            mTvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(during) + "\"");

            // This row now shows the clip that is playing. The helper is pointed at this row's
            // mOnPlayListener, which may be null if this row never started playback, and the
            // animation is started.
            if (isMomentPlaying(mControl, info)) {
                mControl.changeAudioControlListener(mOnPlayListener);
                play();
            } else {
                // This is not the playing clip. The helper's listener is cleared only when it is
                // this row's own listener, so another row's listener is left untouched; then this
                // row's animation is reset.
                if (mControl.getAudioControlListener() != null && mControl.getAudioControlListener().equals(mOnPlayListener)) {
                    mControl.changeAudioControlListener(null);
                }
                stop();
            }

            // The click toggles playback. If nothing is playing, the animated drawable is set, a
            // new listener is made and the helper starts this clip after 500 ms. If any clip is
            // playing, even another row's, it is stopped and this row is reset.
            mAudioContainer.setOnClickListener(v -> {
                if (mControl != null) {
                    if (!mControl.isPlayingAudio()) {
                        initPlayAnim();
                        // Each start makes a new listener, so mOnPlayListener names the latest
                        // playback this row asked for.
                        mOnPlayListener = new MomentAudioControlListener(info, mTvDuring.getTag().toString());
                        mControl.startPlayAudioDelay(500L, info, mOnPlayListener);
                    } else {
                        mControl.stopAudio();
                        stop();
                    }
                }
            });
        } else {
            mAudioContainer.setVisibility(View.GONE);
        }

        // 审核中的动态只对作者本人显示
        if (data.getMoment().getStatus() == 100 || String.valueOf(data.getMoment().getUid()).equals(IMHelp.getInstance().getUserId())) {
            // A status of 100 shows the row to everyone. Any other status shows it only when the
            // moment's uid, as a string, equals the IM user id; otherwise the whole row is GONE.
            mRootView.setVisibility(View.VISIBLE);
        } else {
            mRootView.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindPayloads(MomentListModel data, Object payload) {
        // Payloads are compared by reference with ==, so callers must pass the MomentListModel
        // constants themselves. Each branch redraws only its own counters and icons, and an
        // unmatched payload changes nothing.
        if (payload == MomentListModel.UPDATE_GIFT) {
            // Debug log of the old and new gift totals for this moment id.
            LogUtils.d("momentGift", "old:" + mTvGift.getText() + "id:" + data.getMoment().getId() + "new:" + data.getMoment().getSum_gift());
            mViewGift.setData(data.getMoment().getSum_gift(), data.getMoment().getMoment_gift_user_list());
            mTvGift.setText(String.valueOf(data.getMoment().getSum_gift()));
            mTvGift.setVisibility(data.getMoment().getSum_gift() > 0 ? View.VISIBLE : View.INVISIBLE);
            mIvGift.setImageResource(data.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
        }
        if (payload == MomentListModel.UPDATE_LIKE) {
            mTvLike.setText(String.valueOf(data.getMoment().getSum_praise()));
            mTvLike.setVisibility(data.getMoment().getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
            mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        }
        // Like and comment counters together: the same rules as the two single payloads, with zero
        // shown as INVISIBLE.
        if (payload == MomentListModel.UPDATE_LIKE_AND_COMMENT) {
            mTvLike.setVisibility(data.getMoment().getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
            mTvLike.setText(String.valueOf(data.getMoment().getSum_praise()));
            mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
            mTvComment.setText(String.valueOf(data.getMoment().getSum_comment()));
            mTvComment.setVisibility(data.getMoment().getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (payload == MomentListModel.UPDATE_COMMENT) {
            mTvComment.setVisibility(data.getMoment().getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            mTvComment.setText(String.valueOf(data.getMoment().getSum_comment()));
        }
        if (payload == MomentListModel.UPDATE_EMPTY) {
            // UPDATE_EMPTY refreshes the user-derived badges and the counters. It leaves the
            // avatar, text, topic, H5 card, audio, VIP badge, nickname colour and the row's own
            // visibility as they were.
            MomentInfo moment = data.getMoment();
            //头像框
            if (moment.getUser().getUser_frame() != null && moment.getUser().getUser_frame().getFrame() != null) {
                mIvAvatarFrame.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(moment.getUser().getUser_frame().getFrame().getWebp())) {
                    CenterCrop crop = new CenterCrop();
                    Glide.with(mIvAvatarFrame.getContext())
                            .load(moment.getUser().getUser_frame().getFrame().getWebp())
                            .optionalTransform(crop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(crop))
                            .into(mIvAvatarFrame);
                } else {
                    Glide.with(mIvAvatarFrame.getContext())
                            .load(moment.getUser().getUser_frame().getFrame().getImage())
                            .into(mIvAvatarFrame);
                }

            } else {
                mIvAvatarFrame.setVisibility(View.GONE);
            }
            // 评论
            if (moment.getSum_comment() == 0) {
                mTvComment.setVisibility(View.INVISIBLE);
            } else {
                mTvComment.setVisibility(View.VISIBLE);
                mTvComment.setText(String.valueOf(moment.getSum_comment()));
            }
            // 点赞
            if (moment.getSum_praise() == 0) {
                mTvLike.setVisibility(View.INVISIBLE);
            } else {
                mTvLike.setVisibility(View.VISIBLE);
                mTvLike.setText(String.valueOf(moment.getSum_praise()));
            }
            if (moment.getLive() == null) {
                mIvLiveLabel.setVisibility(View.GONE);
                mIvLiveLabel.setImageResource(0);
            } else {
                mIvLiveLabel.setImageResource(R.drawable.ic_moment_live);
                mIvLiveLabel.setVisibility(View.VISIBLE);
            }
            //礼物
            if (moment.getSum_gift() == 0) {
                // Same zero rule as bindData: the strip is GONE and the counter keeps its space.
                mViewGift.setVisibility(View.GONE);
                mTvGift.setVisibility(View.INVISIBLE);
            } else {
                mViewGift.setData(moment.getSum_gift(), moment.getMoment_gift_user_list());
                mTvGift.setVisibility(View.VISIBLE);
                mTvGift.setText(String.valueOf(moment.getSum_gift()));
            }
            // After this block, mIvCertification's visibility is set again from is_authenticate
            // alone. That later call decides the badge's visibility; this block still picks its
            // image.
            if (moment.getUser().isIs_task_medal_3()) {
                mIvGreet.setImageResource(R.drawable.ic_moment_greet);
                mIvCertification.setVisibility(View.VISIBLE);
                mIvCertification.setImageResource(R.drawable.ic_verify_complete);
                mIvGreet.setVisibility(moment.getLocal_type() != 2 && !String.valueOf(moment.getUser().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID()) ? View.VISIBLE : View.GONE);
            } else {
                if (moment.getUser().isIs_authenticate()) {
                    mIvCertification.setVisibility(View.VISIBLE);
                    mIvCertification.setImageResource(R.drawable.ic_verify_bound);
                    mIvGreet.setVisibility(View.GONE);
                } else {
                    mIvCertification.setVisibility(View.GONE);
                    mIvGreet.setVisibility(View.GONE);
                }
            }
            mIvGift.setImageResource(data.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
            mTvNickname.setText(moment.getUser().getNickname());
            mTvNickname.setSpecialName(moment.getUser().isIs_exclusive_nickname());
            mTvDateline.setText(DateTimeHelper.getTimeString(moment.getDateline()));
            mIvCertification.setVisibility(moment.getUser().isIs_authenticate() ? View.VISIBLE : View.GONE);
            mIvLike.setImageResource(data.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
            mTvReview.setVisibility(data.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Root row view handed over in the constructor, for the list adapter to attach.
     */
    public View getView() {
        return mRootView;
    }

    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> observer) {
        // Every listener captures this call's data. onBind must therefore run again after each
        // rebind, or clicks report the previous model. The observer tells the targets apart by the
        // View it receives.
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
     * True only when the helper has a playing clip whose URL equals this row's URL; with nothing
     * playing it is false.
     */
    private boolean isMomentPlaying(MomentAudioHelper audioControl, AudioDetailInfo data) {
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().getUrl().equals(data.getUrl());
    }

    /**
     * Receives the shared helper's callbacks for one playback started from this row. Only
     * readiness and the end of play move the animation, and progress updates are ignored.
     */
    private class MomentAudioControlListener implements BaseAudioControl.AudioControlListener {

        private AudioDetailInfo data;
        private String url;

        /**
         * Keeps the clip this listener was made for and the URL string read from mTvDuring's tag
         * at click time.
         */
        MomentAudioControlListener(AudioDetailInfo data, String url) {
            this.data = data;
            this.url = url;
        }

        @Override
        public void onAudioControllerReady(Playable player) {
            // The player is ready, so the wave animation starts if the URLs still match.
            if (isTheSame()) {
                play();
            }
        }

        @Override
        public void updatePlayingProgress(Playable controller, long curPosition) {

        }

        @Override
        public void onEndPlay(Playable playable) {
            // Playback has ended, so the animation is stopped and reset to the static frame.
            if (isTheSame()) {
                stop();
            }
        }

        /**
         * True when the captured clip has a non-empty URL equal to the URL string given to the
         * constructor.
         */
        private boolean isTheSame() {
            return !TextUtils.isEmpty(data.getUrl()) && data.getUrl().equals(this.url);
        }

    }

    /**
     * Starts the wave only when mIvAnimator's current drawable is an AnimationDrawable; otherwise
     * nothing happens.
     */
    public void play() {
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) mIvAnimator.getDrawable()).start();
    }

    private void stop() {
        // The static frame is restored only when the current drawable is an AnimationDrawable, so
        // a row already showing a plain image is left as it is.
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvAnimator.getDrawable()).stop();
            endPlayAnim();
        }
    }

    private void initPlayAnim() {
            // Sets the animation drawable before the helper is asked to play, so that play() has
            // an AnimationDrawable to start once the player reports ready.
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left);
    }

    private void endPlayAnim() {
            // Static image shown after playback stops or ends.
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
    }

}
