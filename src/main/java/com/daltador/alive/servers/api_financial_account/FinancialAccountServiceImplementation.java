/*
 * Runs each financial-account request for one environment on a private single-thread executor and
 * reports the outcome through a weakly held callback. Every operation first checks the chat token
 * synchronously, then queues a task that builds JFinAccArgs (token plus provider or account type),
 * sends it through FinAccountApi and maps a successful response to a wallet, order, history or
 * details model. A failed response maps to that model's EMPTY value instead. Results reach the
 * caller through notifyCallback, which posts to the environment handler. bind additionally records
 * a FinancialAccountBinder whose state getBindingState exposes until it times out.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfilePhone;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.servers.IAbstractServiceImplementation;
import com.daltador.alive.servers.api_financial_account.FinancialAccountService.IFinAccountServiceCallback;
import com.daltador.alive.servers.api_financial_account.models.FinAccData;
import com.daltador.alive.servers.api_financial_account.models.FinAccResponse;
import com.daltador.alive.servers.api_financial_account.models.FinAccResponseFailed;
import com.daltador.alive.servers.api_financial_account.models.FinAccTransfer;
import com.daltador.alive.servers.api_financial_account.models.FinAccUrlData;
import com.daltador.alive.servers.api_financial_account.models.IFinAccOrdersDetails;
import com.daltador.alive.servers.api_financial_account.models.JFinAccArgs;
import com.daltador.alive.servers.api_financial_account.requests.FinancialRequest;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.alive.wallet.home.IFinAccPaymentHistory;
import com.daltador.alive.wallet.home.IFinAccountInfo;
import com.daltador.alive.wallet.home.IFinAccountOrders;
import com.daltador.alive.wallet.home.ModelOrders;
import com.daltador.alive.wallet.home.ModelOrdersDetails;
import com.daltador.alive.wallet.home.ModelPaymentHistory;
import com.daltador.alive.wallet.home.ModelWallets;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

class FinancialAccountServiceImplementation implements IAbstractServiceImplementation {

    /**
     * Page size sent as the count of every history request, both regular and rewards.
     */
    private static final int PAYMENT_HISTORY_COUNT = 20;
    private static final int TYPE_HISTORY_REWARDS = 2;
    private static final int TYPE_HISTORY_PENDING_REWARDS = 3;

    /**
     * Type filter for regular history; TYPE_HISTORY_REWARDS (2) is left out here and fetched alone
     * by paymentHistoryRewards.
     */
    private static final List<Integer> PAYMENT_HISTORY_TYPES = Arrays.asList(0, 1, TYPE_HISTORY_PENDING_REWARDS);

    /**
     * A single worker thread runs queued requests one at a time in submission order, so a slow
     * request delays every later one for this environment.
     */
    private final Executor _executor = Executors.newSingleThreadExecutor();
    private final IHPAccountEnvironment _environment;
    /**
     * Latest binder created by bind; a new bind replaces it, and getBindingState clears it after
     * reporting a timeout.
     */
    private AtomicReference<FinancialAccountBinder> _binderRef = new AtomicReference<>();

    FinancialAccountServiceImplementation(IHPAccountEnvironment environment) {
        this._environment = environment;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Reports a timeout state once: it is returned on this call, then the reference is cleared so
     * the next call gets null. compareAndSet clears only this binder, so one stored meanwhile by a
     * newer bind survives.
     */
    FinAccountBindingState getBindingState() {
        FinancialAccountBinder binder = _binderRef.get();
        if (binder == null) {
            return null;
        }

        FinAccountBindingState state = binder.getState();
        if (state.isTimeout()) {
            _binderRef.compareAndSet(binder, null);
        }

        return state;
    }


    /**
     * Every operation checks this for emptiness before queueing work, and a missing token is
     * reported as errorConnection without touching the executor.
     */
    private String getChatToken() {
        return getEnvironment().getChatApiClient().getToken();
    }

    private FinancialRequest newRequest(JsonEntry Args, JsonEntry data, boolean isPrivate) {
        return FinAccountApi.request(getEnvironment(), Args, data, isPrivate);
    }

    /**
     * Uses the first provider of the account's financial account. With an empty provider list,
     * get(0) throws, and the calling task's catch turns that into errorBadResponse.
     */
    private JFinAccArgs createArg() {
        return createArg(getProvider());
    }

    /**
     * Starts from the entry's object form, so fields already set there, such as the ids from
     * details, go into the request alongside the token.
     */
    private JFinAccArgs createArg(JsonEntry entry) {
        JFinAccArgs args = new JFinAccArgs(entry.toJObject());
        args.setChatToken(getChatToken());
        return args;
    }

    /**
     * Used only by bind, which chooses an account type instead of a provider.
     */
    private JFinAccArgs createArg(int accountType) {
        JFinAccArgs args = new JFinAccArgs();
        args.setAccountProvider(accountType);
        args.setChatToken(getChatToken());
        return args;
    }

    private int getProvider() {
        int providerId = getEnvironment()
                .getAccount()
                .getFinAccount()
                .getProviders()
                .get(0).getProviderId();
        return providerId;
    }

    /**
     * The binder is created and stored before any request, so getBindingState can observe the
     * attempt while it runs. When the profile has both a phone number and a country code, the
     * phone catalog is loaded first to attach origin data. The final request runs in the private
     * bind overload.
     */
    public void bind(PhoneInfo phoneInfo, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onBind(FinAccResponseFailed.errorConnection());
            return;
        }

        IHPAccountEnvironment environment = getEnvironment();
        // Test wallet activation selects account type 1; otherwise 2.
        int accountType = environment.getUserConfig().useTestWalletActivation() ? 1 : 2;
        // A weak reference keeps queued work from holding the caller alive; if it is collected
        // before the result, the result is dropped.
        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                FinancialAccountBinder accountBinder = new FinancialAccountBinder(environment, phoneInfo);
                _binderRef.set(accountBinder);

                JFinAccArgs args = createArg(accountType);
                FinAccData data = accountBinder.getData();

                IProfilePhone phone = environment.getAccount().getPhone();
                if (phone == null
                        || StringHelper.isEmpty(phone.getPhone())
                        || StringHelper.isEmpty(phone.getCountryCode())) {
                    // Without a full profile phone, binding goes ahead with no origin data.
                    bind(environment, data, args, callbackRef);
                } else {
                    CatalogLoader.create()
                            .createPhone(environment)
                            .phone().load(catalogs -> {
                                List<ModelCountryPhone> countryPhones = Functions.map(catalogs.getItems(), item -> (ModelCountryPhone) item);
                                // An empty or missing catalog ends binding with errorConnection,
                                // reported directly on the callback captured here rather than
                                // through notifyCallback.
                                if (countryPhones == null || countryPhones.size() <= 0) {
                                    callback.onBind(FinAccResponseFailed.errorConnection());
                                    return;
                                }

                                // Matches the catalog entry whose ISO2 code equals the profile's
                                // country code; with no match, binding still proceeds without
                                // origin data.
                                ModelCountryPhone countryPhone = Functions.find(
                                        countryPhones, cp -> cp.getCodeISO2().equals(phone.getCountryCode()));
                                if (countryPhone != null) {
                                    accountBinder.addOriginData(data, countryPhone.getCodeISO2());
                                }
                                bind(environment, data, args, callbackRef);
                            });
                }
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onBind(FinAccResponseFailed.errorBadResponse()));
            }
        });
    }

    /**
     * Sends the bind request and blocks on whichever thread calls it: the executor worker, or the
     * catalog loader's callback thread when a phone lookup came first.
     */
    private void bind(
            IHPAccountEnvironment environment,
            FinAccData data,
            JFinAccArgs args,
            WeakReference<IFinAccountServiceCallback> callbackRef) {
        FinAccResponse response = FinAccountApi.bind(environment, newRequest(args, data, false));
        notifyCallback(callbackRef, callback -> callback.onBind(response));
    }

    /**
     * On success, wallets are built from the response's account info list plus all catalog
     * currencies keyed by JCurrencyEntry code. Any other outcome delivers ModelWallets.EMPTY, so
     * onAccountInfo never gets null wallets.
     */
    void accountInfo(String accountId, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onAccountInfo(FinAccResponseFailed.errorConnection(), ModelWallets.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                FinAccData data = new FinAccData();
                data.setAccountId(accountId);

                FinAccResponse response = FinAccountApi.accountInfo(getEnvironment(),
                        newRequest(createArg(),data, true));
                IFinAccountInfo wallets;
                if (response.isOK()) {
                    List infoList = response.getAccountInfo();
                    List<JCurrencyEntry> currencies = getEnvironment().catalogs().fetchCurrencies();

                    wallets = new ModelWallets(getEnvironment());
                    ((ModelWallets) wallets)
                            .addAll(infoList, Functions.toHashMap(currencies, JCurrencyEntry::getCode));
                } else {
                    wallets = ModelWallets.EMPTY;
                }
                notifyCallback(callbackRef, (eventCallback) -> eventCallback.onAccountInfo(response, wallets));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onAccountInfo(FinAccResponseFailed.errorBadResponse(), ModelWallets.EMPTY));
            }
        });


    }

    /**
     * The request args take the provider, the transfer's own fields and the developer-mode flag. A
     * successful response's order becomes the single source for ModelOrders, otherwise
     * ModelOrders.EMPTY.
     */
    void transfer(FinAccTransfer transfer, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onTransfer(FinAccResponseFailed.errorConnection(), ModelOrders.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = createArg();
                args.applyAll(transfer);
                args.setDevMode(AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode());

                FinancialRequest request = newRequest(args, null, false);
                FinAccResponse response = FinAccountApi.transfer(getEnvironment(), request);
                IFinAccountOrders orders = response.isOK()
                        ? new ModelOrders(getEnvironment(), Functions.toArrayList(response.getOrder()))
                        : ModelOrders.EMPTY;
                notifyCallback(callbackRef, (eventCallback) -> eventCallback.onTransfer(response, orders));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onTransfer(FinAccResponseFailed.errorBadResponse(), ModelOrders.EMPTY));
            }
        });

    }

    /**
     * Caller-supplied JSON fields are applied on top of the provider and token args; only the
     * response status reaches the callback.
     */
    void transferAnswer(JsonEntry data, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onTransferAnswer(FinAccResponseFailed.errorConnection());
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = createArg();
                args.applyAll(data);

                FinAccResponse response = FinAccountApi.transferAnswer(getEnvironment(),
                        newRequest(args, null ,false));
                notifyCallback(callbackRef, eventCallback -> eventCallback.onTransferAnswer(response));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onTransferAnswer(FinAccResponseFailed.errorBadResponse()));
            }
        });
    }

    /**
     * Requests one page of PAYMENT_HISTORY_COUNT (20) entries starting from startDate, filtered to
     * the types 0, 1 and 3, in the app's current language. The response's more-pages flag goes
     * into ModelPaymentHistory for paging.
     */
    void paymentHistory(String startDate, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            // Token failure is reported through onPaymentHistory with the empty history.
            callback.onPaymentHistory(FinAccResponseFailed.errorConnection(), ModelPaymentHistory.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = createArg();
                args.setStartDate(startDate);
                args.setCount(PAYMENT_HISTORY_COUNT);
                args.setTypes(PAYMENT_HISTORY_TYPES);
                args.setLanguage(HPLanguageHelper.getCurrentAppLanguage(_environment));

                FinAccResponse response = FinAccountApi.paymentHistory(getEnvironment(),
                        newRequest(args, null, true));
                IFinAccPaymentHistory history;
                if (response.isOK()) {
                    history = new ModelPaymentHistory(getEnvironment(),
                            response.getPaymentHistory(),
                            response.haMore());
                } else {
                    history = ModelPaymentHistory.EMPTY;
                }
                notifyCallback(callbackRef, eventCallback -> eventCallback.onPaymentHistory(response, history));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(
                        callbackRef,
                        eventCallback -> eventCallback.onPaymentHistory(
                                FinAccResponseFailed.errorBadResponse(), ModelPaymentHistory.EMPTY));
            }
        });
    }

    /**
     * Unlike paymentHistory, the args carry no account provider, and the token is read once here
     * and reused inside the task. The filter holds only type 2, and the result still goes to
     * onPaymentHistory.
     */
    void paymentHistoryRewards(String startDate, IFinAccountServiceCallback callback) {
        String token = getChatToken();

        if (StringHelper.isEmpty(token)) {
            callback.onPaymentHistory(FinAccResponseFailed.errorConnection(), ModelPaymentHistory.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = new JFinAccArgs();
                args.setChatToken(token);
                args.setStartDate(startDate);
                args.setCount(PAYMENT_HISTORY_COUNT);
                args.setTypes(Collections.singletonList(TYPE_HISTORY_REWARDS));
                args.setLanguage(HPLanguageHelper.getCurrentAppLanguage(_environment));

                FinAccResponse response = FinAccountApi.paymentHistory(getEnvironment(),
                        newRequest(args, null, true));
                IFinAccPaymentHistory history;
                if (response.isOK()) {
                    history = new ModelPaymentHistory(getEnvironment(),
                            response.getPaymentHistory(),
                            response.haMore());
                } else {
                    history = ModelPaymentHistory.EMPTY;
                }
                notifyCallback(callbackRef, eventCallback -> eventCallback.onPaymentHistory(response, history));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(
                        callbackRef,
                        eventCallback -> eventCallback.onPaymentHistory(
                                FinAccResponseFailed.errorBadResponse(), ModelPaymentHistory.EMPTY));
            }
        });
    }

    /**
     * type selects the link kind in the args, and data travels as the request data; only the
     * response status reaches onReceivedLink.
     */
    void getLink(int type, FinAccUrlData data, FinancialAccountService.IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onReceivedLink(FinAccResponseFailed.errorConnection());
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = createArg();
                args.setType(type);
                FinAccResponse response = FinAccountApi.link(getEnvironment(),
                        newRequest(args, data, false));
                notifyCallback(callbackRef, eventCallback -> eventCallback.onReceivedLink(response));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onReceivedLink(FinAccResponseFailed.errorBadResponse()));
            }
        });
    }

    /**
     * Unbinds the given account or, when accountId is null or empty, the environment's own
     * account; for example, passing "" unbinds the current account.
     */
    void unbind(String accountId, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onUnbind(FinAccResponseFailed.errorConnection());
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        this._executor.execute(() -> {
            try {
                FinAccData data = new FinAccData();
                data.setAccountId(StringHelper.isEmpty(accountId) ? getEnvironment().getAccountID() : accountId);

                FinAccResponse response = FinAccountApi.unbind(getEnvironment(), newRequest(createArg(), data, false));
                notifyCallback(callbackRef, eventCallback -> eventCallback.onUnbind(response));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef, eventCallback -> eventCallback.onUnbind(FinAccResponseFailed.errorBadResponse()));
            }
        });
    }

    /**
     * arg supplies the request's argument object, with token and fields as built by the facade. On
     * an exception the callback gets null details rather than ModelOrdersDetails.EMPTY, so callers
     * must handle null on that path.
     */
    void details(JsonEntry arg, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            // Token failure is reported through onDetails with the empty details.
            callback.onDetails(FinAccResponseFailed.errorConnection(), ModelOrdersDetails.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                FinAccResponse response = FinAccountApi.details(getEnvironment(), newRequest(createArg(arg), null,true));
                response.getOrdersDetails();
                IFinAccOrdersDetails details;
                if (response.isOK()) {
                    details = new ModelOrdersDetails(getEnvironment(), response.getOrdersDetails());
                } else {
                    details = ModelOrdersDetails.EMPTY;
                }
                notifyCallback(callbackRef, eventCallback -> eventCallback.onDetails(response, details));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(callbackRef,
                        eventCallback -> eventCallback.onDetails(
                                FinAccResponseFailed.errorBadResponse(),
                                null));
            }
        });
    }

    /**
     * Mirrors transfer, but with raw JSON input and a result delivered to onTransferPayment.
     */
    void transferPayment(JsonEntry data, IFinAccountServiceCallback callback) {
        if (StringHelper.isEmpty(getChatToken())) {
            callback.onTransferPayment(FinAccResponseFailed.errorConnection(), ModelOrders.EMPTY);
            return;
        }

        WeakReference<IFinAccountServiceCallback> callbackRef = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                JFinAccArgs args = createArg();
                args.applyAll(data);
                args.setDevMode(AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode());

                FinAccResponse response = FinAccountApi.transferPayment(getEnvironment(),
                        newRequest(args, null, false));
                IFinAccountOrders orders;
                if (response.isOK()) {
                    orders = new ModelOrders(getEnvironment(), Functions.toArrayList(response.getOrder()));
                } else {
                    orders = ModelOrders.EMPTY;
                }
                notifyCallback(callbackRef, eventCallback -> eventCallback.onTransferPayment(response, orders));
            } catch (Exception e) {
                LogWriter.e(e);
                notifyCallback(
                        callbackRef,
                        eventCallback -> eventCallback.onTransferPayment(
                                FinAccResponseFailed.errorBadResponse(), ModelOrders.EMPTY));
            }
        });
    }

    /**
     * Drops the result when the callback has been collected or the environment is destroyed.
     * Otherwise the call is posted to the environment's handler, so callbacks run on that
     * handler's thread and not on the executor.
     */
    private void notifyCallback(
            WeakReference<IFinAccountServiceCallback> callbackRef,
            Functions.IAction1<IFinAccountServiceCallback> method) {
        // From here the callback is held strongly by the posted runnable until it runs.
        IFinAccountServiceCallback callback = callbackRef.get();
        if (callback == null) {
            return;
        }

        IHPAccountEnvironment environment = getEnvironment();
        if (!environment.isDestroyed()) {
            environment.getHandler().post(() -> method.run(callback));
        }
    }
}
