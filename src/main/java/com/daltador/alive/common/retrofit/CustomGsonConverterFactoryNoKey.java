/*
 * Retrofit converter factory that uses Gson in both directions. Each response converter it makes
 * is built with isNoKey set to true, so bodies are parsed as plain JSON. Each one also carries the
 * Retrofit base URL plus the method's @POST path, so reply errors can be reported with the full
 * address.
 */
package com.daltador.alive.common.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public class CustomGsonConverterFactoryNoKey extends Converter.Factory {


    public static CustomGsonConverterFactoryNoKey create() {
        return create(new Gson());
    }

    /**
     * A null Gson is rejected at once with NullPointerException instead of failing later during
     * conversion.
     */
    public static CustomGsonConverterFactoryNoKey create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new CustomGsonConverterFactoryNoKey(gson);
    }

    private final Gson gson;

    private CustomGsonConverterFactoryNoKey(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        String url = "";
        // Takes the value of the first @POST annotation on the method; a method with any other
        // HTTP annotation leaves the path as "".
        for (Annotation annotation : annotations) {
            if (annotation instanceof POST) {
                url = ((POST)annotation).value();
                break;
            }
        }
        return new GsonResponseBodyConverter<>(gson, adapter,true, retrofit.baseUrl(),url);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
