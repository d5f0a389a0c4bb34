/*
 * Shortens entries made only of whitespace runs to a fixed short run, and returns null for any
 * other entry.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.help_classes.LogWriter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpacesReplacer implements ISpannableReplacer {

    /**
     * The whole entry must be runs of three or more newlines, then four or more tabs, then four or
     * more spaces, in that order. An empty entry also matches, with every group null, and yields
     * an empty entry.
     */
    public static final Pattern PATTERN = Pattern.compile("(\n{3,})*(\t{4,})*( {4,})*");

    @Override
    public TextEntry replace(String entryText) {
        Matcher matcher = PATTERN.matcher(entryText);
        if (matcher.matches()) {
            try {
                String newLinesGroup = matcher.group(1);
                String tabsGroup = matcher.group(2);
                String spacesGroup = matcher.group(3);

                String text = "";
                // Newlines take priority: "\n\n\n\t\t\t\t" gives "\n\n" and the tabs are dropped,
                // while five spaces alone give three.
                if (!TextUtils.isEmpty(newLinesGroup)) {
                    text = "\n\n";
                } else if (!TextUtils.isEmpty(tabsGroup)) {
                    text = "\t\t\t";
                } else if (!TextUtils.isEmpty(spacesGroup)) {
                    text = "   ";
                }

                return new TextEntry(text, null);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return null;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

}
