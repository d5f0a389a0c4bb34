/*
 * Wraps the action buttons of a profile preview: chat and play, plus favorite and follow, which
 * can swap their image button for a progress indicator. Clicks are matched by view id and
 * forwarded to one listener. Setting or clearing the listener attaches or detaches the handlers on
 * all four buttons. Callers reach favorite and follow through getters to show progress, enable
 * them, tag them or change their image.
 */
package com.daltador.alive.controllers;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;

public class ControllerPreviewProfileActions extends ControllerSettingsBase implements View.OnClickListener {
    private IControllerPreviewProfileActionsListener _listener;
    private View _btnChat;
    private View _btnPlay;
    private ControllerProgressButton _btnFavorite;
    private ControllerProgressButton _btnFollow;

    public ControllerPreviewProfileActions(View view) {
        super(view);
        // Controls are looked up as soon as the object is built, so every button field is set
        // before setListener can be called.
        init();
    }

    public void setListener(IControllerPreviewProfileActionsListener listener) {
        // A null listener detaches the handlers from all four buttons instead of leaving them to
        // call into nothing.
        _listener = listener;

        if (_listener != null) {
            _btnChat.setOnClickListener(this);
            _btnFavorite.setOnClickListener(this);
            _btnFollow.setOnClickListener(this);
            _btnPlay.setOnClickListener(this);
        } else {
            _btnChat.setOnClickListener(null);
            _btnFavorite.setOnClickListener(null);
            _btnFollow.setOnClickListener(null);
            _btnPlay.setOnClickListener(null);
        }
    }

    private void init() {
        _btnChat = _view.findViewById(R.id.btnChat);
        _btnPlay = _view.findViewById(R.id.btnPlay);

        View viewMessage = _view.findViewById(R.id.btnFavoriteRoot);
        // Clicks, ids and tags for favorite and follow all go through the inner image button, not
        // the root view.
        _btnFavorite = new ControllerProgressButton(viewMessage, viewMessage.findViewById(R.id.btnFavorite), viewMessage.findViewById(R.id.progressFavorite));

        View btnInternalRoot = _view.findViewById(R.id.btnFollowRoot);
        _btnFollow = new ControllerProgressButton(btnInternalRoot, btnInternalRoot.findViewById(R.id.btnFollow), btnInternalRoot.findViewById(R.id.progressFollow));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnChat.getId()) {
            if (_listener != null)
                _listener.onChatClicked();
            return;
        }
        if (view.getId() == _btnFavorite.getId()) {
            if (_listener != null)
                _listener.onFavoriteClicked();
            return;
        }
        if (view.getId() == _btnPlay.getId()) {
            if (_listener != null)
                _listener.onPlayClicked();
            return;
        }
        if (view.getId() == _btnFollow.getId()) {
            if (_listener != null)
                _listener.onFollowClicked();
            return;
        }
    }

    public void setPlayBackground(int res) {
        _btnPlay.setBackgroundResource(res);
    }

    public ControllerProgressButton getBtnFavorite() {
        return _btnFavorite;
    }

    public ControllerProgressButton getBtnFollow() {
        return _btnFollow;
    }

    //region IControllerPreviewProfileActionsListener
    public interface IControllerPreviewProfileActionsListener {
        void onChatClicked();

        void onFavoriteClicked();

        void onPlayClicked();

        void onFollowClicked();
    }
    //endregion

    public class ControllerProgressButton {
        private final View _root;
        private final ImageView _btn;
        private final View _progress;

        /**
         * The constructor is private, so only the outer controller creates these wrappers.
         */
        private ControllerProgressButton(View root, ImageView btn, View progress) {
            _root = root;
            _btn = btn;
            _progress = progress;
        }

        private void setOnClickListener(View.OnClickListener listener) {
            _btn.setOnClickListener(listener);
        }

        private int getId() {
            return _btn.getId();
        }

        /**
         * Exactly one of the button and the progress indicator is visible at a time, and GONE
         * frees the space for the other.
         */
        public void showProgress(boolean showProgress) {
            if (showProgress) {
                _btn.setVisibility(View.GONE);
                _progress.setVisibility(View.VISIBLE);
            } else {
                _btn.setVisibility(View.VISIBLE);
                _progress.setVisibility(View.GONE);
            }
        }

        /**
         * Only the image button is enabled or disabled; the progress view is untouched.
         */
        public void setEnabled(boolean enabled) {
            _btn.setEnabled(enabled);
        }

        /**
         * The tag lives on the image button, which is the same view passed to the click handler.
         */
        public void setTag(Object tag) {
            _btn.setTag(tag);
        }

        public Object getTag() {
            return _btn.getTag();
        }

        public void setImage(Bitmap bmp) {
            _btn.setImageBitmap(bmp);
        }
    }
}
