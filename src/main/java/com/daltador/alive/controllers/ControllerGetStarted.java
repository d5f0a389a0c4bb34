/*
 * Inflates a get-started item layout and fills its header and note text views from a
 * ModelGetStarted, but only after the view has been laid out with a nonzero width. The constructor
 * inflates the layout, registers the controller as a global layout listener, looks up the two text
 * views and applies the note gravity. onGlobalLayout then runs each text through style spans and
 * image spans, sets it, and unregisters itself. Each text is allowed two lines; if it wraps to
 * more, its line breaks are replaced with spaces and it is set again.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ImagesTextHolder;
import com.daltador.alive.models.ModelGetStarted;

public class ControllerGetStarted implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final CharSequence NEW_LINE = "\n";
    /**
     * A single space, which replaces each line break when a text is too tall.
     */
    private static final CharSequence EMPTY = " ";
    private final ModelGetStarted _model;
    private final View _view;
    private final Context _context;
    private final StyleSpanCreator _styleSpanCreator = new StyleSpanCreator();
    private final ImageTextSpanCreator _imageTextSpanCreator;

    private ControlTextView _txtHeader;
    private ControlTextView _txtNote;

    public View getView() {
        return _view;
    }

    public ControllerGetStarted(Context context, ModelGetStarted model) {
        _model = model;
        _context = context;
        _imageTextSpanCreator = new ImageTextSpanCreator(ImagesTextHolder.INSTANCE);
        _view = LayoutInflater.from(context).inflate(R.layout.layout_get_started_item, null);
        _view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        loadControls();
        initControls();
    }

    private void loadControls() {
        _txtHeader = (ControlTextView) _view.findViewById(R.id.txtHeader);
        _txtNote = (ControlTextView) _view.findViewById(R.id.txtNote);
    }

    private void initControls() {
        _txtNote.setGravity(_model.getGravityNote());
    }

    @Override
    public void onGlobalLayout() {

        int width = _view.getWidth();
        // A width of zero means the view is not laid out yet; returning early keeps the listener
        // registered, so the next layout pass tries again.
        if (width == 0)
            return;

        setText(_txtHeader, _model.getHeader(), 2);
        setText(_txtNote, _model.getNote(), 2);

        // Unregistering only after both texts are set means they are filled once, on the first
        // pass with a real width.
        _view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private void setText(TextView textView, String text, int maxLinesCount) {
        // Allowing one line more than the limit lets getLineCount report an overflow. For example,
        // with maxLinesCount 2 the view takes 3 lines, and a text that wraps to 3 is set again
        // without its breaks.
        textView.setMaxLines(maxLinesCount + 1);
        textView.setText(prepareText(text));
        textView.invalidate();
        int linesCount = textView.getLineCount();
        if (linesCount > maxLinesCount) {
            textView.setText(prepareText(text.replace(NEW_LINE, EMPTY)));
            textView.invalidate();
        }
        // The real limit is restored last, so the final text is capped at maxLinesCount lines
        // whichever branch ran.
        textView.setMaxLines(maxLinesCount);
    }

    private CharSequence prepareText(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Style spans are applied first and image spans are then applied to that result, so both
        // kinds of markup end up in the same builder.
        sb = TextFormatter.format(sb, StyleSpanCreator.PATTERN, _styleSpanCreator);
        TextFormatter.format(sb, ImageTextSpanCreator.MASK_PATTERN, _imageTextSpanCreator);
        return sb;
    }
}
