/*
 * Binds a picture message whose photos are turned off, showing the disabled-photo panel in place
 * of the image. Each bind links the model to this cell through setView, sets the info text and
 * makes the panel visible. A tap on the avatar opens the sender's profile. A tap on the panel asks
 * the callback to accept pictures, unless the chat is offline with a message.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.IViewMessagePictureDisabled;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellPictureDisabled extends ControllerChatCellBase<IModelMessageImage> implements View.OnClickListener,
        IViewMessagePictureDisabled {
    private TextView _txtMessageInfo;
    private ImageView _imgMessageAva;
    private LinearLayout _disabledPhotoLayout;

    public ControllerChatCellPictureDisabled(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void initControls()
    {
        _imgMessageAva.setOnClickListener(this);
        _disabledPhotoLayout.setOnClickListener(this);


    }

    private void loadControls()
    {
        View view = getView();

        _disabledPhotoLayout = (LinearLayout) view.findViewById(R.id.disabledPhotoLayout);
        _imgMessageAva = (ImageView) view.findViewById(R.id.imgAvatar);
        _txtMessageInfo = (TextView) view.findViewById(R.id.txtMessageInfo);
    }

    @Override
    protected void showMessage(IModelMessageImage model)
    {
        model.setView(this);
        _txtMessageInfo.setText(model.getMessageInfo());
        // The panel is made visible on every bind, whatever a previous use of the cell left.
        _disabledPhotoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDialogueStateChanged(IModelMessageImage model)
    {
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == _imgMessageAva.getId())
        {
            // The profile callback takes a ModelMessageBase, so the bound model must be one; any
            // other IModelMessageImage makes this cast throw.
            getCallback().onPreviewProfile((ModelMessageBase) getModel());
        }
        else if(id == _disabledPhotoLayout.getId()) {
            // While the chat is offline with a message, the accept request is dropped.
            if(getChat().isOfflineWithMessage()) {
                return;
            }

            getCallback().onAcceptPictures(getModel());
        }
    }

    @Override
    public ImageView getImageView() {
        // The avatar is the image view handed to the model side through
        // IViewMessagePictureDisabled.
        return _imgMessageAva;
    }

}
