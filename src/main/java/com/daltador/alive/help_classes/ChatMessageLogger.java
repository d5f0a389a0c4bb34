/*
 * Sends chat analytics events for one conversation partner, deciding once in the constructor
 * whether that user id is a mirror user. For ordinary users, only SEND actions are logged, under a
 * name derived from the message type bitmask. For mirror users, the MessageModel overload forwards
 * the message's reference name to the string overload, which logs open, play, switch and send
 * actions as mirror events.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.services.FlurryService;
import com.daltador.chat.servers.MessageType;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageLogger implements IFlurryLogger {

    private final String _userId;
    private final boolean _isSystem;
    private boolean _isMirror;

    public ChatMessageLogger(String userId) {
        _userId = userId;
        _isMirror = ServiceUsers.isMirror(_userId);
        _isSystem = ServiceUsers.isSystem(_userId);
    }

    /**
     * OPEN and PLAY leave nameEvent null and actions with no case fall through, so for non-mirror
     * users only SEND can produce an event.
     */
    @Override
    public void logMessage(final MessageModel message, final EActionMessage actionMessage) {
        if (_isMirror) {
            logMessage(message.getReferenceName(), actionMessage);
        } else {
            String nameEvent = null ;
            switch (actionMessage) {
                case OPEN:
                    break;
                case PLAY:
                    break;
                case SEND: {
                    int type = message.getType();
                    // Each test needs every bit of the mask to be set, and the first match wins,
                    // so the order decides the name for a type that carries several flags. For
                    // example, a type with the AUDIO and TEXT bits but none of the multi-language
                    // masks is logged as "Audio with Text".
                    if ((type & MessageType.MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED) == MessageType.MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED) {
                        nameEvent = "Auto Translated Audio";
                    } else if ((type & MessageType.MULTI_LANG_TEXT_AUTO_TRANSLATED) == MessageType.MULTI_LANG_TEXT_AUTO_TRANSLATED) {
                        nameEvent = "Auto Translated Text";
                    } else if ((type & MessageType.MULTI_LANG_TEXT_AUDIO) == MessageType.MULTI_LANG_TEXT_AUDIO) {
                        nameEvent = "JPhrase";
                    } else if ((type & MessageType.MULTI_LANG_TEXT) == MessageType.MULTI_LANG_TEXT) {
                        nameEvent = "JPhrase as Text";
                    } else if ((type & MessageType.AUDIO) == MessageType.AUDIO) {
                        if ((type & MessageType.TEXT) == MessageType.TEXT) {
                            nameEvent = "Audio with Text";
                        } else {
                            nameEvent = "Audio";
                        }
                    } else  if ((type & MessageType.TEXT) == MessageType.TEXT) {
                        nameEvent = "Text";
                    } else   if ((type & MessageType.IMAGE) == MessageType.IMAGE) {
                        nameEvent = "Image";
                    } else   if ((type & MessageType.STICKER) == MessageType.STICKER) {
                        nameEvent = "Sticker";
                    } else   if ((type & MessageType.VIDEO) == MessageType.VIDEO) {
                        nameEvent = "Video";
                    } else   if ((type & MessageType.GEO) == MessageType.GEO) {
                        nameEvent = "Geo";
                    }
                }
            }
            // Types that match no branch leave nameEvent null and log nothing.
            if ( !TextUtils.isEmpty(nameEvent) ) {
                Map<String,String> map = new HashMap<>();
                map.put("Send Message", nameEvent);
                FlurryService.logEvent("Action Chat", map);
            }
        }
    }

    /**
     * Does nothing for non-mirror users. OPEN, PLAY and SWITCH are logged only when the text is
     * non-empty and starts with "log", while SEND is logged regardless of the text.
     */
    @Override
    public void logMessage(String visualisationMessage, final EActionMessage actionMessage) {
        if (_isMirror) {
            switch (actionMessage) {
                case OPEN: {
                    if ( !StringHelper.isEmpty(visualisationMessage) && visualisationMessage.startsWith("log")) {
                        openMessage(visualisationMessage);
                    }
                    break;
                }
                case PLAY: {
                    if ( !StringHelper.isEmpty(visualisationMessage) && visualisationMessage.startsWith("log")) {
                        playMessage(visualisationMessage);
                    }
                    break;
                }
                case SWITCH: {
                    if ( !StringHelper.isEmpty(visualisationMessage) && visualisationMessage.startsWith("log")) {
                        switchMessage(visualisationMessage);
                    }
                    break;
                }
                case SEND: {
                    sendMessage(visualisationMessage);
                    break;
                }
            }
        }
    }

    private void openMessage(String visualisation) {
        Map<String,String> map = new HashMap<>();
        map.put("Msg Open", visualisation);
        FlurryService.logEvent("Action Mirror", map);
    }

    private void playMessage(String visualisation) {
        Map<String,String> map = new HashMap<>();
        map.put("Msg Play", visualisation);
        FlurryService.logEvent("Action Mirror", map);

    }

    private void switchMessage(String visualisation) {
        Map<String,String> map = new HashMap<>();
        map.put("Msg Switch", visualisation);
        FlurryService.logEvent("Action Mirror", map);
    }

    /**
     * The once-flag lives in the user settings, so "Send Message Once" is logged a single time
     * across sessions, and "Send Message" follows on every call, including that first one.
     */
    private void sendMessage(String visualisation) {

        if ( !AppConfig.getInstance().getSettingsUser().isSendMirrorMessageOnce()) {
            AppConfig.getInstance().getSettingsUser().setSendMirrorMessageOnce(true);
            Map<String,String> map = new HashMap<>();
            map.put("Action", "Send Message Once");
            FlurryService.logEvent("Action Mirror", map);
        }

        Map<String,String> map = new HashMap<>();
        map.put("Action", "Send Message");
        FlurryService.logEvent("Action Mirror", map);
    }

}
