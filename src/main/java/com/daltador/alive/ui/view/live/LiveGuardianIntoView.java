/*
 * Shows a guardian entrance banner, one at a time. startInto writes the welcome text and chooses
 * an SVGA or MP4 animation by the URL's extension, using a cached file named after the URL's MD5
 * or downloading it first. The view's own visibility works as the busy flag: GONE means idle,
 * startInto sets it VISIBLE, and the finish, error and download-failure callbacks set it back to
 * GONE so that a later call can play. SVGA files go through startGiftSvgaAnim, which parses the
 * file and animates mSvgaImageView; MP4 files go through playVoide, which drives the AnimView on
 * the UI thread.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.models.IViewGiftPlay;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.utils.AppDirUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public class LiveGuardianIntoView extends ConstraintLayout {

    /**
     * mSvgaImageView plays .svga entrances, player plays .mp4 entrances, and mTvText holds the
     * welcome line shown over either one.
     */
    private SVGAImageView mSvgaImageView;
    private AnimView player;
    private TextView mTvText;

    public LiveGuardianIntoView(Context context) {
        this(context, null);
    }

    public LiveGuardianIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initViews runs exactly once whichever constructor
     * the inflater or caller uses.
     */
    public LiveGuardianIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews(){
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guardian_into,this);

        mSvgaImageView =  findViewById(R.id.svgaFrame);
        player = findViewById(R.id.playe);
        mTvText = findViewById(R.id.tvText);

        // Clear mode means the last SVGA frame is not left drawn once the animation stops.
        mSvgaImageView.setFillMode((SVGAImageView.FillMode.Clear));
        player.setScaleType(ScaleType.FIT_CENTER);

        // Starting GONE puts the view in the idle state that startInto checks for.
        setVisibility(GONE);

    }

    /**
     * Dereferences data.getSend().getGuard().getInto_svga() without null checks, so a missing
     * sender, guard or URL throws NullPointerException. Returns true once playback has started or
     * a download is queued; the animation finishes later and hides the view itself.
     */
    public boolean startInto(ChatRoomData data){

        // While an entrance is showing, the view is VISIBLE, so a second call falls through and
        // returns false without playing.
        if (getVisibility() == GONE){

            setVisibility(VISIBLE);
            // The format receives the guard's display name, looked up by guard id, followed by the
            // sender's nickname.
            mTvText.setText(String.format(ContextHelper.getString(R.string.welcome_guardian_into_format),
                    HPChatContextHelper.getInstance().getGuardName(data.getSend().getGuard().getId()),
                    data.getSend().getNickname()));
            // 播放大入场
            if (data.getSend().getGuard().getInto_svga().toLowerCase().endsWith(".svga")) {

                // The extension test is case-insensitive, but the cache name always gets a
                // lowercase ".svga" suffix, so "A.SVGA" and the same URL in any casing of its
                // extension still map to one MD5-based file only if the full URL matches.
                String fileName = AppDirUtils.getMD5(data.getSend().getGuard().getInto_svga()) + ".svga";
                if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(fileName)) {
                    try {
                        // A cached file is parsed at once on the calling thread;
                        // FileNotFoundException from opening it hides the view again.
                        startGiftSvgaAnim(GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(fileName), new IViewGiftPlay() {
                            @Override
                            public void onError() {
                                LiveGuardianIntoView.this.setVisibility(GONE);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        LiveGuardianIntoView.this.setVisibility(GONE);
                    }
                } else {
                    GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(fileName, data.getSend().getGuard().getInto_svga(), new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                        @Override
                        public void prepared(File file) {
                            // The download callback posts to mSvgaImageView so that parsing and
                            // the start of the animation run on the UI thread.
                            LiveGuardianIntoView.this.mSvgaImageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        startGiftSvgaAnim(file, new IViewGiftPlay() {
                                            @Override
                                            public void onError() {
                                                LiveGuardianIntoView.this.setVisibility(GONE);
                                            }
                                        });
                                    } catch (FileNotFoundException e) {
                                        LiveGuardianIntoView.this.setVisibility(GONE);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail() {
                            // hidden
                            LiveGuardianIntoView.this.mSvgaImageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    LiveGuardianIntoView.this.setVisibility(GONE);
                                }
                            });
                        }
                    });
                }

                // True here means accepted, even though a download or parse may still fail later
                // and hide the view.
                return true;
            }else if (data.getSend().getGuard().getInto_svga().toLowerCase().endsWith(".mp4")){

                String fileName = AppDirUtils.getMD5(data.getSend().getGuard().getInto_svga()) + ".mp4";
                if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(fileName)) {
                    // playVoide switches to the UI thread itself, so neither the cached nor the
                    // downloaded MP4 path needs its own post.
                    playVoide(GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(fileName));
                }else {
                    GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(fileName, data.getSend().getGuard().getInto_svga(), new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                        @Override
                        public void prepared(File i) {
                            playVoide(i);
                        }

                        @Override
                        public void onFail() {
                            LiveGuardianIntoView.this.setVisibility(GONE);
                        }
                    });
                }

                return true;

            }else{

                // A URL ending in neither .svga nor .mp4 gets no animation and returns false.
                return false;
            }



        }

        // Reached only when the view was already visible, meaning another entrance is still
        // playing.
        return false;
    }
    /**
     * Opening the stream can throw FileNotFoundException synchronously; the parse itself completes
     * through the callback, where success wraps the entity in an SVGADrawable and starts it, and
     * failure is forwarded to viewGiftPlay.onError.
     */
    private void startGiftSvgaAnim(File file,final IViewGiftPlay viewGiftPlay)  throws FileNotFoundException {
        SVGAParser mSvgaParser = new SVGAParser(getContext());
        // The file's MD5-based name is passed along with the stream as its key.
        mSvgaParser.decodeFromInputStream(new BufferedInputStream(new FileInputStream(file)), file.getName(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mSvgaImageView.setImageDrawable(drawable);
                mSvgaImageView.startAnimation();

            }

            @Override
            public void onError() {
                viewGiftPlay.onError();
            }
        }, false, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {
                // do nothing
            }
        },null);



        // onFinished is the only SVGA callback with an effect: hiding the view there frees the
        // startInto gate for the next entrance.
        mSvgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // 播放完成自动关闭
                LiveGuardianIntoView.this.setVisibility(GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * Plays an MP4 effect on the UI thread; the view hides on onVideoComplete or onFailed.
     */
    private  void  playVoide(final File file){


        // Running on the UI thread lets this be called straight from a download callback.
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                player.startPlay(file);

                // Each play installs a fresh listener on the shared player, replacing the one set
                // by the previous entrance.
                player.setAnimListener(new IAnimListener() {
                    @Override
                    public boolean onVideoConfigReady(AnimConfig config) {
                        // Returning true accepts the video's config unchanged.
                        return true;
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoRender(int frameIndex, AnimConfig config) {

                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion is posted to the player's queue so that setVisibility runs on
                        // the UI thread.
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                LiveGuardianIntoView.this.setVisibility(GONE);
                            }
                        });
                    }

                    @Override
                    public void onVideoDestroy() {

                    }

                    // Failures hide the view, otherwise it would stay VISIBLE and block later
                    // entrances.
                    @Override
                    public void onFailed(int errorType, String errorMsg) {
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                LiveGuardianIntoView.this.setVisibility(GONE);
                            }
                        });
                    }
                });

            }
        });


    }

}
