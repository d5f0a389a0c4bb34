/*
 * Inflates the icon-and-text layout with no parent view, and returns null instead when created
 * with a null context; instances come only from the static of factory.
 */
package com.daltador.alive.help_classes.view;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;

public class ViewCreator {
    private final Context _context;

    private ViewCreator(Context context) {
        _context = context;

    }

    public static ViewCreator of(Context context) {
        return new ViewCreator(context);
    }

    public View getMenuItemLanguageView() {

        if (_context == null) {
            return null;
        } else {
            return View.inflate(_context, R.layout.control_icontext, null);
        }
    }
}
