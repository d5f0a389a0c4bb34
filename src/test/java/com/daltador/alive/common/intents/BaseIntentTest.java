package com.daltador.alive.common.intents;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An intent with no target class, built with an explicit action, carries that action.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseIntentTest {

    @Test
    public void implicitIntentKeepsGivenAction() {
        BaseIntent intent = new BaseIntent(RuntimeEnvironment.getApplication(), "com.daltador.alive.test.ACTION") {
            @Override
            protected Class getIntentClass() {
                return null;
            }
        };
        assertEquals("com.daltador.alive.test.ACTION", intent.getRealIntent().getAction());
    }
}
