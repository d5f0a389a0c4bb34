/*
 * Static gateway to the financial-account service. request builds a FinancialRequest with the
 * acting user ID, a random request token, the caller's arguments and data, and finally an MD5
 * signature over the whole request. Each endpoint method gets its URL from the environment's
 * payment API and passes it to post. post runs the request and accepts a successful response only
 * when the signature recomputed from its body matches the one the response carries. Failures come
 * back as FinAccResponseFailed results rather than as thrown exceptions.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MD5Signature;
import com.daltador.alive.help_classes.SettingsDeveloper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IApiMethodsPayment;
import com.daltador.alive.servers.api_financial_account.models.FinAccResponse;
import com.daltador.alive.servers.api_financial_account.models.FinAccResponseFailed;
import com.daltador.alive.servers.api_financial_account.requests.FinancialRequest;
import com.daltador.alive.servers.api_financial_account.requests.RequestFinAccount;
import com.daltador.alive.servers.api_financial_account.requests.ResponseFinAccount;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FinAccountApi {
    public static final int PROVIDER_WHALE_DEBUG = 1;
    public static final int PROVIDER_WHALE = 2;

    /**
     * Signing key used both to sign outgoing requests and to verify responses.
     */
    private static final String TOKEN = "YOUR_SIGNING_TOKEN";
    /**
     * Key filter passed to MD5Signature together with the key; it holds only "sign".
     */
    private static final Set<String> JSON_KEY_FILTER = new HashSet<>();

    static {
        JSON_KEY_FILTER.add("sign");
    }

    private FinAccountApi() {

    }

    public static FinancialRequest request(IHPAccountEnvironment environment, JsonEntry args, JsonEntry data, boolean supportInpersonate) {
        FinancialRequest request = new FinancialRequest();

        boolean inpersonateEnabled = false;
        String inpersonateUserId = "";
        // Impersonation is checked only when the caller allows it; otherwise the defaults above
        // leave the account's own ID in use.
        if (supportInpersonate) {
            SettingsDeveloper developer = AppConfig.getInstance().getSettingsDeveloper();
            inpersonateEnabled = developer.isDeveloperMode();
            inpersonateUserId = developer.getInpersonateUser();
        }

        boolean hasInpersonateUser = !StringHelper.isEmpty(inpersonateUserId);
        // Both conditions must hold: developer mode must be on and the impersonated user ID must
        // be non-empty. With developer mode on and an empty ID, environment.getAccountID() is
        // still used.
        if (inpersonateEnabled && hasInpersonateUser) {
            request.setUserId(inpersonateUserId);
        } else {
            request.setUserId(environment.getAccountID());
        }

        // A fresh UUID for each call, so two requests with identical arguments still differ.
        request.setRequestToken(UUID.randomUUID().toString());
        request.applyAll(args);
        request.setData(data);
        // Signing comes last, after every field is set, because any field added later would not be
        // covered by the signature.
        request.setSignature(getMD5Signature(request));
        return request;

    }

    /**
     * Endpoint URLs are resolved through the request context of the environment passed in.
     */
    private static IApiMethodsPayment api(IHPAccountEnvironment environment) {
        return environment.getRequestContext().apiPayment();
    }

    public static FinAccResponse bind(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).bind(), requestData);
    }

    public static FinAccResponse accountInfo(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).accountInfo(), requestData);
    }

    public static FinAccResponse orders(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).orders(), requestData);
    }

    public static FinAccResponse transfer(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).transfer(), requestData);
    }

    public static FinAccResponse transferAnswer(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).transferAnswer(), requestData);
    }

    public static FinAccResponse paymentHistory(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).paymentHistory(), requestData);
    }

    public static FinAccResponse link(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).link(), requestData);
    }

    public static FinAccResponse unbind(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).unbind(), requestData);
    }

    public static FinAccResponse details(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).details(), requestData);
    }

    public static FinAccResponse transferPayment(IHPAccountEnvironment environment, JsonEntry requestData) {
        return post(api(environment).getTransferPayment(), requestData);
    }

    /**
     * Returns errorSignature when a successful response fails the signature check. Returns
     * errorConnection when the response is not OK or when any step throws, including parsing.
     */
    private static FinAccResponse post(String url, JsonEntry json) {
        try {
            RequestFinAccount request = new RequestFinAccount(url, json);
            ResponseFinAccount response = request.execute();
            if (isOK(response)) {
                FinAccResponse data = new FinAccResponse(response.getJsonObject());
                String signature = getMD5Signature(data);
                if (!signature.equals(data.getSignature())) {
                    return FinAccResponseFailed.errorSignature();
                }
                return data;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return FinAccResponseFailed.errorConnection();
    }

    private static boolean isOK(Response response) {
        // OK needs a non-null, successful response with an empty error body, so a successful
        // status that comes with any error body still counts as a failure.
        return response != null && response.isSuccessful() && StringHelper.isEmpty(response.getErrorBody());
    }

    private static String getMD5Signature(JsonEntry json) {
        return MD5Signature.getMD5Signature(json, TOKEN, JSON_KEY_FILTER);
    }

}
