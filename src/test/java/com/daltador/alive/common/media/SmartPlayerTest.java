package com.daltador.alive.common.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * A stopped player plays again on cmdPlay, as a real MediaPlayer does only after a new prepare;
 * cmdVolume(100) gives full volume.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartPlayerTest {

    @Test
    public void playAfterStopStartsAgain() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        File file = File.createTempFile("voice", ".m4a");
        SmartPlayer player = new SmartPlayer();
        player.cmdOpenFile(file.getPath(), false);
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        player.cmdPlay();
        player.cmdStop();
        player.cmdPlay();
        assertEquals(EPlayerState.Started, player.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        player.dispose();
    }

    @Test
    public void fullVolumeIsOne() {
        SmartPlayer player = new SmartPlayer();
        player.cmdVolume(100);
        assertEquals(1.0f, shadowOf(player).getLeftVolume(), 0.001f);
        player.dispose();
    }
}
