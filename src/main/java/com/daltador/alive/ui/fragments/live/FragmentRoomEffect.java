/*
 * Hosts the room's overlay effect views and plays whatever effect the presenter hands it. Most
 * receive methods pass their data to one view and return that view's flag for whether the effect
 * was accepted. Gift frames of mode 12 are different: they are decoded as SVGA from a URL, and any
 * audio files that come with them are built into an ExoPlayer playlist that starts when the
 * animation starts. Show and hide events for the precious-gift info are posted to EventBus around
 * that animation, and dealAdditional routes such events to the text and info layouts. onSwipeRoom
 * resets the effect views for a new room, and onDestroy also releases the audio player.
 */
package com.daltador.alive.ui.fragments.live;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.RoomEffectContract;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RoomBroadcastView;
import com.daltador.alive.ui.view.live.RoomMemberIntoView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomEffect extends HPLifecycleFragment implements RoomEffectContract.View {
    //红包
    private SVGAImageView mSvgaRedEnvelopes;
    //队列动画
    private FrameAnimView mIvFrameAnim;
    //SVGA队列动画
    private SVGAImageView mSvgaFrame;
    //打赏动画
    private RewardAnimView mIvRewardAnim;
    //亮次数动画
    private LiangAnimView mIvLiangAnim;
    //豪礼信息
    private PreciousGiftInfoLayout mViewPreciousGift;
    //打赏文本动画
    private RewardAnimTextLayout mViewRewardAnimText;
    //亮次数文本动画
    private LiangAnimTextLayout mViewLiangAnimText;
    /**
     * Built lazily by initPlayer and reused by every mode-12 frame in this fragment; stopped and
     * released in onDestroy.
     */
    private SimpleExoPlayer audioPlayer;
    /**
     * Playlist of the audio files from the current SVGA decode. It is filled by the audio
     * callback, prepared once the animation starts, and cleared and set to null when the animation
     * finishes, so null here means there is no audio to play.
     */
    private ConcatenatingMediaSource listSource;
    /**
     * Created with the player and used to build one ProgressiveMediaSource per audio file.
     */
    private DefaultDataSourceFactory sourceFactory;
    //Pk特效提示
    private LivePKGuideView mViewPkGuide;
    //全服广播
    private RoomBroadcastView mViewBroadcast;
    //贵族座驾
    private SVGAImageView mSvgaInvestorInto;
    //贵族进场动画
    private NobleIntoView mViewNobleInto;
    //幸运礼物的奖池中奖动画
    private LuckAnimLayout mViewLuckAnim;
    //弹幕
    private LiveDanmuView mViewDanmu;
    //贵族广播
    private LiveNobleDanmuBroadcastLayout mViewNobleBroadcast;
    //房间的进场动画
    private RoomMemberIntoView mViewRoomMemberInto;

    /**
     * init reads the type from this presenter, so setPresenter must have been called before init
     * runs.
     */
    private RoomEffectContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_effect;
    }

    /**
     * Arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static FragmentRoomEffect newInstance() {
        Bundle args = new Bundle();
        FragmentRoomEffect fragment = new FragmentRoomEffect();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View v) {
        mSvgaRedEnvelopes = v.findViewById(R.id.svgaRedEnvelopes);
        mIvFrameAnim = v.findViewById(R.id.ivFrameAnim);
        mSvgaFrame = v.findViewById(R.id.svgaFrame);
        mIvRewardAnim = v.findViewById(R.id.ivRewardAnim);
        mIvLiangAnim = v.findViewById(R.id.ivLiangAnim);
        mViewPreciousGift = v.findViewById(R.id.precious_gift_layout);
        mViewRewardAnimText = v.findViewById(R.id.reward_anim_text_layout);
        mViewLiangAnimText = v.findViewById(R.id.liang_anim_text_layout);
        mViewPkGuide = v.findViewById(R.id.viewPkGuide);
        mViewBroadcast = v.findViewById(R.id.broadcast);
        mSvgaInvestorInto = v.findViewById(R.id.svgaInvestorInto);
        mViewNobleInto = v.findViewById(R.id.noble_into_layout);
        mViewLuckAnim = v.findViewById(R.id.viewLuckAnim);
        mViewDanmu = v.findViewById(R.id.danmu);
        mViewNobleBroadcast = v.findViewById(R.id.viewNobleBroadcast);
        mViewRoomMemberInto = v.findViewById(R.id.room_member_into_layout);

        // Clear fill mode stops these SVGA views from keeping their last frame on screen once
        // playback ends, so hiding and reusing them shows nothing stale.
        mSvgaFrame.setFillMode(SVGAImageView.FillMode.Clear);
        mSvgaInvestorInto.setFillMode(SVGAImageView.FillMode.Clear);
        mSvgaRedEnvelopes.setFillMode(SVGAImageView.FillMode.Clear);
    }

    @Override
    protected void init() {
        mViewBroadcast.setType(mPresenter.getType());
        mViewNobleInto.setType(3);

        // The click works only when the view's tag holds a ChatRoomData. If the user is not on mic
        // and the data's party id differs from its user_party id, the click opens that user_party
        // room. Otherwise it asks for the sender's info card.
        mSvgaRedEnvelopes.setOnClickListener(view -> {
            if (view.getTag() != null && view.getTag() instanceof ChatRoomData) {
                ChatRoomData data = (ChatRoomData) view.getTag();
                if (!HPMicStatusHelper.getInstance().isOnMic() && data.getParty_id() != data.getUser_party().getId()) {
                    startActivity(ActivityRoom.createIntent(getContext(), data.getUser_party().getId(), data.getUser_party().getRoomid()));
                } else {
                    // A sender with no setting counts as not mysterious, so the info card is not
                    // hidden.
                    boolean isHiddenSource = data.getSend().getSetting() != null ? data.getSend().getSetting().isIs_mysterious() : false;
                    EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(data.getSend().getUid()), isHiddenSource));
                }
            }
        });

    }

    @Override
    public void setPresenter(RoomEffectContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    /**
     * Returns true when the frame was taken, including the case where it was handed on as a
     * PoorEffectReceiveEvent. It returns false when the context is gone or the SVGA slot is busy.
     * Gift modes other than 12 go to the frame animation view, and its result is passed through
     * unchanged.
     */
    @Override
    public boolean receiveFrame(ChatRoomData data, Handler mHandler) {
        if (data.getGift().getMode() == 12) {
            if (getContext() == null) {
                return false;
            }
            // Visibility doubles as a busy flag. The view is made VISIBLE before the asynchronous
            // decode starts, so a second mode-12 frame that arrives during decoding gets false.
            if (mSvgaFrame.getVisibility() == View.GONE) {
                mSvgaFrame.setVisibility(View.VISIBLE);
                try {
                    // The player and sourceFactory must exist before the audio callback below
                    // builds media sources from sourceFactory.
                    initPlayer();
                    SVGAParser parser = new SVGAParser(
                            getContext()
                    );
                    parser.decodeFromURL(new URL(data.getGift().getPath()),
                            new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    mSvgaFrame.setImageDrawable(drawable);
                                    mSvgaFrame.startAnimation();

                                    // Audio plays only if the files callback produced a playlist.
                                    // A decode with no audio files leaves listSource as it was,
                                    // which is normally null after the previous animation
                                    // finished.
                                    if (audioPlayer != null && listSource != null) {
                                        audioPlayer.prepare(listSource);
                                        audioPlayer.setPlayWhenReady(true);
                                    }

                                    // SHOW_PRECIOUS is posted only after playback has started;
                                    // onFinished posts the matching HIDE_PRECIOUS.
                                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.SHOW_PRECIOUS, data));
                                }

                                @Override
                                public void onError() {
                                    // When decoding fails, the slot is freed and the same data is
                                    // posted again as a PoorEffectReceiveEvent, with its count and
                                    // combo count forced to 1.
                                    mSvgaFrame.setVisibility(View.GONE);
                                    data.getGift().setNumber(1);
                                    data.getGift().setCombo_number(1);
                                    EventBus.getDefault().post(new PoorEffectReceiveEvent(data));
                                }
                            },
                            files -> {
                                // An empty file list leaves listSource untouched, so no new
                                // playlist is created.
                                if (!files.isEmpty()) {
                                    listSource = new ConcatenatingMediaSource();
                                    for (File file : files) {
                                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
                                                .Factory(sourceFactory).createMediaSource(Uri.fromFile(file));
                                        listSource.addMediaSource(mediaSource);
                                    }
                                }
                            });
                    // The callback is set right after the decode starts and fires when playback
                    // ends. It stops the audio, drops the playlist, hides the view so the next
                    // mode-12 frame can use it, and posts HIDE_PRECIOUS.
                    mSvgaFrame.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            if (audioPlayer != null) {
                                audioPlayer.setPlayWhenReady(false);
                            }
                            if (listSource != null) {
                                listSource.clear();
                                listSource = null;
                            }
                            mSvgaFrame.setVisibility(View.GONE);

                            EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_PRECIOUS, data));
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }

                    });
                } catch (Exception e) {
                    // A failure before the decode starts, for example new URL throwing on a
                    // malformed path, takes the same fallback as onError, and the method still
                    // returns true.
                    mSvgaFrame.setVisibility(View.GONE);
                    data.getGift().setNumber(1);
                    data.getGift().setCombo_number(1);
                    EventBus.getDefault().post(new PoorEffectReceiveEvent(data));
                }
                return true;
            }
            return false;
        }
        return mIvFrameAnim.startAnim(data, mHandler);
    }

    /**
     * Builds the player and data source factory only once, on the application context, so they do
     * not depend on this fragment's context; "audio/svga" is the user agent passed to the factory.
     */
    private void initPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
            sourceFactory = new DefaultDataSourceFactory(ContextHelper.getApplicationContext(), "audio/svga");
        }
    }

    @Override
    public boolean receiveReward(ChatRoomData.GiftBean.RewardListBean data, Handler mHandler) {
        // This and the following receive methods forward the data to a single view and return that
        // view's accepted flag.
        return mIvRewardAnim.startAnim(data, mHandler);
    }

    @Override
    public boolean receiveDanmu(ChatRoomData data) {
        return mViewDanmu.startAnim(data);
    }

    @Override
    public boolean receiveNobleBroadcast(ChatRoomData data) {
        return mViewNobleBroadcast.bindData(data);
    }

    @Override
    public boolean receiveLuck(ChatRoomData.GiftBean.RewardListBean data) {
        return mViewLuckAnim.startAnim(data);
    }

    @Override
    public boolean receiveBroadcast(ChatRoomData data) {
        return mViewBroadcast.startAnim(data);
    }

    /**
     * Uses the same visibility-as-busy rule as receiveFrame, but for the sender's car animation.
     * There is no audio and no fallback event, and a failure before the decode starts returns
     * false instead of true.
     */
    @Override
    public boolean receiveInvestorInto(ChatRoomData data) {
        if (getContext() == null) {
            return false;
        }
        if (mSvgaInvestorInto.getVisibility() == View.GONE) {
            mSvgaInvestorInto.setVisibility(View.VISIBLE);

            if (data.getSend().getNoble() != null) {
                data.getSend().getNoble().getInto_id();
            }
            try {
                SVGAParser parser = new SVGAParser(
                        getContext()
                );
                parser.parse(new URL(data.getSend().getCar().getPath()),
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                mSvgaInvestorInto.setImageDrawable(drawable);
                                mSvgaInvestorInto.startAnimation();
                            }

                            @Override
                            public void onError() {
                                // Hiding the view on a decode error frees the slot for the next
                                // entrance.
                                mSvgaInvestorInto.setVisibility(View.GONE);
                            }
                        });
                mSvgaInvestorInto.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        // Hiding the view when playback ends lets the next receiveInvestorInto
                        // call through.
                        mSvgaInvestorInto.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            } catch (Exception e) {
                // Frees the slot and reports the effect as not accepted, so this data is not
                // shown.
                mSvgaInvestorInto.setVisibility(View.GONE);
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean receiveNobleInto(ChatRoomData data) {
        return mViewNobleInto.startAnim(data);
    }

    @Override
    public boolean receivePKGuide(ChatRoomData data) {
        return mViewPkGuide.show(data);
    }

    @Override
    public boolean receiveLiang(ChatRoomData data, Handler mHandler) {
        return mIvLiangAnim.startAnim(data, mHandler);
    }

    @Override
    public boolean receiveRoomMemberInto(ChatRoomData data) {
        return mViewRoomMemberInto.startAnim(data);
    }

    /**
     * Moves the red-envelope view to 68dp above the bottom during PK and to 17dp otherwise; at 3x
     * density that is 204px or 51px. setLayoutParams applies the changed margin.
     */
    @Override
    public void dealRoomRedView(boolean isInPK) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSvgaRedEnvelopes.getLayoutParams();
        if (isInPK) {
            params.bottomMargin = (int) My.Device.dpToPx(68);
        } else {
            params.bottomMargin = (int) My.Device.dpToPx(17);
        }
        mSvgaRedEnvelopes.setLayoutParams(params);
    }

    @Override
    public void dealAdditional(EffectAdditionalEvent event) {
        // Precious-gift and Liang-text show events take the event's ChatRoomData, while the reward
        // text takes its reward. The hide cases for the two text layouts ignore the payload, and
        // any type not listed here does nothing.
        switch (event.getType()) {
            case SHOW_PRECIOUS:
                mViewPreciousGift.show(event.getData());
                break;
            case HIDE_PRECIOUS:
                mViewPreciousGift.hide(event.getData());
                break;
            case SHOW_REWARD_ANIM_TEXT:
                mViewRewardAnimText.show(event.getReward());
                break;
            case HIDE_REWARD_ANIM_TEXT:
                mViewRewardAnimText.hide();
                break;
            case SHOW_LIANG_ANIM_TEXT:
                mViewLiangAnimText.show(event.getData());
                break;
            case HIDE_LIANG_ANIM_TEXT:
                mViewLiangAnimText.hide();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops and hides the three SVGA views and resets the PK guide and luck views so nothing
        // keeps animating. It then pauses, stops and releases the audio player and clears the
        // playlist.
        super.onDestroy();
        mSvgaFrame.stopAnimation();
        mSvgaFrame.setVisibility(View.GONE);

        mSvgaInvestorInto.stopAnimation();
        mSvgaInvestorInto.setVisibility(View.GONE);

        mSvgaRedEnvelopes.stopAnimation();
        mSvgaRedEnvelopes.setVisibility(View.GONE);

        mViewPkGuide.reset();
        mViewLuckAnim.reset();

        if (audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
            audioPlayer.stop();
            audioPlayer.release();
        }
        if (listSource != null) {
            listSource.clear();
            listSource = null;
        }
    }

    @Override
    public void onSwipeRoom() {
        // Clears queued and running effects when the user swipes to another room, so effects from
        // the old room do not carry over. The SVGA views are also hidden, which frees their busy
        // slots.
        mViewPreciousGift.reset();
        mIvRewardAnim.reset();
        mIvFrameAnim.reset();
        mIvLiangAnim.reset();
        mViewLiangAnimText.reset();
        mViewRewardAnimText.reset();
        mViewBroadcast.reset();

        mSvgaRedEnvelopes.stopAnimation();
        mSvgaRedEnvelopes.setVisibility(View.GONE);

        mSvgaFrame.stopAnimation();
        mSvgaFrame.setVisibility(View.GONE);

        mSvgaInvestorInto.stopAnimation();
        mSvgaInvestorInto.setVisibility(View.GONE);

        mViewPkGuide.reset();
        mViewLuckAnim.reset();
        mViewDanmu.reset();

        mViewNobleBroadcast.reset();
    }

}
