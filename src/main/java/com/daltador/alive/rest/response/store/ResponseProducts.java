/*
 * Parses a store reply body as a JSON array and converts each object into a Product. The
 * constructor is protected, so instances come from create or a subclass; parsing happens there,
 * and a body getJsonArray cannot read throws from the constructor. getProducts builds a fresh list
 * from the stored array on each call.
 */
package com.daltador.alive.rest.response.store;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.products.Product;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseProducts
        extends ResponseJson
{
        /**
         * Array parsed at construction and kept, so getProducts can be called more than once.
         */
        private JSONArray _members;


        protected ResponseProducts(int code, Map<String, List<String>> headers, byte[] body)
                throws UnsupportedEncodingException, JSONException
        {
                super(code, headers, body);
                // Parse errors propagate to the caller here, unlike ResponseVocab, which
                // substitutes an empty array.
                _members = getJsonArray(body);
        }


        @SuppressWarnings("unused")
        public static ResponseProducts create(int code, Map<String, List<String>> headers, byte[] body)
                throws UnsupportedEncodingException, JSONException
        {
                return new ResponseProducts(code, headers, body);
        }


        public List<IProduct> getProducts()
                throws JSONException
        {
                return JsonHelper.getFromArray(_members, new JsonEntry.IListCreator<IProduct>()
                {
                        @Override
                        public List<IProduct> newList()
                        {
                                return new ArrayList<IProduct>();
                        }


                        @Override
                        public IProduct newItem(String key, JSONObject jsonObject)
                        {
                                // Each array object becomes a Product; the key argument is
                                // ignored.
                                return new Product(jsonObject);
                        }
                });
        }
}
