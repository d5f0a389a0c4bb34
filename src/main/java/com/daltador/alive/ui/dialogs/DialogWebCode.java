/*
 * Hosts a full-screen, transparent WebView that loads a page given in the arguments and listens
 * for a JSON result posted by that page through a JavaScript bridge named jsBridge. The result is
 * parsed into TicketInfo on the UI thread. Ret 2 closes the dialog, ret 0 hands the ticket to the
 * IObserver and then closes, and other values or malformed JSON leave it open. onDestroy removes
 * the bridge and destroys the WebView.
 */
package com.daltador.alive.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;

public class DialogWebCode extends BaseLifecycleDialog {
    public static final String TAG = "dialog_web_code";
    private WebView mWebView;
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web_code;
    }

    @Override
    protected void initControls(View v) {
        mWebView = v.findViewById(R.id.webView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.TransparentStatusDialog);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // A transparent WebView background, together with the transparent window, lets the page
        // render over the host screen.
        mWebView.setBackgroundColor(0);
        mSettings = mWebView.getSettings();
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // Caching is off, so each load fetches the page anew.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });

        mSettings.setJavaScriptEnabled(true);
        if (getActivity() != null) {
            // The bridge is only added while the dialog is attached to an activity, which the
            // bridge needs to reach the UI thread.
            mWebView.addJavascriptInterface(new JsBridge(getActivity()), "jsBridge");
        }
        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        if (!TextUtils.isEmpty(url)) {

            if (HPChatContextHelper.getInstance().getEnvironment() != null) {
                // A culture parameter is appended, taken from the environment language when an
                // environment exists and from the device language otherwise.
                url = url + "?culture=" + HPChatContextHelper.getInstance().getEnvironment().getLanguage();
            } else {
                url = url + "?culture=" + HPChatContextHelper.getInstance().getDeviceLanguage();
            }

            mWebView.loadUrl(url);
        } else {
            // With no url there is nothing to show, so the dialog closes at once.
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("jsBridge");
            mWebView.destroy();
        }
    }

    /**
     * Gson fills this from the bridge payload by field name, so the page's JSON must use the keys
     * ret, randstr and ticket.
     */
    public static class TicketInfo {
        private int ret;
        private String randstr;
        private String ticket;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public String getRandstr() {
            return randstr;
        }

        public void setRandstr(String randstr) {
            this.randstr = randstr;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // No dimming behind the dialog; with MATCH_PARENT in both directions the page covers
            // the whole screen.
            attributes.dimAmount = 0;
            window.setAttributes(attributes);


            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public static DialogWebCode newInstance(String url) {
        Bundle args = new Bundle();
        DialogWebCode dialog = new DialogWebCode();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    private IObserver mObserver;

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    public interface IObserver {
        void onTicket(TicketInfo ticketInfo);
    }

    public class JsBridge {

        /**
         * The activity is held weakly, and calls that arrive after it is gone are dropped.
         */
        WeakReference<Activity> context;

        public JsBridge(Activity context) {
            this.context = new WeakReference<>(context);
        }

        @JavascriptInterface
        public void getData(String body) {
            if (context == null || context.get() == null) {
                return;
            }

            // JavascriptInterface methods are called on a WebView background thread, so parsing
            // and dismissing move to the UI thread.
            context.get().runOnUiThread(() -> {
                Gson gson = new Gson();
                TicketInfo p;
                try {
                    p = gson.fromJson(body, TicketInfo.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (p != null) {
                    if (p.getRet() == 2) {
                        // dismissAllowingStateLoss is used because the page's result can arrive
                        // after the host has saved its state.
                        dismissAllowingStateLoss();
                    } else if (p.getRet() == 0) {
                        if (mObserver != null) {
                            mObserver.onTicket(p);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }
}
