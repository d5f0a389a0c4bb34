/*
 * Shows a web page in a WebView with a header text and an optional back button, set up by a
 * FragmentBrowserArgs that setData receives. When the view is created, the views are found and
 * JavaScript and plugins are turned on. Each onResume loads the URL, sets the header and shows or
 * hides the back button. Each onPause replaces the page with empty HTML, so the page reloads on
 * every return. A back tap reaches the listener from setListener as BACK_CLICKED.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IEventListener;
import com.daltador.alive.common.ui.interfaces.IFragmentBaseExtended;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.services.FlurryService;

public class FragmentBrowser extends  Fragment
     implements IFragmentBaseExtended
    , View.OnClickListener {

    /**
     * Event id sent to the listener when the back button is tapped.
     */
    public static final int BACK_CLICKED = 0;

    // region UI references.
        private View _btnBack;
        private TextView _txtHeader;
        private WebView _webView;
    // endregion


    // region Fields.
        private FragmentBrowserArgs _args;
        private Context _context;
        private LayoutInflater _inflater;
        private IEventListener _listener;
    // endregion


    // region Analogs functions.
    public FragmentBrowser() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _inflater = inflater;
        _context = inflater.getContext();

        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied to its root.
        return _inflater.inflate(R.layout.fragment_browser, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            loadControls();
            initControls();
    }

    // endregion

    // region Init UI.
    private void loadControls() {
        // getView() is non-null here because loadControls runs from onViewCreated.
        _btnBack = getView().findViewById(R.id.btnBack);
        _txtHeader = (TextView)getView().findViewById(R.id.txtHeader);
        _webView = (WebView) getView().findViewById(R.id.webView);
    }

    private void initControls() {
        _webView.setWebChromeClient(new WebChromeClient());
        _webView.getSettings().setJavaScriptEnabled(true);

        ContextHelper.setPluginState(_webView, WebSettings.PluginState.ON);
    }
    // endregion


    // region Internal mechanics.
    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            if (_listener != null) {
                _listener.onListeningEvent(this, BACK_CLICKED, null);
            }
        }
    }

    @Override
    public void setListener(IEventListener listener) {
        _listener = listener;
    }

    @Override
    public void setData(Object data) {
        // Null and other types are ignored, and the previous args are kept. Args take effect at
        // the next onResume.
        if (data != null) {
            if (data instanceof FragmentBrowserArgs)
                _args = (FragmentBrowserArgs)data;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FlurryService.logEvent("Show Browser");

        // With no args nothing loads, and the header and back button keep their layout state.
        if (_args == null)
            return;

        // Load the web view.
        try{
            // A failed load is logged under its URL, and the header and button are still
            // configured.
            _webView.loadUrl(_args.getUrl());
        } catch(Exception ex) {
            LogWriter.e(_args.getUrl(), ex);
        }

        _txtHeader.setText(_args.getHeaderText());

        // Configure the back button.
        if (_args.isShowBackButton()) {
            _btnBack.setVisibility(View.VISIBLE);
            _btnBack.setOnClickListener(this);
        } else {
            // INVISIBLE keeps the button's space in the header, and clearing the listener stops
            // taps from reaching onClick.
            _btnBack.setVisibility(View.INVISIBLE);
            _btnBack.setOnClickListener(null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Empty HTML drops the current page while paused, and onResume loads the URL again.
        _webView.loadData("", "text/html; charset=UTF-8", null);
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key to the caller.
        return false;
    }

    // endregion

    // region Internal classes
    public static class FragmentBrowserArgs {
        /**
         * The URL and header are fixed when the object is built. The back-button flag, false by
         * default, and the top-line colour are set through setters that return this, as in new
         * FragmentBrowserArgs(url, title).setShowBackButton(true).
         */
        private final String _url;
        private final String _headerText;
        private boolean _showBackButton;
        /**
         * Holds a colour resource id, not a colour value; setTopLineColor replaces it.
         */
        private int _topLineColor = R.color.lrp_navi_home;

        public FragmentBrowserArgs(String url, String headerText) {
            _url = url;
            _headerText = headerText;
        }

        public String getHeaderText() {
            return _headerText;
        }
        public String getUrl() {
            return _url;
        }
        public boolean isShowBackButton() { return _showBackButton; }
        public FragmentBrowserArgs setShowBackButton(boolean showBackButton) {
            _showBackButton = showBackButton;
            return this;
        }
        public int getTopLineColor() {
            return _topLineColor;
        }
        public FragmentBrowserArgs setTopLineColor(int value) {
            _topLineColor = value;
            return this;
        }
    }
    // endregion
}
