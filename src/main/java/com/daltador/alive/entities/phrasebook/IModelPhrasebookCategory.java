/*
 * Contract for a category row that can expand, bind its image to an ImageView and list its child
 * entries.
 */
package com.daltador.alive.entities.phrasebook;

import android.widget.ImageView;

import java.util.List;

/**
 * категория
 */

public interface IModelPhrasebookCategory {
    CharSequence getText();

    boolean isExpanded();

    void expand(boolean isChecked);

    void bindImage(ImageView imageView);

    List<IModelPhrasebookEntry> getSubItems();
}
