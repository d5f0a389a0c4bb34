/*
 * Guards smile masks while text is translated. Before translation, "<s#001>" becomes "<001>".
 * After it, a digit tag padded with at most one space on either side, e.g. "< 001 >", is turned
 * back into "<s#001>".
 */
package com.daltador.alive.help_classes.smiles;

public class SmileTranslateFixer {

    /**
     * Case-sensitive: only a lowercase "s#" is removed.
     */
    private static final String MASK_BEFORE_TRANSLATION = "(<)s#(\\d{3}>)";
    private static final String REPLACEMENT_BEFORE_TRANSLATION = "$1$2";

    private static final String MASK_AFTER_TRANSLATION = "(<)\\s?(\\d{3})\\s?(>)";
    private static final String REPLACEMENT_AFTER_TRANSLATION = "$1s#$2$3";

    public static String prepareBeforeTranslation(String text) {
        return text.replaceAll(MASK_BEFORE_TRANSLATION, REPLACEMENT_BEFORE_TRANSLATION);
    }

    public static String fixAfterTranslation(String text) {
        return text.replaceAll(MASK_AFTER_TRANSLATION, REPLACEMENT_AFTER_TRANSLATION);
    }

}
