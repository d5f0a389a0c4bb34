/*
 * Static gateway for the rewards server. Each public method picks an endpoint from the
 * environment's request context, sends the arguments and turns the reply into a RewardResponse.
 * Only claimReward sends arguments signed with an MD5 signature built by request(). bonusStatus
 * sends the caller's data as given, and dailyActivity builds its own arguments holding the session
 * token. Every failure collapses into the same connection-error result.
 */
package com.daltador.alive.servers.rewards;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MD5Signature;
import com.daltador.alive.hp_interfaces.IApiMethodsRewards;
import com.daltador.alive.hp_interfaces.IApiMethodsSession;
import com.daltador.alive.servers.rewards.request.RequestDailyActivity;
import com.daltador.alive.servers.rewards.request.RequestRewardUser;
import com.daltador.alive.servers.rewards.request.RewardsRequestArgs;
import com.daltador.alive.servers.rewards.response.ResponseDailyActivity;
import com.daltador.alive.servers.rewards.response.ResponseRewardUser;
import com.daltador.alive.servers.rewards.response.RewardResponse;
import com.daltador.alive.servers.rewards.response.RewardResponseFailed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class RewardsApi {

    private static final String TOKEN = "REWARDS_SIGNING_KEY_PLACEHOLDER";
    /**
     * Passed to MD5Signature as the key filter; it holds the single key "sign".
     */
    private static final Set<String> JSON_KEY_FILTER;

    static {
        JSON_KEY_FILTER = new HashSet<>();
        JSON_KEY_FILTER.add("sign");
    }

    private static String getMD5Signature(JsonEntry members) {
        return MD5Signature.getMD5Signature(members, TOKEN, JSON_KEY_FILTER);
    }

    public static RewardResponse bonusStatus(IHPAccountEnvironment environment, JsonEntry data) {
        return postWithoutSign(api(environment).getBonusStatus(), data);
    }

    public static RewardResponse claimReward(IHPAccountEnvironment environment, int taskId) {
        return post(api(environment).claimReward(), request(environment, taskId));
    }

    public static RewardResponse dailyActivity(IHPAccountEnvironment environment) {
        final RewardsRequestArgs data = new RewardsRequestArgs();
        data.setSessionToken(environment.getSessionApiClient().getToken());
        return postDailyActivity(apiSession(environment).getDailyActivity(), data);
    }

    private static IApiMethodsRewards api(IHPAccountEnvironment environment) {
        return environment.getRequestContext().apiRewards();
    }

    private static IApiMethodsSession apiSession(IHPAccountEnvironment environment) {
        return environment.getRequestContext().apiSession();
    }

    /**
     * A null reply, an unsuccessful one, one with an error body, and any thrown exception all end
     * in errorConnection, so callers cannot tell these cases apart.
     */
    private static RewardResponse postWithoutSign(String method, JsonEntry data) {
        try {
            ResponseRewardUser response = new RequestRewardUser(method, data).execute();
            if (isOK(response))
                return new RewardResponse(response.getJsonObject());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return RewardResponseFailed.errorConnection();
    }

    /**
     * Same flow as postWithoutSign, but through the daily-activity request and response types.
     */
    private static RewardResponse postDailyActivity(String method, JsonEntry data) {
        try {
            ResponseDailyActivity response = new RequestDailyActivity(method, data).execute();
            if (isOK(response))
                return new RewardResponse(response.getJsonObject());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return RewardResponseFailed.errorConnection();
    }

    /**
     * Same flow as postWithoutSign; the signing difference lies only in the data that claimReward
     * passes in.
     */
    private static RewardResponse post(String method, JsonEntry data) {
        try {
            ResponseRewardUser response = new RequestRewardUser(method, data).execute();
            if (isOK(response))
                return new RewardResponse(response.getJsonObject());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return RewardResponseFailed.errorConnection();
    }

    public static RewardsRequestArgs request(IHPAccountEnvironment environment, int task) {
        RewardsRequestArgs args = new RewardsRequestArgs();
        // Every field is set before the signature is computed, so the chat token, the fresh random
        // request token and the task id all go into what is signed; a field set after setSignature
        // would not be reflected in the signature.
        args.setChatToken(environment.getChatApiClient().getToken());
        args.setRequestToken(UUID.randomUUID().toString());
        args.setTaskId(task);
        args.setSignature(getMD5Signature(args));
        return args;
    }

    private static boolean isOK(Response response) {
        // Success needs both a successful response and an empty error body; a successful status
        // that carries any error text counts as failure.
        return response != null && response.isSuccessful()
                && StringHelper.isEmpty(response.getErrorBody());
    }
}
