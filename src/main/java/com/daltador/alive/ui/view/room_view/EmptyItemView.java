/*
 * Room row with nothing to draw; it keeps only the inherited row click wiring.
 */
package com.daltador.alive.ui.view.room_view;

import android.view.View;

public class EmptyItemView extends BaseRoomItemView {

    public EmptyItemView(View view) {
        super(view);
    }
}
