/*
 * Holds the payment URLs as method query values on v4/apis/payment.php. ApiMethods builds it on
 * the chat host, and the values come from the inherited validateQuery call. Getter names follow
 * the operation rather than the field, which matters where the two differ.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsPayment;

public class ApiMethodsPayment extends MethodsHolder implements IApiMethodsPayment {
    @IUrl(queryKey = "method", queryValue = "bindaccount")
    private String _bind;

    @IUrl(queryKey = "method", queryValue = "accountstats")
    private String _accountInfo;

    @IUrl(queryKey = "method", queryValue = "orders")
    private String _orders;

    @IUrl(queryKey = "method", queryValue = "transfer")
    private String _transfer;

    @IUrl(queryKey = "method", queryValue = "transferanswer")
    private String _transferAnswer;

    @IUrl(queryKey = "method", queryValue = "paymenthistory")
    private String _paymentHistory;

    /**
     * This getlink value is returned by link(), not by a getter named after the field.
     */
    @IUrl(queryKey = "method", queryValue = "getlink")
    private String _getLink;

    /**
     * details() returns this getorders value, while orders() returns the orders value above, so
     * those two getters reach different server methods.
     */
    @IUrl(queryKey = "method", queryValue = "getorders")
    private String _details;

    @IUrl(queryKey = "method", queryValue = "unbindaccount")
    private String _unbind;

    @IUrl(queryKey = "method", queryValue = "transferpayment")
    private String _transferPayment;

    /**
     * The constructor is package-private, unlike most holders here, so only code in this package
     * can create the holder.
     */
    ApiMethodsPayment(String host) {
        validateQuery(this, host, "v4/apis/payment.php");
    }

    @Override
    public String bind() {
        return _bind;
    }

    @Override
    public String accountInfo() {
        return _accountInfo;
    }

    @Override
    public String orders() {
        return _orders;
    }

    @Override
    public String transfer() {
        return _transfer;
    }

    @Override
    public String transferAnswer() {
        return _transferAnswer;
    }

    @Override
    public String paymentHistory() {
        return _paymentHistory;
    }

    @Override
    public String link() {
        return _getLink;
    }

    @Override
    public String details() {
        return _details;
    }

    @Override
    public String unbind() {
        return _unbind;
    }

    /**
     * This is the only getter in this class with a get prefix; it returns the transferpayment
     * value.
     */
    @Override
    public String getTransferPayment() {
        return _transferPayment;
    }
}
