/*
 * Works out the text attribute flags of a chat message, starting from the default flags. Smile
 * content is checked first, then style markup, web links and email addresses, each adding its own
 * flag.
 */
package com.daltador.alive.help_classes;

import android.util.Patterns;

import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.chat.interfaces.helpers.IChatMessageHelper;
import com.daltador.chat.servers.chat.TextAttributes;

public class MessageHelper implements IChatMessageHelper {

    /**
     * The constructor is private, so no other class can create an instance.
     */
    private MessageHelper() {
    }

    @Override
    public int getTextAttributes(String messageBody) {
        return getTextAttributesMessage(messageBody);
    }

    public static int getTextAttributesMessage(String messageBody) {
        int conditions = TextAttributes.DEFAULT.getFlags();
        int countSmiles = TextFormatter.count(messageBody, SmileSpanCreator.MASK_PATTERN);
        // For example, two masks and one space in a 15-character text give 2*7+1 = 15, so the
        // result is ONLY_SMILES; one mask next to a word gives SMILES.
        if (countSmiles > 0) {
            // Each smile mask takes 7 characters; text of only smiles and spaces is "only smiles"
            conditions |= countSmiles * 7
                    + TextFormatter.count(messageBody, SmileSpanCreator.SPACE) == messageBody.length()
                    ? countSmiles > 1
                    ? TextAttributes.ONLY_SMILES.getFlags()
                    : TextAttributes.ONLY_SMILE.getFlags()
                    : TextAttributes.SMILES.getFlags();
        }
        int filter = TextAttributes.ONLY_SMILE.getFlags() | TextAttributes.ONLY_SMILES.getFlags();
        // A message made only of smiles returns here, so it never gets the style, link or email
        // flags.
        if ((conditions & filter) != 0) {
            return conditions;
        }

        if (TextFormatter.any(messageBody, StyleSpanCreator.PATTERN)) {
            conditions |= TextAttributes.STYLE.getFlags();
        }
        if (TextFormatter.any(messageBody, Patterns.WEB_URL)) {
            conditions |= TextAttributes.WEB_URL.getFlags();
        }
        if (TextFormatter.any(messageBody, Patterns.EMAIL_ADDRESS)) {
            conditions |= TextAttributes.EMAIL.getFlags();
        }
        return conditions;
    }
}
