package com.daltador.alive.entities.parameters.game;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Copying intonation game settings into another set takes the shuffle-tones switch along.
 */
@RunWith(RobolectricTestRunner.class)
public class ParametersGameChineseIntonationTest {

    @Test
    public void copyTakesShuffleTones() {
        ParametersGameChineseIntonation source = ParametersGameChineseIntonation.create(null, "v01.01");
        source.setShuffleTones(true);
        ParametersGameChineseIntonation target = ParametersGameChineseIntonation.create(null, "v01.01");
        target.copyFrom(source, false);
        assertTrue(target.isShuffleTones());
    }
}
