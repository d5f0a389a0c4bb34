/*
 * Maps a fixed set of service-account user ids, stored as strings, to a pair of description string
 * resources. When a description is read, its resource is resolved and run through the smile
 * formatter, which gives styled text. getServiceEntry returns null for any id that is not in the
 * table.
 */
package com.daltador.alive.servers.chat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

import java.util.HashMap;
import java.util.Map;

public class ServiceUsers extends com.daltador.chat.servers.ServiceUsers {

    /**
     * Filled only by the static block; Entry's setters are private, so callers cannot build or
     * change entries.
     */
    private static final Map<String, Entry> ENTRIES = new HashMap<String, Entry>();

    static {

        Entry entry = new Entry().setLongDescription(R.string.mirror_about_long)
                .setShortDescription(R.string.mirror_about_short);
        // Both ids share the same Entry instance, so they return identical descriptions.
        ENTRIES.put("2112", entry);
        ENTRIES.put("10", entry);

        ENTRIES.put("1001", new Entry().setLongDescription(R.string.feedback_about_long2)
                .setShortDescription(R.string.feedback_about_short));

        ENTRIES.put("1002", new Entry().setLongDescription(R.string.hp_guide_about_long)
                .setShortDescription(R.string.hp_guide_about_short));

        ENTRIES.put("1000", new Entry().setLongDescription(R.string.news_about_long)
                .setShortDescription(R.string.news_about_short));

        ENTRIES.put("1911", new Entry().setLongDescription(R.string.police_about_long)
                .setShortDescription(R.string.police_about_short));
    }

    public static Entry getServiceEntry(String userId) {
        return ENTRIES.get(userId);
    }

    private static CharSequence getString(int resourceId) {
        return prepareText(ContextHelper.getString(resourceId));
    }

    /**
     * Wraps the text in a SpannableStringBuilder so that TextFormatter can attach smile spans
     * wherever SmileSpanCreator.MASK_PATTERN matches.
     */
    public static Spannable prepareText(CharSequence str) {
        SpannableStringBuilder smile = new SpannableStringBuilder(str);
        TextFormatter.format(smile, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        return smile;
    }

    public static class Entry {
        private int _shortDescription;
        private int _longDescription;

        /**
         * The resource is resolved and formatted again on each call; nothing is cached.
         */
        public CharSequence getShortDescription() {
            return getString(_shortDescription);
        }

        private Entry setShortDescription(int resourceId) {
            _shortDescription = resourceId;
            return this;
        }

        public CharSequence getLongDescription() {
            return getString(_longDescription);
        }

        private Entry setLongDescription(int resourceId) {
            _longDescription = resourceId;
            return this;
        }
    }
}
