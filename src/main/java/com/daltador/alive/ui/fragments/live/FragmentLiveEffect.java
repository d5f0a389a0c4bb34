/*
 * Hosts the live room's overlay of gift, entry, reward, broadcast and lucky-bag effects, and acts
 * as the view side of LiveEffectContract. A presenter, injected through setPresenter, calls the
 * receive methods, and each one hands its event to a dedicated effect view or player, mostly
 * returning that view's boolean result or false when the target slot is busy. MP4 and SVGA effects
 * use a view's visibility as the busy flag: a method sets it to VISIBLE before loading, and the
 * completion and failure paths set it back to GONE. Effect files are cached by
 * GiftVideoMp4EffectResourceHelper under an MD5-of-URL name and downloaded first when absent. Gift
 * videos post EffectAdditionalEvent show and hide events of the kind dealAdditional routes to the
 * precious-gift panel. setPresenter must run before init, and onSwipeRoom and onDestroy stop and
 * clear the running effects.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.models.IViewGiftPlay;
import com.daltador.alive.mvp.contract.LiveEffectContract;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.LuckyBagRainView;
import com.daltador.alive.ui.dialogs.DialogGuardianEffect;
import com.daltador.alive.ui.view.live.FansIntoView;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveBroadcastView;
import com.daltador.alive.ui.view.live.LiveGuardianIntoView;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LivePoorEffectView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.MultiPKEffectGiftView;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.VipIntoView;
import com.daltador.alive.utils.AppDirUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveEffect extends HPLifecycleFragment implements LiveEffectContract.View {

    private FrameAnimView mIvFrameAnim;
    private RewardAnimView mIvRewardAnim;
    private LiangAnimView mIvLiangAnim;
    private PreciousGiftInfoLayout mViewPreciousGift;
    private RewardAnimTextLayout mViewRewardAnimText;
    private LiangAnimTextLayout mViewLiangAnimText;
    private LivePKGuideView mViewPkGuide;
    private LiveBroadcastView mViewBroadcast;
    private SVGAImageView mSvgaRedEnvelopes;
    private SVGAImageView mSvgaInvestorInto;
    /**
     * MP4 player for entry effects whose car path ends in ".mp4"; it is kept apart from player so
     * an entry video and a gift video can run at the same time, each with its own visibility busy
     * flag.
     */
    private AnimView playeInvestorIntor;
    private SVGAImageView mSvgaLuckBigReward;
    private LuckAnimLayout mViewLuckAnim;
    private NobleIntoView mViewNobleInto;
    private VipIntoView mViewVipInto;

    private MultiPKEffectGiftView mViewMultiPkEffectGift;
    private FansIntoView mViewFansInto;
    private LiveGuardianIntoView mViewGuardianInto;
    private LivePoorEffectView mViewPoorEffect;
    private LiveEffectContract.Presenter mPresenter;
    private RewardGiftLayout mViewReward;

    private LuckyBagRainView mLuckyBagRain;
    /**
     * MP4 player for gift videos from receiveFrame; it is the only AnimView whose mute state
     * follows the presenter's luxury sound setting.
     */
    private AnimView player;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_effect;
    }

    public static FragmentLiveEffect newInstance() {
        Bundle args = new Bundle();
        FragmentLiveEffect fragment = new FragmentLiveEffect();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds every effect view from fragment_live_effect, so all fields used by the receive methods
     * are non-null once this has run.
     */
    @Override
    protected void initControls(View rootView) {
        mSvgaRedEnvelopes = rootView.findViewById(R.id.svgaRedEnvelopes);
        mIvFrameAnim = rootView.findViewById(R.id.ivFrameAnim);
        mIvRewardAnim = rootView.findViewById(R.id.ivRewardAnim);
        mIvLiangAnim = rootView.findViewById(R.id.ivLiangAnim);
        mViewPreciousGift = rootView.findViewById(R.id.precious_gift_layout);
        mViewRewardAnimText = rootView.findViewById(R.id.reward_anim_text_layout);
        mViewLiangAnimText = rootView.findViewById(R.id.liang_anim_text_layout);
        mViewPkGuide = rootView.findViewById(R.id.viewPkGuide);
        mViewBroadcast = rootView.findViewById(R.id.broadcast);
        mSvgaInvestorInto = rootView.findViewById(R.id.svgaInvestorInto);
        playeInvestorIntor = rootView.findViewById(R.id.playeInvestorIntor);
        mSvgaLuckBigReward = rootView.findViewById(R.id.svgaLuckBigReward);
        mViewLuckAnim = rootView.findViewById(R.id.viewLuckAnim);
        mViewNobleInto = rootView.findViewById(R.id.noble_into_layout);
        mViewVipInto = rootView.findViewById(R.id.vip_into_layout);
        mViewFansInto = rootView.findViewById(R.id.fans_into_layout);
        mViewGuardianInto = rootView.findViewById(R.id.guardian_into_layout);
        mViewMultiPkEffectGift = rootView.findViewById(R.id.multi_pk_effect_gift_layout);
        mViewPoorEffect = rootView.findViewById(R.id.poorEffect);
        mViewReward = rootView.findViewById(R.id.viewRewards);
        player = rootView.findViewById(R.id.player);
        mLuckyBagRain = rootView.findViewById(R.id.luckyBagRain);
        // With FillMode.Clear an SVGA view blanks itself when its animation ends instead of
        // freezing on the last frame, so a hidden-then-reshown view starts empty.
        mSvgaInvestorInto.setFillMode(SVGAImageView.FillMode.Clear);
        mSvgaLuckBigReward.setFillMode(SVGAImageView.FillMode.Clear);
        mSvgaRedEnvelopes.setFillMode(SVGAImageView.FillMode.Clear);
        // FIT_CENTER scales each video to fit inside its AnimView while keeping its aspect ratio.
        player.setScaleType(ScaleType.FIT_CENTER);
        playeInvestorIntor.setScaleType(ScaleType.FIT_CENTER);
        SystemBarHelper.setPadding(getContext(), mViewBroadcast);
    }

    /**
     * Reads mPresenter.getType() straight away, so setPresenter must already have been called or
     * this throws a NullPointerException.
     */
    @Override
    protected void init() {
        mViewNobleInto.setType(mPresenter.getType());
        mViewBroadcast.setType(mPresenter.getType());
        // The red-envelope view carries its ChatRoomData in its tag; a click with no tag, or a tag
        // of another type, does nothing.
        mSvgaRedEnvelopes.setOnClickListener(view -> {
            if (view.getTag() != null && view.getTag() instanceof ChatRoomData) {
                ChatRoomData data = (ChatRoomData) view.getTag();
                // A viewer who is not on mic, in a room of presenter type 1, whose data names a
                // live uid different from the room's live uid, is sent to that room through
                // SwipeRoomEvent with the play_rtmp address as the stream URL; every other case
                // opens the sender's profile.
                if (!HPMicStatusHelper.getInstance().isOnMic() && (mPresenter.getType() == 1) && data.getLive_uid() != data.getLive().getUid()) {
                    LiveListData liveListData = new LiveListData();
                    liveListData.setUid(data.getLive().getUid());
                    liveListData.setPlay_flv(data.getLive().getPlay_rtmp());
                    EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
                } else {
                    // The mysterious flag stays false when the sender has no setting object, so a
                    // missing setting shows a normal profile.
                    boolean is_mysterious = false;
                    if (data.getSend().getSetting() != null) {
                        is_mysterious = data.getSend().getSetting().isIs_mysterious();
                    }
                    EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(data.getSend().getUid()), is_mysterious));
                }
            }
        });
        // Forwards reward start and end counts to the poor-effect view so it can tell, by the
        // boolean, whether a batch of rewards is currently playing.
        mViewReward.setRewardAllObserver(new RewardGiftLayout.IRewardAllObserver() {
            @Override
            public void onStart(int size) {
                mViewPoorEffect.setOnReward(size, true);
            }

            @Override
            public void onEnd(int size) {
                mViewPoorEffect.setOnReward(size, false);
            }
        });
    }

    /**
     * Plays one cached MP4 on the given AnimView, wrapped in runOnUiThread because download
     * callbacks may call it from another thread. It supplies the sender's avatar and nickname to
     * the video's "avatar_area" and "username_area" slots, and hides the view when playback ends
     * or fails. giftType 1 also posts SHOW_PRECIOUS at start and HIDE_PRECIOUS at the end;
     * giftType 2 posts no events.
     */
    private void playVoide(AnimView mp4Play, File reourceVieo, ChatRoomData data, int giftType) {
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mp4Play.setVisibility(View.VISIBLE);
                // Compared by identity: only the gift player is muted or unmuted, so entry videos
                // on playeInvestorIntor keep whatever mute state they already had.
                if (mp4Play == player) {
                    mp4Play.setMute(!mPresenter.getLuxurySoundState());
                }

                mp4Play.setFetchResource(new IFetchResource() {
                    @Override
                    public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> call) {
                        // Any tag other than "avatar_area" gets null, which tells the player to
                        // keep the image baked into the video.
                        if (resource.getTag().equals("avatar_area")) {
                            // load custom avatar with Glide
                            if (data.getSend() == null) {
                                call.invoke(null);
                                return;
                            }
                            Glide.with(requireContext())
                                    .asBitmap()
                                    .load(data.getSend().getAvatar())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            // Passes a fresh ARGB_8888 copy, so when
                                            // releaseResource later recycles it, the bitmap held
                                            // by Glide stays intact.
                                            call.invoke(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // A cleared load also answers with null; the player
                                            // then renders the slot without a custom image.
                                            call.invoke(null);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            call.invoke(null);
                                        }
                                    });
                        } else {
                            // invoke empty bitmap, use default
                            call.invoke(null);
                        }
                    }

                    @Override
                    public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> call) {
                        // Fills only the "username_area" text slot with the sender's nickname;
                        // every other text slot and a missing sender get null.
                        if (resource.getTag().equals("username_area")) {
                            if (data.getSend() == null) {
                                call.invoke(null);
                                return;
                            }
                            call.invoke(data.getSend().getNickname());
                        } else {
                            call.invoke(null);
                        }
                    }

                    @Override
                    public void releaseResource(@NonNull List<Resource> releaseList) {
                        for (Resource resource : releaseList) {
                            // resources fetched as null have no bitmap to recycle
                            if (resource.getBitmap() != null) {
                                resource.getBitmap().recycle();
                            }
                        }
                    }
                });
                mp4Play.setAnimListener(new IAnimListener() {
                    @Override
                    public void onVideoStart() {
                        // Listener callbacks are posted to the view so that visibility changes and
                        // event posts run on the UI thread.
                        mp4Play.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("", "===");

                                // Type 1 marks a gift video, so the precious-gift info panel is
                                // shown alongside it.
                                if (giftType == 1) {
                                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.SHOW_PRECIOUS, data));
                                }
                            }
                        });
                    }

                    @Override
                    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {

                    }

                    @Override
                    public void onVideoComplete() {
                        mp4Play.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("", "===");
                                // Setting GONE here frees the slot, so the next receiveFrame or
                                // receiveInvestorInto call for this player can start a new video.
                                mp4Play.setVisibility(View.GONE);
                                // The hide is paired with the SHOW_PRECIOUS sent at start, so the
                                // panel closes once the gift video ends.
                                if (giftType == 1) {
                                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_PRECIOUS, data));
                                } else {

                                }
                            }
                        });
                    }

                    @Override
                    public void onVideoDestroy() {


                    }

                    @Override
                    public boolean onVideoConfigReady(@NonNull AnimConfig config) {
                        return true;
                    }

                    @Override
                    public void onFailed(int errorType, @Nullable String errorMsg) {
                        Log.e(errorType + "", "====566666==" + errorMsg);
                        mp4Play.post(new Runnable() {
                            @Override
                            public void run() {
                                mp4Play.setVisibility(View.GONE);
                                if (giftType == 1) {
                                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_PRECIOUS, data));
                                }
                            }
                        });
                    }
                });


                // Starts playback from the local file; the listener above is set first so that no
                // start or end callback is missed.
                mp4Play.startPlay(reourceVieo);

            }
        });


    }

    /**
     * Stores the presenter for the receive methods and init, and registers it as an observer of
     * this fragment's lifecycle so it gets the same lifecycle callbacks.
     */
    @Override
    public void setPresenter(LiveEffectContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    /**
     * Gifts of mode 12, 14 or 15 whose path ends in ".mp4" play on player; any other mode goes to
     * the frame animation view, and its result is returned. A busy player, one still VISIBLE from
     * an earlier video, gives false, and no context gives false before any view is touched.
     */
    @Override
    public boolean receiveFrame(ChatRoomData data, Handler audioHandler) {
        if (data.getGift().getMode() == 12 || data.getGift().getMode() == 14 || data.getGift().getMode() == 15) {
            if (getContext() == null) return false;
            // The suffix test is case-insensitive; for example ".../gift.MP4" lowercases to
            // ".../gift.mp4" and takes the video path.
            if (data.getGift().getPath().toLowerCase().endsWith(".mp4")) {
                if (player.getVisibility() == View.GONE) {
                    // The slot is marked busy before any download starts, so a second gift
                    // arriving during the download sees VISIBLE and gets false.
                    player.setVisibility(View.VISIBLE);
                    // The cache name is the MD5 of the full URL plus ".mp4", so every gift with
                    // the same URL reuses one cached file.
                    String fileName = AppDirUtils.getMD5(data.getGift().getPath()) + ".mp4";
                    Log.e("", "====11111==" + data.getGift().getPath());
                    if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(fileName)) {
                        playVoide(player, GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(fileName), data, 1);
                    } else {
                        GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(fileName, data.getGift().getPath(), new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                            @Override
                            public void prepared(File file) {
                                playVoide(player, file, data, 1);
                            }

                            @Override
                            public void onFail() {
                                // A failed download frees the slot and sends HIDE_PRECIOUS, so the
                                // panel is closed even though no video ran.
                                player.setVisibility(View.GONE);
                                EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_PRECIOUS, data));
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        } else {
            return mIvFrameAnim.startAnim(data, audioHandler);
        }
        return true;
    }

    /**
     * Decodes an SVGA file from a stream and plays it on mSvgaInvestorInto, whatever the caller's
     * purpose; a decode error goes to viewGiftPlay.onError, and a missing file throws
     * FileNotFoundException to the caller, which then hides the view.
     */
    private void startGiftSvgaAnim(File file, IViewGiftPlay viewGiftPlay) throws FileNotFoundException {

        SVGAParser parser = new SVGAParser(getContext());
        BufferedInputStream bf = new BufferedInputStream(new FileInputStream(file));
        parser.decodeFromInputStream(bf, file.getName(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                // The drawable and startAnimation are applied only in onComplete, so the view
                // shows nothing until decoding has finished.
                mSvgaInvestorInto.setImageDrawable(drawable);
                mSvgaInvestorInto.startAnimation();
            }

            @Override
            public void onError() {
                viewGiftPlay.onError();
            }
        }, false, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> file) {

            }
        }, null);
        // The finish callback hides the view, which frees the entry slot checked by
        // receiveInvestorInto; it is set right after decoding is requested, before onComplete
        // starts the animation.
        mSvgaInvestorInto.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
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
    }

    private SimpleExoPlayer audioPlayer;
    private ConcatenatingMediaSource listSource;
    private DefaultDataSourceFactory sourceFactory;

    /**
     * Builds the ExoPlayer and its data source factory once, on first call, using the application
     * context so neither holds this fragment's context.
     */
    private void initPlayer() {
        if (audioPlayer == null) {
            audioPlayer = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
            sourceFactory = new DefaultDataSourceFactory(ContextHelper.getApplicationContext(), "audio/svga");
        }
    }

    /**
     * Plays one fixed remote SVGA coin animation on mSvgaLuckBigReward while the view is GONE;
     * when it is already showing, this returns true without starting another. No context gives
     * false.
     */
    @Override
    public boolean receiveReward(ChatRoomData.GiftBean.RewardListBean data, Handler audioHandler) {
        if (getContext() == null) return false;
        if (mSvgaLuckBigReward.getVisibility() == View.GONE) {
            mSvgaLuckBigReward.setVisibility(View.VISIBLE);
            try {
                URL url = new URL("https://assets.example/svga/luck_coin.svga");
                SVGAParser parser = new SVGAParser(getContext());
                // parse fetches and decodes the URL; on error the view is hidden again so the next
                // reward can retry.
                parser.parse(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mSvgaLuckBigReward.setImageDrawable(drawable);
                        mSvgaLuckBigReward.startAnimation();
                    }

                    @Override
                    public void onError() {
                        mSvgaLuckBigReward.setVisibility(View.GONE);

                    }
                });
                // Hiding on finish is what frees this slot for the next reward.
                mSvgaLuckBigReward.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        mSvgaLuckBigReward.setVisibility(View.GONE);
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
                return true;
            } catch (Exception e) {
                mSvgaLuckBigReward.setVisibility(View.GONE);
                return false;
            }

        }
        return true;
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
     * Messages of type 63 go to the lucky-bag broadcast, which also needs the room's live uid;
     * every other type uses the centered broadcast animation.
     */
    @Override
    public boolean receiveBroadcastCenter(ChatRoomData data,int liveUid) {
        if (data.getType() == 63) {
            return mViewBroadcast.startLuckyBag(data,liveUid);
        }

        return mViewBroadcast.startAnimCenter(data);
    }

    @Override
    public boolean receiveBroadcast(LiveGameRewardModule.ListBean listBean) {
        return mViewBroadcast.startAnim(listBean);
    }

    /**
     * Chooses the entry effect by the suffix of the sender's car path: ".svga" plays on
     * mSvgaInvestorInto and ".mp4" on playeInvestorIntor. Each branch returns false when its view
     * is already VISIBLE and true once it has claimed the view. No context gives false.
     */
    @Override
    public boolean receiveInvestorInto(ChatRoomData data) {
        if (getContext() == null) return false;
        Log.e("", "====" + data.getSend().getCar().getPath());
        if (data.getSend().getCar().getPath().toLowerCase().endsWith(".svga")) {
            if (mSvgaInvestorInto.getVisibility() == View.GONE) {
                mSvgaInvestorInto.setVisibility(View.VISIBLE);
                // The same MD5-of-URL naming as gift videos, here with a ".svga" extension, so
                // both file types share one cache helper.
                String fileName = AppDirUtils.getMD5(data.getSend().getCar().getPath()) + ".svga";

                if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(fileName)) {
                    try {
                        // A cached file plays at once; decode errors and a missing file both hide
                        // the view so the slot is not left blocked.
                        startGiftSvgaAnim(GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(fileName), new IViewGiftPlay() {
                            @Override
                            public void onError() {
                                mSvgaInvestorInto.setVisibility(View.GONE);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        mSvgaInvestorInto.setVisibility(View.GONE);
                    }

                } else {
                    GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(fileName, data.getSend().getCar().getPath(), new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                        @Override
                        public void prepared(File file) {
                            // The download result is posted to the view so that decoding starts
                            // and visibility changes happen on the UI thread.
                            mSvgaInvestorInto.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        startGiftSvgaAnim(file, new IViewGiftPlay() {
                                            @Override
                                            public void onError() {
                                                mSvgaInvestorInto.setVisibility(View.GONE);
                                            }
                                        });
                                    } catch (FileNotFoundException e) {
                                        mSvgaInvestorInto.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            // A failed download hides the view on the UI thread, freeing the slot
                            // for the next entry.
                            mSvgaInvestorInto.post(new Runnable() {
                                @Override
                                public void run() {
                                    mSvgaInvestorInto.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
                return true;
            }
            return false;
        } else if (data.getSend().getCar().getPath().toLowerCase().endsWith(".mp4")) {
            if (playeInvestorIntor.getVisibility() == View.GONE) {
                // The MP4 entry slot is claimed before the cache check, matching the SVGA branch,
                // so overlapping entries are refused while a download runs.
                playeInvestorIntor.setVisibility(View.VISIBLE);
                String fileName = AppDirUtils.getMD5(data.getSend().getCar().getPath()) + ".mp4";
                Log.e("", "===" + data.getSend().getCar().getPath());
                if (!TextUtils.isEmpty(data.getSend().getCar().getAvatar())) {
                    if (!TextUtils.isEmpty(data.getSend().getCar().getNickName())) {

                    }
                }
                if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(fileName)) {
                    // giftType 2 means this entry video sends no precious-panel events.
                    playVoide(playeInvestorIntor, GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(fileName), data, 2);
                } else {
                    GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(fileName, data.getSend().getCar().getPath(), new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                        @Override
                        public void prepared(File file) {
                            playVoide(playeInvestorIntor, file, data, 2);
                        }

                        @Override
                        public void onFail() {
                            // Unlike the SVGA branch, this hide runs directly on whatever thread
                            // delivers onFail.
                            playeInvestorIntor.setVisibility(View.GONE);
                        }
                    });
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean receiveNobleInto(ChatRoomData data) {
        return mViewNobleInto.startAnim(data);
    }

    @Override
    public boolean receiveVipInto(ChatRoomData data) {
        return mViewVipInto.startAnim(data);
    }

    @Override
    public boolean receiveFanInto(ChatRoomData data) {
        return mViewFansInto.startAnim(data);
    }


    @Override
    public boolean receivePKGuide(ChatRoomData data) {
        return mViewPkGuide.show(data);
    }

    @Override
    public boolean receiveLiang(ChatRoomData data, Handler audioHandler) {
        return mIvLiangAnim.startAnim(data, audioHandler);
    }

    @Override
    public boolean receiveLuckEffect(ChatRoomData data) {
        return mViewPoorEffect.startLuckEffect(data);
    }

    /**
     * Only one guardian effect dialog exists at a time; it is found by tag, and when one is
     * already present this returns false and adds nothing.
     */
    @Override
    public boolean receiveGuardianTopUp(ChatRoomData data) {
        DialogGuardianEffect dialog = (DialogGuardianEffect) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "guardian_effect_dialog");
        if (dialog == null) {
            String guardName = "";
            String headUrl = "";
            // Type 37 reads the guard_renew record and type 36 the guard record; any other type,
            // or a missing record, leaves the name and head URL as empty strings in the dialog.
            if (data.getType() == 37 && data.getSend().getGuard_renew() != null) {
                guardName = HPChatContextHelper.getInstance().getGuardName(data.getSend().getGuard_renew().getId());
                headUrl = data.getSend().getGuard_renew().getAdd_png();
            } else if (data.getType() == 36 && data.getSend().getGuard() != null) {
                guardName = HPChatContextHelper.getInstance().getGuardName(data.getSend().getGuard().getId());
                headUrl = data.getSend().getGuard().getAdd_png();
            }

            DialogGuardianEffect fragment = DialogGuardianEffect.newInstance(headUrl, data.getSend().getNickname(), guardName);
            // Adds the dialog through the child fragment manager, so it belongs to this fragment
            // and goes away with it.
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), fragment, "guardian_effect_dialog");
            return true;
        }

        return false;
    }

    @Override
    public boolean receiveGuardianInto(ChatRoomData data) {
        return mViewGuardianInto.startInto(data);
    }

    /**
     * The overload with a size hands the batch count to RewardGiftLayout, whose observer set in
     * init reports start and end to the poor-effect view.
     */
    @Override
    public void receiveReward(ChatRoomData data, Handler audioHandler, int size) {
        mViewReward.start(data, audioHandler, size);
    }

    @Override
    public boolean receiveEffect(ChatRoomData data, boolean isRocket) {
        return mViewPoorEffect.startEffect(data, isRocket);
    }

    /**
     * Passes the same flag to both the poor-effect and reward views so they move their bottom
     * position together.
     */
    @Override
    public void receiveUiActionEffect(boolean isOverture) {
        mViewPoorEffect.setBottom(isOverture);
        mViewReward.setBottom(isOverture);
    }

    @Override
    public boolean receiveMultiPKEffectGift(ChatRoomData data) {
        return mViewMultiPkEffectGift.startAnim(data);
    }

    @Override
    public void receiveLuckyBagRainEffect() {
        mLuckyBagRain.startRain();
    }

    /**
     * Routes the show and hide events to the matching overlay layout; the precious and liang
     * panels take the event's ChatRoomData, the reward text takes the reward, and any other type
     * is ignored.
     */
    @Override
    public void dealAdditional(EffectAdditionalEvent event) {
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

    /**
     * Stops the SVGA animations and hides their views, resets the guide and luck views, releases
     * the audio player only if initPlayer created it, and clears and drops the media source list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mSvgaInvestorInto.stopAnimation();
        mSvgaInvestorInto.setVisibility(View.GONE);
        mSvgaLuckBigReward.stopAnimation();
        mSvgaLuckBigReward.setVisibility(View.GONE);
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

        // The null check lets teardown finish even if the rain view was never bound.
        if (mLuckyBagRain != null) {
            mLuckyBagRain.stopRain();
        }
    }

    /**
     * Stops and resets the room-specific effect views when the user swipes to another room, so
     * nothing queued or playing from the old room shows over the new one; the two MP4 AnimViews
     * and the noble, VIP, fans, guardian and multi-PK views are left as they are.
     */
    @Override
    public void onSwipeRoom() {
        mViewPreciousGift.reset();
        mIvRewardAnim.reset();
        mIvFrameAnim.reset();
        mIvLiangAnim.reset();
        mViewLiangAnimText.reset();
        mViewRewardAnimText.reset();
        mViewBroadcast.reset();
        // Each SVGA view is stopped and hidden, which also frees the visibility busy flag used by
        // receiveReward and receiveInvestorInto.
        mSvgaRedEnvelopes.stopAnimation();
        mSvgaRedEnvelopes.setVisibility(View.GONE);
        mSvgaInvestorInto.stopAnimation();
        mSvgaInvestorInto.setVisibility(View.GONE);
        mSvgaLuckBigReward.stopAnimation();
        mSvgaLuckBigReward.setVisibility(View.GONE);
        mViewPkGuide.reset();
        mViewLuckAnim.reset();
        mViewPoorEffect.reset();
        mViewReward.reset();

        // The rain stops with the other effects so it does not go on falling in the new room.
        if (mLuckyBagRain != null) {
            mLuckyBagRain.stopRain();
        }
    }
}
