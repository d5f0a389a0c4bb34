/*
 * Shows a gallery item's still image with a play button and, once played, swaps it for an
 * ExoPlayer view whose player and media source come from the hosting activity's callback. Playback
 * starts from a play-button click and also from every resume with an account. Tab deactivation and
 * onPause both stop the player with a reset, drop the reference and detach it from the view, while
 * tab activation puts the image and play button back. The shared _player field is set only in
 * playVideo and cleared by both teardown paths, and controller visibility changes are passed up to
 * the parent callback.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.fragments.HPFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentVideoHolder_V2 extends FragmentMediaHolder implements View.OnClickListener, PlayerControlView.VisibilityListener {
    private ImageView _imageView;
    private PlayerView _viewVideo;
    private View _imgFullPlay;
    /**
     * Taken from the activity callback on each play and null when nothing is playing; both
     * teardown paths test it before stopping.
     */
    private SimpleExoPlayer _player;

    /**
     * getActivityCallback casts the activity callback to this type; inside playVideo that cast
     * runs in the try block, so a host without it is only logged.
     */
    public interface IFragmentVideoHolderCallback extends HPFragment.IHPAccountActivityCallback {
        SimpleExoPlayer getPlayer();

        MediaSource getMediaSource(String url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_video_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HPChatContextHelper.getInstance().removeWindow();
        this._imageView = view.findViewById(R.id.image);
        bindImage(_imageView);

        _viewVideo = view.findViewById(R.id.viewVideo);
        _imgFullPlay = view.findViewById(R.id.imgFullPlay);

        _imgFullPlay.setOnClickListener(this);
        // Makes onVisibilityChange receive show and hide events of the player controls.
        _viewVideo.setControllerVisibilityListener(this);
    }

    @Override
    public IFragmentVideoHolderCallback getActivityCallback() {
        return (IFragmentVideoHolderCallback) super.getActivityCallback();
    }

    @Override
    public IFragmentImageHolderCallback getParentCallback() {
        return (IFragmentImageHolderCallback) super.getParentCallback();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _imgFullPlay.getId()) {
            playVideo();
        }
    }

    private void playVideo() {
        String originalUrl = getItem().getOriginalUrl();
        // Items with no original URL stay on the still image, and no view is toggled.
        if (StringHelper.isEmpty(originalUrl))
            return;

        // The views switch before the player is obtained, so an exception below is only logged and
        // leaves the video view showing.
        _imageView.setVisibility(View.GONE);
        _imgFullPlay.setVisibility(View.GONE);
        _viewVideo.setVisibility(View.VISIBLE);
        _viewVideo.requestFocus();
        try {
            IFragmentVideoHolderCallback callback = getActivityCallback();
            _player = callback.getPlayer();
            _viewVideo.setPlayer(_player);
            // Setting play-when-ready before prepare makes playback begin as soon as the source is
            // ready.
            _player.setPlayWhenReady(true);
            _player.prepare(callback.getMediaSource(originalUrl));
        }
        catch (Exception e){
            LogWriter.e(e);
        }
    }

    @Override
    protected void onTabActivated(Bundle arguments) {
        super.onTabActivated(arguments);
        // The views are null until onViewCreated runs, so activation before that changes nothing
        // here.
        if (_viewVideo != null) {
            _viewVideo.setVisibility(View.GONE);
            _imageView.setVisibility(View.VISIBLE);
            _imgFullPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean onTabDeactivated() {
        super.onTabDeactivated();
        try {
            if (_player != null) {
                // stop(true) also resets the player; the reference is dropped because the next
                // play fetches one from the callback again.
                _player.stop(true);
                _player = null;
            }
            if (_viewVideo != null)
                _viewVideo.setPlayer(null);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
        // Always reports true after teardown, even when an exception was caught and logged.
        return true;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // With a non-empty original URL, resuming starts the video at once, without a click on the
        // play button.
        playVideo();
    }

    @Override
    public void onPause() {
        // Same teardown as onTabDeactivated, so leaving the screen stops the player and unhooks it
        // from the view.
        super.onPause();
        try {
            if (_player != null) {
                _player.stop(true);
                _player = null;
            }
            if (_viewVideo != null)
                _viewVideo.setPlayer(null);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The parent callback is cast to the image-holder callback, which must provide
        // setControllerVisibility.
        getParentCallback().setControllerVisibility(visibility);
    }
}
