/*
 * Controls a row for one notification sound, with its name, a check mark and a play/stop button.
 * The view is inflated lazily on the first getView(), so getView must run before setData or
 * setSelected, which use the fields loaded there. The button's tag holds a Boolean playing flag:
 * showData sets it to false, and the helper's start and stop callbacks toggle it along with the
 * icon.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.NotificationSoundHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerNotificationSound implements View.OnClickListener {
    private final Context _context;
    private String _data;
    private View _view;
    private View _viewCheck;
    private TextView _txtName;
    private ImageView _btnPlay;


    public ControllerNotificationSound(Context context) {
        _context = context;
    }


    /**
     * Inflates only once; later calls return the same view, with this controller stored as its
     * tag.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_notificationsound, null);
            _view.setTag(this);
            loadControls();
            initControls();
        }
        return _view;
    }

    private void initControls() {
        _btnPlay.setOnClickListener(this);
    }

    private void loadControls() {
        _txtName = (TextView) _view.findViewById(R.id.txtName);
        _btnPlay = (ImageView) _view.findViewById(R.id.btnPlay);
        _viewCheck = _view.findViewById(R.id.viewCheck);
    }

    /**
     * Stores the sound key and refreshes the row at once; it depends on getView() having already
     * loaded the controls.
     */
    public void setData(String item) {
        _data = item;
        showData();
    }

    private void showData() {
        _txtName.setText(NotificationSoundHelper.INSTANCE.getName(_data));
        // The tag must be a Boolean before any click, because onClick unboxes it directly.
        _btnPlay.setTag(false);
        _btnPlay.setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_play));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnPlay.getId()) {
            // A false tag starts playback. The helper's callbacks post their icon and tag changes
            // onto the button, so they are applied on the UI thread.
            if (!(Boolean) _btnPlay.getTag()) {
                NotificationSoundHelper.INSTANCE.playNotificationSound(_data, new NotificationSoundHelper.INotificationSoundPlayListener() {
                    @Override
                    public void audioStopped() {
                        _btnPlay.post(new Runnable() {
                            @Override
                            public void run() {
                                _btnPlay.setImageBitmap(UILHelper.loadImage(R.drawable.ic_chat_play));
                                _btnPlay.setTag(false);
                            }
                        });
                    }

                    @Override
                    public void audioStarted() {
                        _btnPlay.post(new Runnable() {
                            @Override
                            public void run() {
                                _btnPlay.setImageBitmap(UILHelper.loadImage(R.drawable.ic_free_chat_stop));
                                _btnPlay.setTag(true);
                            }
                        });
                    }
                });
            } else {
                // Stopping sets the tag to false at once, but the icon goes back to play only when
                // the helper sends audioStopped.
                NotificationSoundHelper.INSTANCE.stopNotificationSounds();
                _btnPlay.setTag(false);
            }


        }

    }

    public void setSelected(boolean selected) {
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the selection changes.
        _viewCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
