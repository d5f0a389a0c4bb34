/*
 * Fills IUrl-annotated String fields of a holder by reflection using plain string concatenation
 * rather than Uri building. Each field becomes url + prefix + annotation path, where the prefix is
 * empty, "/v" plus a number, or a caller-supplied string. No separator is inserted, so callers
 * must put slashes in url, prefix or path themselves. Only fields declared on the runtime class
 * are visited, and any exception is logged and stops the pass.
 */
package com.daltador.alive.common.help_classes.config;

import com.daltador.alive.help_classes.LogWriter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Locale;

public abstract class UrlsHolder {

    protected <T extends UrlsHolder> void validateUrls(T holder, String url) {
        validateUrls(holder, url, "");
    }

    protected <T extends UrlsHolder> void validateUrls(T holder, String url, int prefix) {
        // With prefix 3, base b and annotation path /items the field becomes b/v3/items; Locale.US
        // keeps the digits ASCII.
        validateUrls(holder, url, String.format(Locale.US, "/v%d", prefix));
    }

    /**
     * The two- and int-argument overloads land here, since the MethodsHolder overload with the
     * same shape does not apply to a UrlsHolder argument.
     */
    private <T extends UrlsHolder> void validateUrls(T holder, String url, String prefix) {
        final Field[] fields = holder.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof IUrl) {
                        final IUrl urlAnnotation = (IUrl)annotation;
                        field.set(holder, url + prefix + urlAnnotation.path());
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Lets a UrlsHolder subclass fill a MethodsHolder's fields by concatenation, with no prefix.
     */
    protected <T extends MethodsHolder> void validateUrls(T holder, String url) {
        final Field[] fields = holder.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof IUrl) {
                        final IUrl urlAnnotation = (IUrl)annotation;
                        field.set(holder, url + urlAnnotation.path());
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Same as above with a caller-chosen prefix placed between url and path.
     */
    protected <T extends MethodsHolder> void validateUrls(T holder, String url, String prefix) {
        final Field[] fields = holder.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof IUrl) {
                        final IUrl urlAnnotation = (IUrl)annotation;
                        field.set(holder, url + prefix + urlAnnotation.path());
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
