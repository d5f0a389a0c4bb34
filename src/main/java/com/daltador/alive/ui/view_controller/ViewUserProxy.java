/*
 * Binds a user-proxy model to a row showing the name and a nationality flag, and turns taps into
 * callback calls. Setup happens in loadControls and initControls, and model swaps happen in
 * beforeSetModel and afterSetModel. On a swap, the old model is asked to detach this view and the
 * new one is handed it, so a reused row stays linked to the model it currently shows. Taps are
 * ignored without a model or a callback. A removed or banned user gets a toast. Otherwise the tap
 * is routed by view id.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControllerCountryImage;
import com.daltador.alive.controllers.moments.IViewUser;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.user_proxy.AdvancedModelUserProxy;

public class ViewUserProxy extends ViewControllerBase<AdvancedModelUserProxy> implements IViewUser, IViewUserProxy, View.OnClickListener {
    /**
     * Adds opening a chat by user id to the base callback; getCallback must return an
     * implementation of this, since onClick casts to it.
     */
    public interface IUserProxyCallback extends IViewUserProxyCallback {
        void onChatOpen(String userId);
    }

    private ImageView _imgAva;
    private TextView _txtName;
    private View _btnChat;

    private TextView _txtFluentLangValues;
    private TextView _txtLearningLangValues;

    private ControllerCountryImage _imgNationality;

    public ViewUserProxy(ViewGroup parent) {
        super(parent, R.layout.layout_userproxy2);
    }

    @Override
    protected void loadControls(View v) {
        super.loadControls(v);

        _imgAva = v.findViewById(R.id.imgAva);
        _txtName = v.findViewById(R.id.txtName);
        _btnChat = v.findViewById(R.id.btnChat);

        _txtFluentLangValues = v.findViewById(R.id.txtFluentLangValues);
        _txtLearningLangValues = v.findViewById(R.id.txtLearningLangValues);

        // The flag image is wrapped in a controller that takes the nationality model in
        // updateProfileInfo.
        _imgNationality = new ControllerCountryImage((ImageView) v.findViewById(R.id.imgNationality));
        _imgNationality.getView().setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void initControls(View v) {
        super.initControls(v);

        _btnChat.setOnClickListener(this);
        // Both the chat button and the root view route to onClick, which tells them apart by id.
        v.setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(AdvancedModelUserProxy oldModel) {
        super.beforeSetModel(oldModel);
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
    }

    @Override
    protected void afterSetModel(AdvancedModelUserProxy newModel) {
        super.afterSetModel(newModel);
        // newModel is dereferenced without a check, so a null model here would throw.
        newModel.setView(this);
        updateProfileInfo(newModel);
    }

    private void updateProfileInfo(AdvancedModelUserProxy model) {
        _txtName.setText(model.getProfileName());
        _imgNationality.setModel(model.getNationality());
    }

    @Override
    public void onClick(View v) {
        AdvancedModelUserProxy m = getModel();
        if (m == null) {
            return;
        }
        // This check comes before the callback lookup, so removed or banned users get the toast
        // even when no callback is set.
        if (m.isRemovedOrBanned()) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return;
        }

        IUserProxyCallback callback = (IUserProxyCallback) getCallback();
        if (callback == null) {
            return;
        }
        int viewID = v.getId();
        // A tap on a view with id pnlContent opens the profile preview with the proxy, and btnChat
        // opens a chat with the user id; taps from views with other ids do nothing.
        if (viewID == R.id.pnlContent) {
            callback.onPreviewProfile(m.getProxy());
        } else if (viewID == R.id.btnChat) {
            callback.onChatOpen(m.getUserId());
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgAva;
    }

}
