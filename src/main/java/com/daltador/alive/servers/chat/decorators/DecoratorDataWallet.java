/*
 * Adapts a message decorator's payment entry to the wallet interface. The entry is read once, in
 * the constructor. Both getters answer -1 when no model was given, so callers must treat -1 as "no
 * payment data".
 */
package com.daltador.alive.servers.chat.decorators;

import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.chat.entities.EntriesDecoratorPayment;

public class DecoratorDataWallet implements IDataDecoratorWallet{
    private EntriesDecoratorPayment _dataDecorator;

    public DecoratorDataWallet(MessageDecoratorModel decoratorModel) {
        if (decoratorModel == null) {
            return;
        }
        _dataDecorator = decoratorModel.getData(false).getDecoratorPayment();
    }

    private EntriesDecoratorPayment getDataDecorator() {
        return _dataDecorator;
    }

    @Override
    public int getUpdatedOrderStatus() {
        EntriesDecoratorPayment dataDecorator = getDataDecorator();
        // The entry is null when the constructor got a null model. That yields -1 here and in
        // getTransferType.
        if (dataDecorator == null) {
            return -1;
        } else {
            return dataDecorator.getUpdateOrderStatus();
        }
    }

    @Override
    public int getTransferType() {
        EntriesDecoratorPayment dataDecorator = getDataDecorator();
        if (dataDecorator == null) {
            return -1;
        } else {
            return dataDecorator.getPaymentType();
        }
    }
}
