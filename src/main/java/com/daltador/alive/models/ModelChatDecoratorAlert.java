/*
 * Controls a dismissible banner announcing new feedback items. show sets a singular or counted
 * message from an IChatItemSelector and makes the banner visible. Tapping the banner forwards to
 * the selector but leaves it shown, while the close button first marks feedbacks as read through
 * the optional marker and then hides it.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ModelChatDecoratorAlert {
    private boolean _isInit;
    private View _view;
    private TextView _textView;
    private Animation _animation;
    private boolean _isVisible;
    private IChatItemSelector _selector;
    private IMarkerFeedbackAsRead _markerFeedbackAsRead;

    public ModelChatDecoratorAlert(Context context, View parent) {
        _textView = (TextView) parent.findViewById(R.id.chatDecoratorAlertText);
        _view = parent.findViewById(R.id.chatDecoratorAlert);
        _view.setVisibility(View.GONE);
        _animation = AnimationUtils.loadAnimation(context, R.anim.line_fade_in);

        // Marking as read runs before the hide and is skipped when no marker was set.
        parent.findViewById(R.id.chatDecoratorAlertClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_markerFeedbackAsRead != null) {
                    _markerFeedbackAsRead.markFeedbacksAsRead();
                }
                hide(200);
            }
        });

        // Unlike the close button, a tap selects without hiding the banner.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_selector != null) {
                    _selector.select();
                }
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
     * Animates and hides only when visible; the flag is reset regardless.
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
     * Null selectors are ignored; a count of 1 yields the singular feedback string, and any other
     * count, including 0, is formatted into the plural one.
     */
    public void show(IChatItemSelector selector) {
        if (selector == null) {
            return;
        }

        _selector = selector;
        _view.setVisibility(View.VISIBLE);

        int count = selector.getCount();

        String msg;
        if (count == 1) {
            msg = ContextHelper.getString(R.string.alert_one_new_feedback);
        } else {
            msg = String.format(ContextHelper.getString(R.string.alert_new_feedbacks), count);
        }

        _textView.setText(msg);

        _isVisible = true;
    }

    public boolean isVisible() {
        return _isVisible;
    }

    /**
     * Passing null turns off marking feedbacks as read when the close button is tapped.
     */
    public void setMarkerFeedbackAsRead(IMarkerFeedbackAsRead markerFeedbackAsRead) {
        _markerFeedbackAsRead = markerFeedbackAsRead;
    }

    public interface IMarkerFeedbackAsRead {
        void markFeedbacksAsRead();
    }
}
