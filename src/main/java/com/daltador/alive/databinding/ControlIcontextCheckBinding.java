/*
 * Binds the control_icontext_check layout, a LinearLayout row holding a CheckBox, an ImageView and
 * a ControlTextView, to public final fields. Construction goes only through bind, reached directly
 * or from either inflate overload. bind refuses to build a binding unless all three children are
 * present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlIcontextCheckBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox chkValue;

    public final ImageView imgValue;

    public final ControlTextView txtValue;

    private ControlIcontextCheckBinding(LinearLayout rootView, CheckBox chkValue, ImageView imgValue,
            ControlTextView txtValue) {
        this.rootView = rootView;
        this.chkValue = chkValue;
        this.imgValue = imgValue;
        this.txtValue = txtValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ControlIcontextCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added as the parent's last child after inflation. With
     * it false, a non-null parent only supplies layout params, and parent may be null.
     */
    public static ControlIcontextCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.control_icontext_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ControlIcontextCheckBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            // chkValue is checked first, so a layout missing both the CheckBox and the text view
            // reports only the CheckBox.
            id = R.id.chkValue;
            CheckBox chkValue = ViewBindings.findChildViewById(rootView, id);
            if (chkValue == null) {
                break missingId;
            }

            id = R.id.imgValue;
            ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
            if (imgValue == null) {
                break missingId;
            }

            id = R.id.txtValue;
            ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other root type fails this cast.
            return new ControlIcontextCheckBinding((LinearLayout) rootView, chkValue, imgValue,
                    txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
