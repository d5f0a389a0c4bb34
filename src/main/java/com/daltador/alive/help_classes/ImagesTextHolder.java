/*
 * Singleton that holds the app's inline-image groups. Each ImageTextGroup ties a text mask to a
 * drawable, an integer and a label string. Each group is registered in the base class's lookup
 * tables by its mask and by every string in its Images. The groups are filled and indexed once, in
 * the constructor, when INSTANCE is created.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Главный класс для хранения специальных смайлов, изображений, и т.д. в тексте.
 * Каждая группа содержит "маску" c помощью которой мы находим соответствующую ей картинку.
 */
public class ImagesTextHolder extends com.daltador.alive.common.help_classes.spannable.ImagesTextHolder {
    /**
     * Created eagerly when the class loads; the private constructor keeps other code from creating
     * more instances.
     */
    public static ImagesTextHolder INSTANCE = new ImagesTextHolder();

    /**
     * These masks are public so other code can insert call and deletion markers into text. Each
     * one resolves to an image only because initGroups registers a group under the same mask.
     */
    public static final String VOICE_CALL = "<i#010>", VIDEO_CALL = "<i#012>";
    public static final String MISSED_VOICE_CALL = "<i#011>";
    public static final String DELETED_MESSAGE = "<i#013>",  DELETED_MESSAGES = "<i#014>";

    private ImagesTextHolder()  {
        // Java runs field initializers, including Groups declared below, before this constructor
        // body, so the list already exists when initGroups fills it.
        initGroups();
    }

    public final List<ImageTextGroup> Groups = new ArrayList<>();

    private void initGroups() {
        Groups.add(new ImageTextGroup(this, "<i#001>", R.drawable.ic_startscreen_orange_01, 0x1F603, "(img_orange_01)"));
        Groups.add(new ImageTextGroup(this, "<i#002>", R.drawable.ic_startscreen_orange_02, 0x1F600, "(img_orange_02)"));
        Groups.add(new ImageTextGroup(this, "<i#003>", R.drawable.ic_startscreen_orange_03, 0x1F609, "(img_orange_03)"));

        Groups.add(new ImageTextGroup(this, VOICE_CALL, R.drawable.ic_chat_voice_call, 0x1F610, "(voice_call)"));
        Groups.add(new ImageTextGroup(this, VIDEO_CALL, R.drawable.ic_chat_video_call, 0x1F612, "(video_call)"));
        Groups.add(new ImageTextGroup(this, MISSED_VOICE_CALL, R.drawable.ic_voip_missed_call_notification, 0x1F611, "(red_voice_call)"));
        Groups.add(new ImageTextGroup(this, DELETED_MESSAGE, R.drawable.ic_chat_deleted_message, 0x1F613, "(deleted_message)"));
        Groups.add(new ImageTextGroup(this, DELETED_MESSAGES, R.drawable.ic_chat_deleted_message_plural, 0x1F614, "(deleted_messages)"));

        /* Индексировать группы по маске и по каждому смайлу */
        for (ImageTextGroup g : Groups) {
            // Each group is registered under its mask and under each of its image strings, so a
            // lookup by either key finds the same group.
            _linkByMask.put(g.Mask, g);
            for (String l : g.Images) {
                _linkBySmile.put(l, g);
            }
        }
    }
}
