/*
 * Tracks one phone-binding attempt for an account. The constructor fixes a marker from the
 * creation time, and getData and addOriginData copy it into the target and origin phone entries
 * they build. getState measures elapsed time from its own first call. Once the attempt times out,
 * it starts one background migration of the account's user data and reports FINALIZING until that
 * finishes.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.api_financial_account.models.FinAccData;
import com.daltador.alive.servers.api_financial_account.models.FinAccPhone;
import com.daltador.alive.wallet.activate.PhoneInfo;
import com.daltador.chat.helpers.ChatTime;

import java.util.Date;
import java.util.concurrent.Future;

class FinancialAccountBinder {
    private final IHPAccountEnvironment _environment;
    private final String _marker;
    private PhoneInfo _phoneInfo;
    /**
     * Set lazily on the first getState call, so the clock starts there and not at construction.
     */
    private Long _timeStamp;
    private Future<?> _syncProfileFuture;

    FinancialAccountBinder(IHPAccountEnvironment environment, PhoneInfo data) {
        _environment = environment;
        _phoneInfo = data;
        // The current time formatted by ChatTime.createUTC(), computed once so every entry this
        // binder builds carries the same marker.
        _marker = ChatTime.createUTC().format(new Date());
    }

    public String getMarker() {
        return _marker;
    }

    public FinAccData getData() {
        FinAccPhone args = new FinAccPhone();
        args.setMarker(getMarker());
        args.setPhoneNumber(_phoneInfo.FullNumber);
        args.setCountryCode(_phoneInfo.CountryCode);
        args.setCountryISO2(_phoneInfo.CountryISO2);

        FinAccData data = new FinAccData();
        data.setPhone(args);
        return data;
    }

    void addOriginData(FinAccData data, String countryIso2) {
        FinAccPhone originPhone = new FinAccPhone();
        // The origin number comes from the environment's account phone, not from _phoneInfo.
        originPhone.setPhoneNumber(_environment.getAccount().getPhone().getPhone());
        originPhone.setCountryISO2(countryIso2);
        originPhone.setMarker(getMarker());

        data.setOriginPhone(originPhone);
    }

    public FinAccountBindingState getState() {
        if (_timeStamp == null) {
            _timeStamp = System.nanoTime();
        }
        FinAccountBindingState state = FinAccountBindingState.create(_timeStamp);
        // On timeout, the first call submits the migration and returns FINALIZING. Later calls
        // stay FINALIZING while it runs, then return TIMEOUT once the future is done, whether the
        // migration succeeded or logged an error. The migration is submitted only once, since
        // _syncProfileFuture is never cleared.
        if (state.isTimeout()) {
            Future<?> future = _syncProfileFuture;
            if (future == null) {
                _syncProfileFuture = ExecutorHolder.EXECUTOR.submit(() -> {
                    try {
                        _environment.getDataProviders().users().migrate(Functions.toArrayList(_environment.getAccountID()));
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                });
                return new FinAccountBindingState(FinAccountBindingState.FINALIZING);
            } else {
                if (!future.isDone()) {
                    state = new FinAccountBindingState(FinAccountBindingState.FINALIZING);
                }
            }
        }

        return state;
    }
}
