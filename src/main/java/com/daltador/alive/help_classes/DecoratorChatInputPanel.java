/*
 * Styles one tab of the chat input bar. The control type picks an icon, the selection state picks
 * its multiply tint, and a selected tab gets a highlight background while an unselected one gets a
 * transparent background. A null view is ignored. A type with no icon clears the image and leaves
 * the tint and background as they were.
 */
package com.daltador.alive.help_classes;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;

public class DecoratorChatInputPanel {
    /**
     * Holds no fields, so this one instance can be shared by every caller.
     */
    public static final DecoratorChatInputPanel INSTANCE = new DecoratorChatInputPanel();

    //region public
    public void setTabSelected(Common.EChatInputControl type, View viewTab, boolean selected) {
        if (viewTab != null) {
            final ImageView imageView = (ImageView) viewTab.findViewById(R.id.img);
            // Returns null for any control type not listed, which the caller turns into an empty
            // image.
            Integer res = getImageByTabType(type);
            if (res == null) {
                imageView.setImageBitmap(null);
            } else {
                int color = getColor(selected);
                if (Build.VERSION.SDK_INT > 21) {
                    imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                } else {
                    imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY );
                }

                UILHelper.displayImage(imageView, res);
                viewTab.setBackgroundColor(selected ? ContextHelper.getColor(R.color.lrp_chat_input_selected) : Color.TRANSPARENT);
            }
        }
    }
    //endregion

    //region private
    private Integer getImageByTabType(Common.EChatInputControl eChatInputControl) {
        switch (eChatInputControl) {
            case TEXT:
                return R.drawable.ic_free_chat_keyboard;

            case AUDIO:
                return R.drawable.ic_free_chat_audio_messages;

            case PHRASE_BOOK:
                return R.drawable.ic_free_chat_phrase_book;

            case Q_AND_A:
                return R.drawable.ic_free_chat_q_and_a;

            case ADD:
                return R.drawable.ic_free_chat_add;

            default:
                return null;
        }
    }

    /**
     * Selected tabs use lrp_chat_input_normal and unselected tabs lrp_gray4.
     */
    private static int getColor(boolean selected) {
        return selected ? ContextHelper.getColor(R.color.lrp_chat_input_normal) : ContextHelper.getColor(R.color.lrp_gray4);
    }
    //endregion
}
