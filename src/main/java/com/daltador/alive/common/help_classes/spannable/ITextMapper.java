/*
 * Maps one string to another; StyleTextRemover uses it to strip a style tag.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface ITextMapper {
    String get(String text);
}
