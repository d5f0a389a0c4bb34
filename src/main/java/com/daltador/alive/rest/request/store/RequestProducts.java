/*
 * Requests the product list from the portal product endpoint. It can add a product type to the
 * shared query parameters and parses the reply with ResponseProducts.create.
 */
package com.daltador.alive.rest.request.store;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestHelper;
import com.daltador.alive.rest.response.store.ResponseProducts;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestProducts extends RequestProductAbstract<ResponseProducts> {


    public RequestProducts(IHPAccountRequestContext hpRequestContext) {
        super(hpRequestContext);
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public String getUrl() {
        // Same endpoint as RequestSingleProduct; the two differ only in the parameters they add
        // and in how they read the reply.
        return getHPContext().apiPortal().getApiProduct();
    }

    @Override
    protected ResponseProducts createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        return ResponseProducts.create(responseCode, headerFields, body);
    }

    public void setProductType(int type) {
        // Appended to the parameter list held by the base class, so it is sent alongside language
        // and device if those were set.
        HPRequestHelper.addParameter(_parameters, "productType", type);
    }

}
