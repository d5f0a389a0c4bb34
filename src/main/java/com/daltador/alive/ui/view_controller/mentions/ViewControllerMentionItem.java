/*
 * One row in the suggestion list, showing a user's avatar thumbnail and name. The whole row is
 * clickable, and a click hands the bound model to the IViewMentionCallback, which
 * ViewFactoryMentions sets when it creates the row. The avatar URL is resolved through the account
 * environment given to the constructor.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.ViewControllerBase;

public class ViewControllerMentionItem
        extends ViewControllerBase<IMentionModel>
        implements IViewMentionItem, View.OnClickListener {

    private IHPAccountEnvironment _environment;
    private ImageView _imgAva;
    private TextView _txtName;

    private IViewMentionCallback _callBack;
    private IViewFactoryMentions _viewFactory;

    ViewControllerMentionItem(IHPAccountEnvironment environment, ViewGroup parent, int layoutResIdItem) {
        super(parent, layoutResIdItem);
        _environment = environment;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    protected void loadControls(View root) {
        super.loadControls(root);
        _imgAva = root.findViewById(R.id.imgAva);
        _txtName = root.findViewById(R.id.txtName);
    }

    @Override
    protected void initControls(View root) {
        super.initControls(root);
        // The listener sits on the row root, so a tap anywhere on the row selects the user.
        root.setOnClickListener(this);
    }

    public void setCallback(IViewMentionCallback callback) {
        _callBack = callback;
    }

    public void setViewFactory(ViewFactoryMentions viewFactoryMentions) {
        _viewFactory = viewFactoryMentions;
    }

    @Override
    public void setModel(IMentionModel model) {
        super.setModel(model);

        // The model's avatar reference is mapped to a thumbnail URL by the environment getters,
        // and UILHelper loads it into the image view.
        UILHelper.displayImage(getEnvironment().getters().avatarThumb(model.getProfileAvatar()).getUrl(), _imgAva);
        _txtName.setText(model.getUserName());
    }


    @Override
    public void onClick(View view) {
        // Without a callback, clicks are ignored.
        if (_callBack == null) return;
        _callBack.addNewMention(getModel());
    }

    interface IViewMentionCallback {
        void addNewMention(IMentionModel mentionModel);
    }

}
