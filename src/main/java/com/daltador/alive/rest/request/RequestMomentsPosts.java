/*
 * Fetches moment posts with the chat token attached and parses the reply into
 * ResponseMomentsPosts. It is also the base of RequestMomentGetPostById, which changes only the
 * URL.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.main.interfaces.IRequestMomentsPosts;
import com.daltador.moment.response.ResponseMomentsPosts;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestMomentsPosts extends RequestMomentAbstracts implements IRequestMomentsPosts {

    public RequestMomentsPosts(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        addChatToken();
    }

    @Override
    public ResponseMomentsPosts createResponse(int code, Map<String, List<String>> map, byte[] data) throws UnsupportedEncodingException, JSONException {
        // Passes getResponseChunk() and not a literal, so a subclass that overrides the chunk
        // changes which section ResponseMomentsPosts reads.
        return new ResponseMomentsPosts(code, data, getResponseChunk());
    }

    @Override
    public String getResponseChunk() {
        return "posts";
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsPosts();
    }
}
