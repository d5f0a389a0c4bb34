/*
 * Base for wallet view controllers; it holds the preview model passed to its constructor and hands
 * it to subclasses through getModel.
 */
package com.daltador.alive.wallet.redpacket;

import com.daltador.alive.models.wallet.ModelPreviewWallet;

abstract class AbstractViewControllerChatWallet {
    private ModelPreviewWallet _modelPreview;

    AbstractViewControllerChatWallet(ModelPreviewWallet modelPreview) {
        _modelPreview = modelPreview;
    }

    public ModelPreviewWallet getModel() {
        return _modelPreview;
    }
}
