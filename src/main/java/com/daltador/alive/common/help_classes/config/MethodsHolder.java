/*
 * Fills annotated String fields of a subclass instance by reflection with URLs built through
 * Uri.Builder from a base url and a path. Both methods walk only the fields declared on the
 * holder's runtime class, make each accessible, and set every field that carries IUrl.
 * validatePath always appends the annotation path, while validateQuery appends it only when
 * non-empty and may add one query parameter. Any exception ends the whole pass and is logged,
 * leaving the remaining fields untouched.
 */
package com.daltador.alive.common.help_classes.config;

import android.net.Uri;

import com.daltador.alive.help_classes.LogWriter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public abstract class MethodsHolder {

    protected <T extends MethodsHolder> void validatePath(T holder, String url, String path) {
        final Field[] fields = holder.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof IUrl) {
                        final IUrl urlAnnotation = (IUrl)annotation;
                        // Each piece is appended as an already-encoded segment, so base ending in
                        // /api, path v2 and annotation users give base/api/v2/users.
                        field.set(holder, Uri.parse(url).buildUpon().appendEncodedPath(path).appendEncodedPath(urlAnnotation.path()).toString());
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    protected <T extends MethodsHolder> void validateQuery(T holder, String url, String path) {
        final Field[] fields = holder.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof IUrl) {
                        final IUrl urlAnnotation = (IUrl)annotation;
                        final Uri.Builder builder = Uri.parse(url).buildUpon().appendEncodedPath(path);
                        if (has(urlAnnotation.path()))
                            builder.appendEncodedPath(urlAnnotation.path());
                        if (has(urlAnnotation.queryKey()))
                            builder.appendQueryParameter(urlAnnotation.queryKey(), urlAnnotation.queryValue());
                        field.set(holder, builder.toString());
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Annotation values cannot be null, so only the empty string needs testing.
     */
    private static boolean has(String v) {
        return v.compareTo("") != 0;
    }
}
