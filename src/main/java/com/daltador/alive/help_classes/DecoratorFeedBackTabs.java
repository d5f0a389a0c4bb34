/*
 * Styles one tab of the feedback bar. Each icon is tinted once per control type and selection
 * state, and kept in one of two maps that persist for the life of the single instance. Later calls
 * reuse the kept bitmap. A selected tab gets a background shaped by its position, and an
 * unselected one becomes transparent. Tint colors match those of the chat input panel.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.entities.Common;

import java.util.HashMap;
import java.util.Map;

public class DecoratorFeedBackTabs {
    /**
     * Position of a tab within the bar, which picks the selected background; LEFT and RIGHT use
     * edge-specific drawables and NONE uses the plain one.
     */
    public enum EDirection {NONE, LEFT, RIGHT}
    //region CONST
    public static final DecoratorFeedBackTabs INSTANCE = new DecoratorFeedBackTabs();
    //endregion

    //region private
    private Map<Common.EChatInputControl, Bitmap> _normalImages = new HashMap<>();
    /**
     * Lazy caches keyed by control type, one map per selection state. They are filled on first use
     * and never cleared, so a tinted bitmap is built at most once per type and state.
     */
    private Map<Common.EChatInputControl, Bitmap> _selectedImages = new HashMap<>();
    //endregion

    //region public
    public void setTabSelected(Common.EChatInputControl type, View viewTab, boolean selected, EDirection direction) {
        if (viewTab != null) {
            final ImageView imageView = (ImageView)viewTab.findViewById(R.id.img);
            //appearance
            imageView.setImageBitmap(getImage(type, selected));
            //selection
            if (selected) {
                switch (direction) {
                    case LEFT:
                        viewTab.setBackgroundResource(R.drawable.skin_feedback_button_selected_left);
                        break;

                    case RIGHT:
                        viewTab.setBackgroundResource(R.drawable.skin_feedback_button_selected_right);
                        break;

                    default:
                        viewTab.setBackgroundResource(R.drawable.skin_feedback_button_selected);
                        break;

                }
            } else {
                viewTab.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
    //endregion

    //region private
    private Bitmap getImageByTabType(Common.EChatInputControl eChatInputControl) {
        // Loads the untinted source bitmap, returning null for any control type not listed.
        switch (eChatInputControl) {
            case TEXT:
                return UILHelper.loadImage(R.drawable.ic_free_chat_keyboard);

            case AUDIO:
                return UILHelper.loadImage(R.drawable.ic_free_chat_audio_messages);

            case PHRASE_BOOK:
                return UILHelper.loadImage(R.drawable.ic_free_chat_phrase_book);

            case Q_AND_A:
                return UILHelper.loadImage(R.drawable.ic_free_chat_q_and_a);

            case ADD:
                return UILHelper.loadImage(R.drawable.ic_free_chat_add);

            default:
                return null;
        }
    }

    private Bitmap getImage(Common.EChatInputControl type, boolean selected) {
        Map<Common.EChatInputControl, Bitmap> selectedImages = selected ? _selectedImages : _normalImages;
        // containsKey rather than a null check, so a stored entry is reused even when it is null.
        if (!selectedImages.containsKey(type)) {
            if (selected) {
                selectedImages.put(type , ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_chat_input_normal),255, getImageByTabType(type)));
            } else {
                selectedImages.put(type, ImageHelper.paintColorImage(ContextHelper.getColor(R.color.lrp_gray4),255, getImageByTabType(type)));
            }
        }
        return selectedImages.get(type);
    }
    //endregion

}
