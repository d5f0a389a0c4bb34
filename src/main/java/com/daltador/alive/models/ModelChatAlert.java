/*
 * Controls a dismissible banner announcing new chat messages. show fills the text from an
 * IChatItemSelector's count and optional date and makes the banner visible. Tapping the banner
 * selects through the stored selector and hides it with the 500 ms fade, while the close button
 * hides it with a 200 ms fade. _isVisible records whether the banner was last shown, and hiding
 * only animates when it was.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.chat.helpers.ChatTime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ModelChatAlert {
    private final IHPAccountEnvironment _environment;
    private boolean _isInit;
    private View _view;
    private TextView _textView;
    private Animation _animation;
    private boolean _isVisible;
    private IChatItemSelector _selector;

    /**
     * The parent must contain the chatAlert, chatAlertText and chatAlertClose views; the banner
     * starts hidden.
     */
    public ModelChatAlert(Context context, IHPAccountEnvironment env, View parent) {
        _environment = env;
        _textView = (TextView) parent.findViewById(R.id.chatAlertText);
        _view = parent.findViewById(R.id.chatAlert);
        _view.setVisibility(View.GONE);
        _animation = AnimationUtils.loadAnimation(context, R.anim.line_fade_in);

        parent.findViewById(R.id.chatAlertClose).setOnClickListener(v -> hide(200));

        // Taps before any show call do nothing, because no selector is stored yet.
        setOnClickListener(v -> {
            if (_selector != null) {
                _selector.select();
                hide();
            }
        });
    }

    private void setOnClickListener(View.OnClickListener listener) {
        _view.setOnClickListener(listener);
        _textView.setOnClickListener(listener);
    }

    public void hide() {
        hide(500);
    }

    /**
     * Plays the fade animation with the given duration and hides the view only when it is visible;
     * the flag is cleared either way.
     */
    private void hide(int duration) {
        if (_isVisible) {
            _animation.setDuration(duration);
            _view.startAnimation(_animation);
            _view.setVisibility(View.GONE);
        }

        _isVisible = false;
    }

    /**
     * A null selector is ignored, leaving the banner and the previous selector unchanged.
     */
    public void show(IChatItemSelector selector) {
        if (selector == null) {
            return;
        }

        _selector = selector;
        _view.setVisibility(View.VISIBLE);
        Date date = selector.getDate();
        int count = selector.getCount();

        String msg;
        // Four message strings: a count of 1 uses a singular string and any other count is
        // formatted in, while a non-null date adds when the messages start, e.g. count 3 with a
        // date uses alert_new_messages_since with 3 and the formatted date.
        if (date == null) {
            if (count == 1) {
                msg = ContextHelper.getString(R.string.alert_one_new_message);
            } else {
                msg = String.format(ContextHelper.getString(
                        R.string.alert_new_messages), count);
            }
        } else {
            if (count == 1) {
                msg = String.format(ContextHelper.getString(
                        R.string.alert_one_new_message_since), formatDate(date));
            } else {
                msg = String.format(ContextHelper.getString(
                        R.string.alert_new_messages_since), count, formatDate(date));
            }
        }

        _textView.setText(msg);

        _isVisible = true;
    }

    public boolean isVisible() {
        return _isVisible;
    }

    /**
     * The same UTC day gives only the local time; the previous day gives a line break, "yesterday"
     * and the time; anything older gives a line break, the localized day name and the long date.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }

        String result;
        ChatTime chatTime = ChatTime.getUiInstance();
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        Calendar utcCurrent = Calendar.getInstance(utcTimeZone);
        Calendar utcMessageTime = Calendar.getInstance(utcTimeZone);
        utcMessageTime.setTime(date);
        if (ChatTime.isSameDay(utcCurrent, utcMessageTime)) {
            result = chatTime.toMessageTimeLocalFormat(date);
        } else {
            Calendar utcYesterday = Calendar.getInstance();
            utcYesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (ChatTime.isSameDay(utcYesterday, utcMessageTime)) {
                result = String.format("%s %s, %s", My.Environment.getNewLine(), ContextHelper.getString(R.string.date_yesterday), chatTime.toMessageTimeLocalFormat(date));
            } else {
                String locale = HPLanguageHelper.getCurrentAppLanguage();
                result = String.format("%s%s, %s", My.Environment.getNewLine(), chatTime.getDay(date, locale), chatTime.getLongDate(date, locale));
            }
        }

        return result;
    }
}
