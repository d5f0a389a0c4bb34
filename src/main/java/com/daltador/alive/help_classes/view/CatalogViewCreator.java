/*
 * Builds a menu row for a language. It inflates the shared icon-and-text layout through
 * ViewCreator, puts the language name in the text view and lets the model bind its own image.
 * Instances are created only through the static of factory.
 */
package com.daltador.alive.help_classes.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.models.ModelLanguage;

public class CatalogViewCreator {
    private final Context _context;

    private CatalogViewCreator(Context context) {
        _context = context;

    }

    public static CatalogViewCreator of(Context context) {
        return new CatalogViewCreator(context);
    }

    public View getMenuItemLanguageView(ModelLanguage item) {
        if (item == null) {
            return null;
        }
        View item_icontext = ViewCreator.of(_context).getMenuItemLanguageView();

        // Inflation yields null when no context was given, and that null is returned without
        // filling anything.
        if (item_icontext != null) {
            ControlTextView txtLanguage = item_icontext.findViewById(R.id.txtValue);
            txtLanguage.setText(item.getName());
            ImageView imgLanguage = item_icontext.findViewById(R.id.imgValue);
            item.bindImage(imgLanguage);
        }

        return item_icontext;
    }
}
