/*
 * A clickable text span that carries one link string and passes it to an optional listener when
 * tapped.
 */
package com.daltador.alive.help_classes.smiles;

import android.text.style.ClickableSpan;
import android.view.View;

public class SystemLinkSpan extends ClickableSpan {

    private final String _link;

    private ISystemLinkClickListener _listener;

    public SystemLinkSpan(String link) {
        super();

        _link = link;
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor.
     */
    public SystemLinkSpan setListener(ISystemLinkClickListener listener) {
        _listener = listener;
        return this;
    }

    @Override
    public void onClick(View widget) {
        // Without a listener, a click does nothing.
        if (_listener != null) {
            _listener.onClick(_link);
        }
    }

    public interface ISystemLinkClickListener {
        void onClick(String link);
    }

}
