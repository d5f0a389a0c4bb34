/*
 * Keeps static references to the application context and to a separate resources context. It
 * routes string, color, drawable, dimension, toast, clipboard and preference lookups through them.
 * Resource lookups go through ResourcesContext, while themes, system services, toasts and
 * preferences use ApplicationContext, so both setters must run before these helpers are called.
 * The application context is set once; the resources context can be replaced at any time.
 */
package com.daltador.alive.common.help_classes;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.daltador.alive.common.R;

public class ContextHelper {
    private static Context ApplicationContext;
    /**
     * Source of every resource lookup here. Each setResourcesContext call overwrites it, and until
     * the first one getResources throws NullPointerException.
     */
    private static Context ResourcesContext;
    private static String MY_PREFS = "MyPrefs";

    public static @NonNull
    Context getApplicationContext() {
        // Precondition: setApplicationContext must have run, otherwise this returns null.
        return ApplicationContext;
    }

    protected static @NonNull
    Context getApp() {return ApplicationContext;}
    // The application context is bound only once
    public static void setApplicationContext(@NonNull Context ctx) {
        if(ApplicationContext == null)
            ApplicationContext = ctx;
    }

    public static void setResourcesContext(@NonNull Context ctx) {
        ResourcesContext = ctx;
    }

    public static Application getApplication() {
        // Casts whatever was passed to setApplicationContext, so a context that is not an
        // Application throws ClassCastException here.
        return (Application) getApp();
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong choice fails with ClassCastException only
     * where the result is assigned.
     */
    public static <T> T getService(final @NonNull String key) {
        return (T) getApplicationContext().getSystemService(key);
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    @SuppressLint("WrongConstant")
    public static void showToast(@StringRes int id, int duration) {
        showToast(getString(id), duration);
    }

    @SuppressLint("WrongConstant")
    public static void showToast(final @NonNull String text, int duration) {
        makeToast(ApplicationContext, text, duration).show();
    }

    @SuppressLint("WrongConstant")
    public static Toast makeToast(@NonNull Context context, @StringRes int id, int duration) {
        return makeToast(context, getString(id), duration);
    }

    /**
     * Uses the custom toast layout instead of the platform one, centred with no offset; the caller
     * must call show(). Inflating with a null parent means the root's layout params are not
     * applied.
     */
    @SuppressLint("WrongConstant")
    public static Toast makeToast(@NonNull Context context, @NonNull String msg, int duration) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);

        TextView text = (TextView) layout.findViewById(R.id.tvToast);
        text.setText(msg);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }


    public static Resources getResources() {
        return ResourcesContext.getResources();
    }

    public static @NonNull
    Drawable getDrawable(@DrawableRes int resId) {
        if (Build.VERSION.SDK_INT >= 23)
            return getResources().getDrawable(resId, getApp().getTheme());

        // SDK Versions below 23
        return getResources().getDrawable(resId);
    }

    @SuppressWarnings("deprecation")
    public static @ColorInt
    int getColor(@ColorRes int colorId) {
        if (Build.VERSION.SDK_INT >= 23)
            return getResources().getColor(colorId, getApp().getTheme());

        // SDK Versions below 23
        return getResources().getColor(colorId);
    }

    public static @ColorInt
    int getColor(String color) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names, and throws
        // IllegalArgumentException on anything else.
        return Color.parseColor(color);
    }


    @SuppressLint("ServiceCast")
    public static void copyToClipboard(String copytext) {
        ClipboardManager clipboard = (ClipboardManager) getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", copytext);
        clipboard.setPrimaryClip(clip);
    }


    @SuppressLint("ServiceCast")
    public static void setBackground(View p, Drawable d) {
        p.setBackground(d);
    }
    public static String[] getStringArray(int id){
        return getResources().getStringArray(id);
    }
    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }
    public static SharedPreferences getSharedPreferences(){
       // Each call asks for the private "MyPrefs" file; Android caches it per name, so repeated
       // calls return the same object.
       return  getApplicationContext().getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
    }

    public static void setPluginState(WebView webView, WebSettings.PluginState on) {
    }

    public static int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.0, so 5. For negative dp the cast truncates toward zero, so -3 dp gives -4.
        return (int) (dp*density + 0.5f);

    }
}
