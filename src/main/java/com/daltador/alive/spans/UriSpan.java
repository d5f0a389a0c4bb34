package com.daltador.alive.spans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.style.URLSpan;
import android.view.View;

import com.daltador.alive.help_classes.LogWriter;

/**
 * Link span for a web address found in text; an address without a scheme is opened as http.
 */
public class UriSpan extends URLSpan {

    public UriSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        try {
            String string = getURL();
            Uri uri = Uri.parse(string);
            if (uri.getScheme() == null) {
                uri = Uri.parse("http://" + string);
            }
            Context context = widget.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            context.startActivity(intent);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
