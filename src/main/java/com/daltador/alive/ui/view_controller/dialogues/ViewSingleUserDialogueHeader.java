/*
 * Binds a chat header view: it finds the title text, the activity-state text and a trust icon
 * inside the given view, fills them from strings or a dialogue model, and passes taps on the title
 * to a callback. The trust icon is driven by a ViewSuspectedTrustHolder built with two header
 * drawables. The state line starts empty and is hidden whenever an empty value is set.
 */
package com.daltador.alive.ui.view_controller.dialogues;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ViewSuspectedTrustHolder;
import com.daltador.alive.servers.chat.chat_container.IDialogueContext;

public class ViewSingleUserDialogueHeader implements View.OnClickListener {

    public interface IDialogHeaderCallback {

		void onPreviewProfile();

    }

    private final TextView _txtHeader;
    private final TextView _txtActivityState;
    private final ViewSuspectedTrustHolder _viewSuspectedTrust;
    private final View _view;
    private final IDialogHeaderCallback _callback;

    public ViewSingleUserDialogueHeader(View view, IDialogHeaderCallback callback) {
        _view = view;
        _callback = callback;
        _txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        _txtActivityState = (TextView) view.findViewById(R.id.txtHeaderState);
        _viewSuspectedTrust = new ViewSuspectedTrustHolder((ImageView) view.findViewById(R.id.imgConfirmState),
                R.drawable.ic_settings_trust_header, R.drawable.ic_settings_suspicious_header);

        // The state line starts with no text; only setActivityState hides or shows it later.
        _txtActivityState.setText("");
        _txtHeader.setOnClickListener(this);
    }

    public void setHeader(String text) {
        // A null or empty name leaves the previous title in place instead of blanking it.
        if (!TextUtils.isEmpty(text)) {
            _txtHeader.setText(text);
        }
    }

    public void setActivityState(String text) {
        if (StringHelper.isEmpty(text)) {
            _txtActivityState.setVisibility(View.GONE);
        } else {
            _txtActivityState.setText(text);
            _txtActivityState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title registers this listener, but the id check stops any other view from
        // opening a profile preview.
        if (_txtHeader.getId() == v.getId()) {
            _callback.onPreviewProfile();
        }
    }

    /**
     * Uses the friend's first name as the title and updates the trust icon from the same profile;
     * a null model changes nothing.
     */
    private void updateHeader(IDialogueContext model) {
        if (model == null) {
            return;
        }

        IPublicProfile profile = model.getFriendProfile();
        setHeader(profile.getFirstName());
        _viewSuspectedTrust.updateByProfile(profile);
    }
}
