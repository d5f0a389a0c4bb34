package com.daltador.alive.entities.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * An extra saved into an extras set and loaded back is built from its stored text.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtrasSetTest {

    public static class NoteExtra extends ParametersExtra {
        public String note = "";

        public static NoteExtra create() {
            return build(new NoteExtra(), null);
        }

        public static NoteExtra create(INotifier notifier, String data) {
            return build(new NoteExtra(), notifier, data);
        }

        @Override
        protected void parse(Map<String, String> pairs, int version) {
            note = readValue(pairs, "Note", "", String.class);
        }

        @Override
        protected void fill(Map<String, String> pairs, int indent, Common.ECompatibility comp) {
            setValue(pairs, "Note", note, "");
        }
    }

    @Test
    public void loadedExtraKeepsItsStoredValue() {
        NoteExtra saved = NoteExtra.create(null, "");
        saved.note = "hello";
        ExtrasSet set = ExtrasSet.create(null, "");
        set.setExtra("n", saved);
        String data = set.getParameters(1, Common.ECompatibility.NONE);

        ExtrasSet loaded = ExtrasSet.create(null, data);
        assertEquals("hello", loaded.getExtra(NoteExtra.class, "n").note);
        assertEquals(data, loaded.getParameters(1, Common.ECompatibility.NONE));
    }

    @Test
    public void absentExtraGivesNull() {
        ExtrasSet set = ExtrasSet.create(null, "");
        set.setExtra("n", NoteExtra.create(null, ""));
        assertNull(set.getExtra(NoteExtra.class, "other"));
    }
}
