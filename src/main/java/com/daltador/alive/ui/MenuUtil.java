/*
 * Binds a menu row inside a parent view. The row is found by id, made visible, labelled and tagged
 * with its action, and given the click listener. An icon is shown only when an image resource is
 * given. The two shorter overloads fill in "no image" and a null colour, then delegate to the full
 * one.
 */
package com.daltador.alive.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.EMenuAction;

public class MenuUtil {

    /**
     * Sentinel for "no icon". With it, the row's ImageView is left at whatever visibility the
     * layout gives it.
     */
    private static final int EMPTY_IMAGE = -1;

    private MenuUtil() {
    }

    public static void bindItem(View v, int id, EMenuAction action, int string, View.OnClickListener listener) {
        bindItem(v, id, action, string, EMPTY_IMAGE, listener);
    }

    public static void bindItem(View v, int id, EMenuAction action, int string, int image, View.OnClickListener listener) {
        bindItem(v, id, action, string, image, null, listener);
    }

    /**
     * The id must name a LinearLayout that holds a TextView R.id.txt and, when an image is used,
     * an ImageView R.id.img. The EMenuAction tag lets one shared listener tell the rows apart.
     */
    public static void bindItem(View v, int id, EMenuAction action, int string, int image, Integer color, View.OnClickListener listener) {
        LinearLayout ll = v.findViewById(id);
        ll.setVisibility(View.VISIBLE);
        ((TextView) ll.findViewById(R.id.txt)).setText(string);
        ll.setTag(action);
        ll.setOnClickListener(listener);
        if (image != EMPTY_IMAGE) {
            ImageView img = ll.findViewById(R.id.img);
            img.setVisibility(View.VISIBLE);
            // The colour is null when either shorter overload is used, and is handed to UILHelper
            // unchanged.
            UILHelper.displayImageWithFilter(img, image, color);
        }
    }
}
