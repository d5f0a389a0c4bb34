/*
 * JSON-backed IABTestGroup that reads its value from the "fin" key of the wrapped object.
 */
package com.daltador.alive.rest.response.testgroup;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JABGroup
        extends JsonEntry
        implements IABTestGroup
{
        private final static String FIN = "fin";

        public JABGroup(JSONObject jsonObject)
        {
                super(jsonObject);
        }


        @Override
        public int getFin()
        {
                // Falls back to 0 when the key is absent.
                return optInt(FIN, 0);
        }
}
