/*
 * Builds the display text of a text decorator from the default text in its message data. The text
 * gets spans for style markup, web URLs, email addresses and smiley masks, in that order, and the
 * result is cached after the first call. Smiley images are sized from the text_22 dimension. The
 * only caller passes hasTranslation false, so the translation icon is never added here.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.EmailSpanCreator;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.UrlSpanCreator;
import com.daltador.alive.servers.chat.MessageDecoratorModel;

public class ModelDecoratorText extends ModelDecorator<IViewDecorator> {

    private CharSequence _text;
    private String _rawText;

    ModelDecoratorText(IHPAccountEnvironment context, MessageDecoratorModel decoratorModel) {
        super(context, decoratorModel);
    }

    private String getRawText() {
        if (_rawText == null) {
            // Only the default text entry is read, whatever the app language.
            _rawText = getModel().getData(false).getTexts().getDefault();
        }
        return _rawText;
    }

    public CharSequence getMessageText() {
        if (_text == null) {
            // Spans are built once, and later calls return the same object.
            _text = prepareText(getRawText(), false);
        }
        return _text;
    }

    private static Spannable prepareText(CharSequence text, boolean hasTranslation) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each format pass runs on the output of the one before, so later patterns see text
        // already changed by earlier passes.
        builder = TextFormatter.format(builder, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        builder = TextFormatter.format(builder, Patterns.WEB_URL, new UrlSpanCreator());
        builder = TextFormatter.format(builder, Patterns.EMAIL_ADDRESS, new EmailSpanCreator());
        TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22)));
        // With a translation, " [icon] " is put in front: a space carrying a baseline-aligned
        // translation image, then a plain space.
        if (hasTranslation) {
            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append(" ");
            sp.setSpan(new ImageSpan(ContextHelper.getApplication(), R.drawable.ic_chat_translation, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.append(" ");
            builder.insert(0, sp);
        }
        return builder;
    }
}
