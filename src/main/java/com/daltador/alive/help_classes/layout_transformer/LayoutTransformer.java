/*
 * Base for strategies that set row and image visibility. init supplies the views, and
 * transform(size) applies the layout and returns the images in use.
 */
package com.daltador.alive.help_classes.layout_transformer;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public abstract class LayoutTransformer {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    LayoutTransformer(){}

    public abstract void init(List<LinearLayout> rows, List<ImageView> items);

    public abstract List<ImageView> transform(int size);


}
