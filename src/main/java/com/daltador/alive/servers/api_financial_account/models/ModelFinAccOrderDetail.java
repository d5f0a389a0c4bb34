/*
 * Turns one JFinAccOrderDetail into display strings and a colour, using the current account from
 * IHPAccountEnvironment to decide the order's direction. It labels the order as sent or received
 * and puts a minus sign before amounts that went to another account. It maps pay type to a method
 * name and status to a colour, and builds the decision label once in the constructor. The nested
 * data object is wrapped lazily the first time currency is requested.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.wallet.WalletExtensions;
import com.daltador.chat.helpers.ChatTime;

public class ModelFinAccOrderDetail {

    private final IHPAccountEnvironment _environment;
    private final JFinAccOrderDetail _item;
    private JFinAccOrderDetailData _data;
    /**
     * Computed once in the constructor from the pay type and the decision date.
     */
    private final String _desicionTime;

    public ModelFinAccOrderDetail(IHPAccountEnvironment environment, JFinAccOrderDetail order) {
        _environment = environment;
        _item = order;
        // Must run after _item is assigned, because isRedPacket and getLastActivity read it. The
        // result is the red packet or transfer label, a vertical bar, and the decision date
        // formatted as month name, day and year.
        _desicionTime = String.format("%s | %s",
                ContextHelper.getString(isRedPacket() ? R.string.red_packet : R.string.transfer),
                ChatTime.getUiInstance().formatLocalDate(getLastActivity(), "MMMM d, yyyy"));
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    // pay type 1 is a red packet
    private boolean isRedPacket() {
        return _item.payType() == 1;
    }

    public String getTransferType() {
        // Shows received when the order's receiver id equals the current account id, otherwise
        // sent.
        return ContextHelper.getString(_item.receiverId().equals(getEnvironment().getAccountID())
                ? R.string.received : R.string.sent);
    }

    public String getLastActivity() {
        return _item.decisionTime();
    }


    public String getAmount() {
        // A minus sign marks orders whose receiver is another account. An amount of 25.00 sent
        // elsewhere shows as -25.00, while the same amount received shows as 25.00.
        return String.format("%s%s", !getReceiverId().equals(getEnvironment().getAccountID()) ? "-" : "", _item.amount());
    }

    private JFinAccOrderDetailData data() {
        // Wrapped on first use and cached, so later calls reuse the same object.
        if (_data == null) {
            _data = new JFinAccOrderDetailData(_item.additionalInfo());
        }
        return _data;
    }

    public String getCurrency() {
        return data().currency();
    }

    public String getTransactionId() {
        return _item.id();
    }

    public String getMethod() {
        // Pay type 1 is a red packet and 3 is a gift. Every other value, including 2, falls back
        // to transfer.
        switch (_item.payType()) {
            case 1:
                return ContextHelper.getString(R.string.red_packet);
            case 3:
                return ContextHelper.getString(R.string.gift);
            default:
                return ContextHelper.getString(R.string.transfer);
        }
    }

    public String getCreatedTime() {
        return _item.orderDate();
    }

    public String getReceiverId() {
        return _item.receiverId();
    }

    public String getPaymentStatus() {
        return WalletExtensions.getTransferStatus(getPayStatus());
    }

    private int getPayStatus() {
        return _item.state();
    }

    public int getPaymentStatusColor() {
        // Only status 1 gets green. Every other status, including the 0 returned when status is
        // missing, gets the red colour.
        return ContextHelper.getColor(getPayStatus() == 1 ? R.color.green :  R.color.lrp_red1);
    }

    public String getMessage() {
        return _item.details();
    }

    public String getDecisionTime() {
        return _desicionTime;
    }

    public String getDescription() {
        return _item.description();
    }
}
