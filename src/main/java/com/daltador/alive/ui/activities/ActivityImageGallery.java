/*
 * Opens a full-screen gallery of images and videos as a tab and lends the hosted fragments one
 * lazily built ExoPlayer. Callers build the launching Intent with either createIntent. Both
 * flatten each item into a Bundle holding its original URL, thumbnail URL and content type, and
 * store the list under "Data". The fragments then get the player through getPlayer and wrap URLs
 * with getMediaSource. The player is released on pause or on stop, depending on API level, and the
 * next getPlayer call builds a new one.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterGallery;
import com.daltador.alive.ui.fragments.previewer.FragmentGalleryImage;
import com.daltador.alive.ui.fragments.previewer.FragmentVideoHolder_V2;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ActivityImageGallery extends HPActivityBase
    implements FragmentGalleryImage.IFragmentGalleryImageCallback, FragmentVideoHolder_V2.IFragmentVideoHolderCallback {
  /**
   * Tag used to select the single gallery tab from the adapter.
   */
  private static final String TAB_FRAGMENT_GALLERY = "tabFragmentGallery";
  /**
   * Set only inside createPlayer, so getMediaSource works only after getPlayer has been called at
   * least once.
   */
  private DefaultDataSourceFactory _mediaDataSourceFactory;
  private SimpleExoPlayer _player;

  @Override
  protected void onInitialize(final Bundle savedInstanceState, IHPAccountEnvironment environment) {
    setContentView(R.layout.activity_base_layout);
    // The tab is selected only on first creation; the extras carry "Data" plus either "Position"
    // or "Uri".
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      selectTab(TAB_FRAGMENT_GALLERY, extras);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Up to API 23 the player is freed when paused; from API 24 a paused activity can stay visible
    // in multi-window mode, so release waits until onStop.
    if (Util.SDK_INT <= 23) {
      releasePlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (Util.SDK_INT > 23) {
      releasePlayer();
    }
  }

  private void releasePlayer() {
    // Nulling the field makes the next getPlayer call build a fresh player.
    if (_player != null) {
      _player.release();
      _player = null;
    }
  }

  @Override
  protected TabFragmentAdapterGallery createTabAdapter() {
    return new TabFragmentAdapterGallery(getSupportFragmentManager());
  }

  public static Intent createIntent(Context context,
                                    List<IGalleryImage> items, int curPosition) {
    Intent intent = new Intent(context, ActivityImageGallery.class);
    Bundle bundle = new Bundle();
    // Opens at an index into items; for example, 2 starts on the third entry.
    bundle.putInt("Position", curPosition);
    bundle.putParcelableArrayList("Data", getData(items));
    intent.putExtras(bundle);
    return intent;
  }

  public static Intent createIntent(Context context, List<IGalleryImage> items, IGalleryImage model) {
    Intent intent = new Intent(context, ActivityImageGallery.class);
    Bundle bundle = new Bundle();
    // Without a model no "Uri" key is written, so the Intent carries only "Data".
    if (model != null)
      bundle.putString("Uri", model.getOriginalUrl());
    bundle.putParcelableArrayList("Data", getData(items));
    intent.putExtras(bundle);
    return intent;
  }

  private static Bundle entryToBundle(IGalleryImage entry) {
    Bundle bundle = new Bundle();
    bundle.putString("Original", entry.getOriginalUrl());
    bundle.putString("Thumb", entry.getThumbUrl());
    bundle.putInt("Type", entry.getContentType());
    return bundle;
  }

  private static ArrayList<Bundle> getData(List<IGalleryImage> items) {
    // Converts each entry into a Bundle so the whole list can travel in the Intent as a parcelable
    // list.
    return Functions.map(items, entry -> ActivityImageGallery.entryToBundle(entry));
  }

  @Override
  public void onCloseFragment() {
    // A fragment asking to close is handled like the back key.
    super.onBackPressed();
  }

  private SimpleExoPlayer createPlayer() {
    _mediaDataSourceFactory =
        new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
    return new SimpleExoPlayer.Builder(this).build();
  }

  @Override
  public SimpleExoPlayer getPlayer() {
    if (_player == null) {
      _player = createPlayer();
    }
    return _player;
  }

  @Override
  public MediaSource getMediaSource(String url) {
    return new ProgressiveMediaSource.Factory(_mediaDataSourceFactory)
        .createMediaSource(Uri.parse(url));
  }

  @Override
  protected ServerStarter createStarter() {
    return new ServerStarterContainer(getEnvironment(),
        new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
  }
}
