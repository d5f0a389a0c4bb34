/*
 * Fetches one product from the portal product endpoint, selected by the productId and type query
 * parameters. It turns the JSON body straight into a Product instead of a response wrapper.
 */
package com.daltador.alive.rest.request.store;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSingleProduct extends RequestProductAbstract<IProduct> {

    public RequestSingleProduct(IHPAccountRequestContext hpRequestContext) {
        super(hpRequestContext);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiPortal().getApiProduct();
    }

    @Override
    protected IProduct createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        // A null or empty body yields null rather than an exception, and the status code and
        // headers are not consulted, so callers must handle a null product.
        return body != null && body.length > 0
                ? new Product(new JSONObject(Response.bodyAsString(body)))
                : null;
    }

    public void setResponseType(int type) {
        HPRequestHelper.addParameter(_parameters, "type", type);
    }

    public void setProductId(String productId) {
        //@productId - id of a product.
        HPRequestHelper.addParameter(_parameters, "productId", productId);
    }


}
