package com.daltador.alive.help_classes.smiles;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.help_classes.StringsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Typed smile texts turn into their masks as the chat input sends them; a laugh ":))" or a chuckle
 * ";))" is its own smile, not the smile ":)" or wink ";)" with a bracket left over.
 */
@RunWith(RobolectricTestRunner.class)
public class SmilesHolderTest {

    @Test
    public void laughTextsAreRecognized() {
        assertEquals("ha <s#004> <s#005> <s#001>", StringsHelper.validateSmiles("ha :)) ;)) :)"));
    }
}
