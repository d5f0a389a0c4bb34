package com.daltador.alive.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A stopped video plays again on cmdPlay, as a real MediaPlayer does only after a new prepare.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedVideoViewTest {

    @Test
    public void playAfterStopStartsAgain() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        AdvancedVideoView view = new AdvancedVideoView(RuntimeEnvironment.getApplication());
        view.surfaceCreated(null);
        view.cmdOpenFile("/sdcard/clip.mp4");
        view.cmdPlay();
        view.cmdStop();
        view.cmdPlay();
        assertEquals(1000, view.cmdDuration());
        view.cmdReset();
    }
}
