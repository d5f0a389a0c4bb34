/*
 * Drives a status badge on one ImageView from a profile: the suspected icon, the trusted icon or
 * nothing at all. On click it shows a short toast for the state last applied. The holder sets
 * itself as the view's click listener in its constructor, and updateByProfile must be called to
 * choose the state; before that the state is none and a click does nothing.
 */
package com.daltador.alive.help_classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.config.AppConfig;

public class ViewSuspectedTrustHolder implements View.OnClickListener {

    private final static int STATE_NONE = 0;
    private final static int STATE_TRUSTED = 1;
    private final static int STATE_SUSPECTED = 2;

    private final int                           _trustIconId;
    private final int                           _suspectedIconId;
    private final ImageView                          _view;
    private int                          _lastState = STATE_NONE;

    public ViewSuspectedTrustHolder(ImageView view, int trustIconId, int suspectedIconId) {
        _trustIconId = trustIconId;
        _suspectedIconId = suspectedIconId;
        _view = view;

        view.setOnClickListener(this);
    }

    public void updateByProfile(IPublicProfile publicProfile) {
        // A null profile, or one with profile type 128 outside developer mode, hides the badge and
        // leaves the view's tag as it was.
        if (publicProfile != null && (!ProfileExtensions.hasProfileType(publicProfile, 128) || AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())) {
            // Suspected is tested before trusted, so a profile that is both shows the suspected
            // icon; the view's tag is true only in this state.
            if (ProfileExtensions.isUserSuspected(publicProfile)) {
                _lastState = STATE_SUSPECTED;
                UILHelper.displayImage(_view, _suspectedIconId);
                _view.setVisibility(View.VISIBLE);
                _view.setTag(true);
            } else if (ProfileExtensions.hasProfileType(publicProfile, 2048)) {
                _lastState = STATE_TRUSTED;
                UILHelper.displayImage(_view, _trustIconId);
                _view.setVisibility(View.VISIBLE);
                _view.setTag(null);

            } else {
                _lastState = STATE_NONE;
                _view.setVisibility(View.GONE);
                _view.setTag(null);
            }
        } else {
            _lastState = STATE_NONE;
            _view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _view.getId()) {
            // The none state shows no toast.
            if (_lastState == STATE_TRUSTED) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), R.string.this_is_trusted_user, Toast.LENGTH_SHORT).show();
            } else if (_lastState == STATE_SUSPECTED) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), R.string.account_currently_under_review, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
