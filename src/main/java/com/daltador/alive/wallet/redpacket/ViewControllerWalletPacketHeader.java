/*
 * Binds a wallet header view. It finds the back button, avatar and name views under a root view,
 * fills the name and avatar from the preview model, and forwards back-button clicks to a callback.
 * The constructor runs loadControls before initControls because initControls uses the views that
 * loadControls looks up.
 */
package com.daltador.alive.wallet.redpacket;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.wallet.ModelPreviewWallet;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public class ViewControllerWalletPacketHeader extends AbstractViewControllerChatWallet implements View.OnClickListener {
    private IControllerRedPacketHeader _callback;

    public interface IControllerRedPacketHeader {
        void onCloseFragment();
    }
    public ViewControllerWalletPacketHeader(View rootView, ModelPreviewWallet previewWallet, IControllerRedPacketHeader callback) {
        super(previewWallet);

        _callback = callback;

        loadControls(rootView);
        initControls();
    }

    private IControllerRedPacketHeader getCallback() {
        return _callback;
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _imgAvatar = view.findViewById(R.id.imgAvatar);
        _txtFullName = view.findViewById(R.id.txtFullName);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);

        ModelPreviewWallet model = getModel();

        _txtFullName.setText(model.getUserName());

        // The model binds the avatar into the image view; this controller does not load the image
        // itself.
        model.bindAvatar(_imgAvatar);
    }

    @Override
    public void onClick(View view) {
        IControllerRedPacketHeader callback = getCallback();

        // When no callback was given, every click does nothing.
        if (callback == null) {
            return;
        }

        if (view.getId() == R.id.btnBack) {
            callback.onCloseFragment();
        }
    }

    private View _btnBack;
    private TextView _txtFullName;
    private MyRoundedImageView _imgAvatar;
}
