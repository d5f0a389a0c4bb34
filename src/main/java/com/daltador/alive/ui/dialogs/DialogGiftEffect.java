/*
 * Plays a gift animation video over a transparent, undimmed, full-screen window and closes itself
 * when playback ends or cannot start. The arguments set by newInstance carry a url, a name, an
 * avatar and a count. init accepts only urls ending in ".mp4", in any letter case. It plays the
 * cached copy kept by GiftVideoMp4EffectResourceHelper, or downloads it first, and closes the
 * dialog on an empty url, any other extension or a failed download. playVoide gives the player a
 * fetcher that fills the video's "avatar_area" image slot and "username_area" text slot from those
 * arguments, then starts playback and listens for the result. Completion notifies the optional
 * IPlaySuccessListener and then dismisses; failure only dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.utils.AppDirUtils;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DialogGiftEffect extends BaseLifecycleDialog {
    public final static String TAG = "gift_effect_dialog";

    /**
     * init fills name and avatar from the arguments, and the fetch callbacks in playVoide read
     * them later to fill the video's slots.
     */
    private String name;
    private String avatar;
    private int loops = 0;

    private AnimView player;
    private DefaultDataSourceFactory sourceFactory;

    /**
     * Set through setListener and kept only in this field, not in the arguments, so it may stay
     * null and every use checks it first.
     */
    private IPlaySuccessListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_effect;
    }

    @Override
    protected void initControls(View view) {
        player = view.findViewById(R.id.player);
        // FIT_CENTER keeps the whole video frame visible inside the full-screen window that
        // onStart sets up.
        player.setScaleType(ScaleType.FIT_CENTER);
    }

    private void initPlayer() {
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            loops = getArguments().getInt("Extra", 0);
            name = getArguments().getString("Name");
            avatar = getArguments().getString("avatar");
            String url = getArguments().getString("url");
            // A null or empty url closes the dialog at once. dismissAllowingStateLoss closes it
            // without throwing even if the host has already saved its state.
            if (TextUtils.isEmpty(url)) {
                dismissAllowingStateLoss();
            } else {
                Log.e("url", "===" + url);
                // The match ignores case, so ".../gift.MP4" passes. A url such as
                // ".../gift.mp4?v=1" does not end in ".mp4" and so closes the dialog.
                if (url.toLowerCase().endsWith(".mp4")) {
                    // cached file name is the md5 of the url plus the extension
                    String md5 = AppDirUtils.getMD5(url);
                    String m = md5 + ".mp4";
                    // The cache is keyed by the md5-based name, not the url, so repeated requests
                    // for one url reuse the same file once it is ready.
                    if (GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(m)) {
                        playVoide(GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(m));
                    } else {
                        // On a cache miss the file is downloaded under the same name. prepared
                        // plays it and onFail closes the dialog, and either can run after init has
                        // returned.
                        GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(m, url, new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                            @Override
                            public void prepared(File file) {
                                playVoide(file);
                            }

                            @Override
                            public void onFail() {
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                } else {
                    dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * The cached path and the download callback both end here. All player setup is handed to
     * ThreadPool.runOnUiThread rather than run on the calling thread.
     */
    private void playVoide(File uri) {
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fetcher is installed before startPlay, so it is in place when playback
                // begins and the player asks for slot contents.
                player.setFetchResource(new IFetchResource() {
                    @Override
                    public void fetchImage(Resource resource, Function1<? super Bitmap, Unit> callback) {
                        //异步获取bitmap，这里以glide为例子
                        if (resource.getTag().equals("avatar_area")) {
                            if (TextUtils.isEmpty(avatar)) {
                                callback.invoke(null);
                            } else {
                                // Disk caching covers both the source and the decoded result. The
                                // placeholder and error drawables go to the target's callbacks,
                                // but the player only ever receives a Bitmap or null.
                                Glide.with(getContext())
                                        .asBitmap() //必须
                                        .load(avatar)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // The player gets its own immutable ARGB_8888 copy,
                                                // because releaseResource recycles every bitmap a
                                                // Resource holds and Glide's bitmap must not be
                                                // recycled.
                                                callback.invoke(resource.copy(Bitmap.Config.ARGB_8888, false));
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                                // When Glide clears the target, the slot is given
                                                // null.
                                                callback.invoke(null);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                callback.invoke(null);
                                            }
                                        });
                            }
                        } else {
                            callback.invoke(null);
                        }
                    }

                    @Override
                    public void fetchText(Resource resource, Function1<? super String, Unit> callback) {
                        //获取文字回调
                        if (resource.getTag().equals("username_area")) {
                            if (TextUtils.isEmpty(name)) {
                                callback.invoke(null);
                            } else {
                                callback.invoke(name);
                            }
                        } else {
                            callback.invoke(null);
                        }
                    }

                    @Override
                    public void releaseResource(@NotNull List<Resource> list) {
                        // Runs when the player releases its slots. Each non-null bitmap is
                        // recycled; these are the copies made in fetchImage.
                        for (Resource resource : list) {
                            //释放图片资源
                            Bitmap bitmap = resource.getBitmap();
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    }
                });
                // Playback starts from the local file, whether it was already cached or just
                // downloaded.
                player.startPlay(uri);
                player.setAnimListener(new IAnimListener() {
                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoRender(int frameIndex, @org.jetbrains.annotations.Nullable AnimConfig config) {

                    }

                    @Override
                    public void onVideoComplete() {
                        // View.post moves the work onto the thread that owns the player view
                        // before it touches the listener and the dialog.
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                // The caller hears about success before the dialog closes. With no
                                // listener set, the dialog simply closes.
                                if (mListener != null) {
                                    mListener.onSuccess();
                                }
                                dismissAllowingStateLoss();
                            }
                        });
                    }

                    @Override
                    public void onVideoDestroy() {

                    }

                    @Override
                    public boolean onVideoConfigReady(@NotNull AnimConfig config) {
                        // Returning true lets playback go on with whatever config the video
                        // reports.
                        return true;//是否继续进行，true继续，false失败
                    }

                    @Override
                    public void onFailed(int errorType, String errorMsg) {
                        // Any error type closes the dialog without calling mListener, so the
                        // listener fires only for a playback that completed.
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                });
            }
        });
    }

    public static DialogGiftEffect newInstance(String name,String avatar, String url, int loops) {
        Bundle args = new Bundle();
        DialogGiftEffect fragment = new DialogGiftEffect();
        args.putString("url",url);
        args.putInt("Extra", loops);
        args.putString("Name", name);
        args.putString("avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window can only be adjusted once the dialog exists, which is why this is done in
        // onStart. Gravity is centered, the background is transparent, dimAmount is 0 so the
        // screen behind stays fully visible, and the layout is MATCH_PARENT both ways so the
        // player can cover the screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                //设置Dialog的位置
                window.setGravity(Gravity.CENTER);

                //设置window背景
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0.0f;
                window.setAttributes(windowParams);

                //设置window大小
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setListener(IPlaySuccessListener listener) {
        mListener = listener;
    }

    /**
     * Called at most once per dialog, on the player view's thread, just before the dialog is
     * dismissed after a completed playback.
     */
    public interface IPlaySuccessListener {
        void onSuccess();
    }
}
