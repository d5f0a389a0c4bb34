/*
 * Turns an OkHttp response body into a T using a Gson TypeAdapter and logs the reply's outcome.
 * With isNoKey the body text is parsed as is; otherwise it first goes through
 * SecretUtils.des3DecodeCBC. If the parsed object's class declares a "ret" field, its value
 * decides success. Any other value is written to LogUtils and ELogCache and reported to
 * DataCollectHelper with the request address and body text. The plain mode logs parse failures
 * before rethrowing them, while the decoded mode rejects content left after the JSON value.
 */
package com.daltador.alive.common.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.SecretUtils;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.log.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private boolean isNoKey;
    private HttpUrl url;
    /**
     * Never null: an empty or null path is stored as "", so appending it to the base URL adds
     * nothing.
     */
    private String pathUrl;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isNoKey, HttpUrl url, String pathUrl) {
        this.gson = gson;
        this.adapter = adapter;
        this.isNoKey = isNoKey;
        this.url = url;
        if (TextUtils.isEmpty(pathUrl)) {
            this.pathUrl = "";
        } else {
            this.pathUrl = pathUrl;
        }
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        if (isNoKey) {
            // string() reads the whole body at once. The text is kept in result because a
            // ResponseBody can be consumed only once, and the same text is needed for error
            // reporting.
            String result = value.string();
            JsonReader jsonReader = gson.newJsonReader(new StringReader(result));
            try {
                T pojo = adapter.read(jsonReader);
                // hasField looks only at fields declared on the runtime class itself, so a "ret"
                // inherited from a superclass is not seen and no outcome is logged.
                if (pojo != null && hasField(pojo, "ret")) {
                    String code = getFieldValue(pojo, "ret");
                    // Only "0" counts as success. A null "ret" value is turned into "" by
                    // getFieldValue, so it never throws here and is logged as an error.
                    if (code.equals("0")) {
                        LogUtils.d("response web", "success");
                        ELogCache.newInstance().addLog("response web: success");
                    } else {
                        String message = getFieldValue(pojo, "msg");
                        LogUtils.d("response web", "code error " + code + "  message:" + message);
                        ELogCache.newInstance().addLog("response web: code error " + code + "  message:" + message);
                        String path = pathUrl;
                        if (TextUtils.isEmpty(path)) {
                            path = "";
                        }
                        // Reporting needs a known base URL; the reported address is the base URL
                        // followed by the @POST path, e.g. a base ending in "/" plus "user/info".
                        if (this.url != null && !TextUtils.isEmpty(this.url.toString())) {
                            String url = this.url.toString() + path;
                            DataCollectHelper.getInstance().logWebError(1, url, code, result, "");
                        }
                    }
                }
                return pojo;
            }catch (RuntimeException e) {
                // The logging is posted to the main looper while the exception is rethrown at
                // once, so Retrofit still receives the failure. Only RuntimeExceptions such as
                // Gson's JsonSyntaxException are caught here; IOExceptions pass straight through.
                new Handler(Looper.getMainLooper()).post(()->{
                    if (this.url != null) {
                        LogUtils.d("response web error", this.url.toString());
                    }
                    LogUtils.d("response web error", result);
                    LogUtils.e("response web error", "Gson parse error : " + e);
                });
                throw e;
            } finally {
                // Closes the body on both success and failure; the text was already read, so
                // closing does not affect parsing.
                value.close();
            }
        } else {
            // The whole body is decoded before parsing, and the decoded text, not the raw body, is
            // what gets reported on error.
            String des3DecodeString = SecretUtils.des3DecodeCBC(value.string());
            JsonReader jsonReader = gson.newJsonReader(new StringReader(des3DecodeString));
            try {
                T pojo = adapter.read(jsonReader);

                if (pojo != null && hasField(pojo, "ret")) {
                    String code = getFieldValue(pojo, "ret");
                    if (code.equals("0")) {
                        LogUtils.d("response web", "success");
                        ELogCache.newInstance().addLog("response web: success");
                    } else {
                        String message = getFieldValue(pojo, "msg");
                        LogUtils.d("response web", "code error " + code + "  message:" + message);
                        ELogCache.newInstance().addLog("response web: code error " + code + "  message:" + message);
                        String path = pathUrl;
                        if (TextUtils.isEmpty(path)) {
                            path = "";
                        }
                        if (this.url != null && !TextUtils.isEmpty(this.url.toString())) {
                            String url = this.url.toString() + path;
                            DataCollectHelper.getInstance().logWebError(1, url, code, des3DecodeString, "");
                        }
                    }
                }
                // Anything left after the value other than end of document, such as a second JSON
                // value, makes the call fail with JsonIOException even though pojo was built.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return pojo;
            } finally {
                value.close();
            }
        }
    }

    private boolean hasField(T object, String key) {
        Class<?> cl = object.getClass();
        boolean hasFiled = false;
        try {
            Field field = cl.getDeclaredField(key);
            if (field != null) {
                hasFiled = true;
            }
        } catch (NoSuchFieldException e) {

        }
        return hasFiled;
    }

    /**
     * Returns "" when the field is missing, not accessible, or holds a null value.
     */
    private String getFieldValue(T object, String key) {
        // setAccessible allows private fields to be read, and the value is turned into text with
        // toString. An int ret of 0 becomes "0" and matches, while a double 0.0 becomes "0.0" and
        // counts as an error code.
        Class<?> cl = object.getClass();
        Field field;
        try {
            field = cl.getDeclaredField(key);
            field.setAccessible(true);
            Object fieldValue = field.get(object);
            return fieldValue == null ? "" : fieldValue.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return "";
        }
    }

}
