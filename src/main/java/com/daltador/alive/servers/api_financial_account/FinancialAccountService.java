/*
 * Static facade that sends financial-account operations to one implementation object per account
 * environment. Each static method looks up that environment's implementation through the single
 * shared instance and forwards the call. Results come back later through
 * IFinAccountServiceCallback, never as return values. The exception is getBindingState, which
 * returns directly. destroy removes the environment's entry from the shared instance.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.AbstractService;
import com.daltador.alive.servers.api_financial_account.models.FinAccTransfer;
import com.daltador.alive.servers.api_financial_account.models.FinAccUrlData;
import com.daltador.alive.servers.api_financial_account.models.IFinAccOrdersDetails;
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.alive.wallet.entry.FinAccDetailArgs;
import com.daltador.alive.wallet.home.IFinAccPaymentHistory;
import com.daltador.alive.wallet.home.IFinAccountInfo;
import com.daltador.alive.wallet.home.IFinAccountOrders;

public class FinancialAccountService extends AbstractService<FinancialAccountServiceImplementation> {

    /**
     * The one shared instance holds the per-environment implementations; the private constructor
     * keeps it the only one.
     */
    private static final FinancialAccountService INSTANCE = new FinancialAccountService();


    /**
     * Factory for the per-environment implementation; the environment it captures is used by every
     * request that implementation sends.
     */
    @Override
    protected FinancialAccountServiceImplementation createInstance(IHPAccountEnvironment environment) {
        return new FinancialAccountServiceImplementation(environment);
    }

    private FinancialAccountService() {
        //nothing
    }

    public static void bind(IHPAccountEnvironment environment, PhoneInfo phoneInfo, IFinAccountServiceCallback callback) {
        getInstance(environment).bind(phoneInfo, callback);
    }

    /**
     * Can return null when no bind has started, or when a timed-out state was already returned on
     * an earlier call.
     */
    public static FinAccountBindingState getBindingState(IHPAccountEnvironment environment) {
        return getInstance(environment).getBindingState();
    }

    private static FinancialAccountServiceImplementation getInstance(IHPAccountEnvironment environment) {
        return INSTANCE.getService(environment);
    }

    public static void destroy(IHPAccountEnvironment environment) {
        INSTANCE.remove(environment);
    }

    /**
     * The account id comes from the environment, not the caller, whereas unbind takes one and
     * falls back to the environment's id only when it is empty.
     */
    public static void getAccountInfo(IHPAccountEnvironment environment, IFinAccountServiceCallback callback) {
        getInstance(environment).accountInfo(environment.getAccountID(), callback);
    }

    public static void transfer(IHPAccountEnvironment environment, FinAccTransfer transfer, IFinAccountServiceCallback callback) {
        getInstance(environment).transfer(transfer, callback);
    }

    public static void transferAnswer(IHPAccountEnvironment environment, JsonEntry data, IFinAccountServiceCallback callback) {
        getInstance(environment).transferAnswer(data, callback);
    }

    public static void paymentHistory(IHPAccountEnvironment environment, String startDate, IFinAccountServiceCallback callback) {
        getInstance(environment).paymentHistory(startDate, callback);
    }

    public static void paymentHistoryRewards(IHPAccountEnvironment environment, String startDate, IFinAccountServiceCallback callback) {
        getInstance(environment).paymentHistoryRewards(startDate, callback);
    }

    public static void getLink(IHPAccountEnvironment environment, int type, FinAccUrlData data, IFinAccountServiceCallback callback) {
        getInstance(environment).getLink(type, data, callback);
    }

    public static void unbind(IHPAccountEnvironment environment, String accountId, IFinAccountServiceCallback callback) {
        getInstance(environment).unbind(accountId, callback);
    }

    /**
     * Puts the single transaction id and the environment's account id as user id into detail args,
     * which the implementation uses as the request's argument object.
     */
    public static void details(IHPAccountEnvironment environment, String transactionId, IFinAccountServiceCallback callback) {
        FinAccDetailArgs data = new FinAccDetailArgs();
        data.setUserId(environment.getAccountID());
        data.setOrdersIds(transactionId);
        getInstance(environment).details(data, callback);
    }

    public static void transferPayment(IHPAccountEnvironment environment, JsonEntry data, IFinAccountServiceCallback callback) {
        getInstance(environment).transferPayment(data, callback);
    }

    /**
     * Results are posted through the environment's handler, except that a missing chat token is
     * reported synchronously on the calling thread. Both paymentHistory and paymentHistoryRewards
     * report to onPaymentHistory.
     */
    public interface IFinAccountServiceCallback {

        void onBind(IFinAccountResult result);

        void onAccountInfo(IFinAccountResult result, IFinAccountInfo wallets);

        void onTransfer(IFinAccountResult result, IFinAccountOrders orders);

        void onTransferPayment(IFinAccountResult result, IFinAccountOrders orders);

        void onTransferAnswer(IFinAccountResult result);

        void onPaymentHistory(IFinAccountResult result, IFinAccPaymentHistory history);

        void onReceivedLink(IFinAccountResult result);

        void onUnbind(IFinAccountResult result);

        /**
         * details is null rather than an empty model when the request threw.
         */
        void onDetails(IFinAccountResult result, IFinAccOrdersDetails details);
    }
}
