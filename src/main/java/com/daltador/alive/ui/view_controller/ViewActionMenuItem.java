/*
 * A LinearLayout that inflates a bottom-sheet item layout into itself in every constructor and
 * lets callers set its label from a string resource id.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ViewActionMenuItem extends LinearLayout {
    private View _view;
    public ViewActionMenuItem(Context context) {
        super(context);

        init(context);
    }

    public ViewActionMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ViewActionMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(final Context context) {
        // With this layout as root and attach set to true, the content is added as a child and
        // inflate returns the root itself, so _view refers to this layout.
        _view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_item_content, this, true);
    }

    /**
     * stringId must be a string resource id, and the text is resolved through ContextHelper on
     * each call.
     */
    public void setText(final int stringId) {
        ((TextView)_view.findViewById(R.id.txt)).setText(ContextHelper.getString(stringId));
    }
}
