/*
 * Link span that dials or shows a phone number when clicked. The stored URL gets a "tel:" prefix
 * if it lacks one, and an ACTION_VIEW intent is started from the clicked view's context, tagged
 * with this app's package name as the browser application id. Any failure, such as no activity
 * able to handle the intent, is logged instead of thrown.
 */
package com.daltador.alive.help_classes.smiles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.style.URLSpan;
import android.view.View;

import com.daltador.alive.help_classes.LogWriter;

public class PhoneSpan extends URLSpan {

    private static final String PREFIX="tel:";

    public PhoneSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            String string = getURL();
            if(!string.startsWith(PREFIX)) {
                string = PREFIX + string;
            }
            Context context = widget.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(string));
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            context.startActivity(intent);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
    }

}
