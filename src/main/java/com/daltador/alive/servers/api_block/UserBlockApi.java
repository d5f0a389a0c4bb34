/*
 * Synchronous calls to the block endpoints. The account's request context supplies the URL, post
 * executes the request on the calling thread, and the reply becomes a UserBlockResponse. Every
 * failure, whether thrown or returned, collapses into the same NETWORK_ERROR result.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IApiMethodsBlock;

public class UserBlockApi {

    private UserBlockApi() {

    }

    private static IApiMethodsBlock api(IHPAccountEnvironment account) {
        return account.getRequestContext().apiBlock();
    }

    public static UserBlockResponse blockList(IHPAccountEnvironment account, JsonEntry jsonEntry) {
        return post(api(account).getBlockList(), jsonEntry);
    }

    public static UserBlockResponse block(IHPAccountEnvironment account, JsonEntry jsonEntry) {
        return post(api(account).block(), jsonEntry);
    }

    private static UserBlockResponse post(String url, JsonEntry jsonEntry) {
        try {
            RequestBlockUser requestBlockUser = new RequestBlockUser(url, jsonEntry);
            ResponseBlockUser responseUserBlock = requestBlockUser.execute();

            // A reply that is unsuccessful or has a non-empty error body falls through to
            // errorConnection, just as an exception does.
            if (isOK(responseUserBlock)) {
                return new UserBlockResponse(responseUserBlock.getJsonObject());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return UserBlockResponseFailed.errorConnection();
    }

    private static boolean isOK(final Response responseBlockUser) {
        // All three checks must pass: a response exists, its status counts as successful and its
        // error body is empty.
        return responseBlockUser != null
                && responseBlockUser.isSuccessful()
                && StringHelper.isEmpty(responseBlockUser.getErrorBody());
    }
}
