/*
 * Shows a web page in a VideoWebView whose video can switch to full screen, set up by the same
 * FragmentBrowserArgs that FragmentBrowser uses. A VideoWebChromeClient reports full-screen
 * changes, and the fragment swaps visibility between the normal content and the full-screen
 * container. Unlike FragmentBrowser, onPause only pauses the web view, and onResume reloads only
 * when no page is loaded or the URL has changed, so the page keeps its state across pauses. Key
 * presses go first to the chrome client and then to the web history.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IEventListener;
import com.daltador.alive.common.ui.interfaces.IFragmentBaseExtended;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.web_video_client.VideoWebChromeClient;
import com.daltador.alive.ui.custom.web_video_client.VideoWebView;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentBrowserVideo extends Fragment
     implements IFragmentBaseExtended
    , View.OnClickListener {

    public static final int BACK_CLICKED = 0;

    // region UI references.
        private View _contentView;
        /**
         * Shown in full-screen mode while _contentView is hidden; the chrome client gets both
         * views.
         */
        private FrameLayout _videoContainer;

        private View _btnBack;
        private TextView _txtHeader;
        private VideoWebView _webView;
    // endregion

    // region Fields.
        private VideoWebChromeClient _webChromeClient;
        private WebChromeClient.CustomViewCallback _customViewCallback;

        private FragmentBrowser.FragmentBrowserArgs _args;

        /**
         * The URL last passed to loadUrl. If url A is resumed twice, A loads once; after setData
         * with url B, the next resume loads B.
         */
        private String _loadedUrl;

        private Context _context;
        private LayoutInflater _inflater;
        private IEventListener _listener;
    // endregion

    // region Analogs functions.
    public FragmentBrowserVideo() {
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

        return _inflater.inflate(R.layout.fragment_browser_video, null);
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
        _btnBack = getView().findViewById(R.id.btnBack);
        _txtHeader = (TextView)getView().findViewById(R.id.txtHeader);

        _contentView = getView().findViewById(R.id.rootLayout);
        _videoContainer = (FrameLayout)getView().findViewById(R.id.fullscreen_custom_content);

        _webView = (VideoWebView) getView().findViewById(R.id.webViewVideo);
    }

    private void initControls() {
        // The chrome client gets the normal content view, the full-screen container and the web
        // view; the callback below keeps their visibility in step with full-screen changes.
        _webChromeClient = new VideoWebChromeClient(_contentView, _videoContainer, null, _webView);
        _webChromeClient.setOnToggledFullscreen(new VideoWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                if (fullscreen) {
                    showFullScreenVideo();
                }
                else{
                    hideFullScreenVideo();
                }
            }
        });

        _webView.setWebChromeClient(_webChromeClient);
    }

    @SuppressWarnings("deprecation")
    private void showFullScreenVideo() {
        // INVISIBLE rather than GONE keeps the content's layout in place while the container is
        // shown.
        _contentView.setVisibility(View.INVISIBLE);
        _videoContainer.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("deprecation")
    private void hideFullScreenVideo() {
        _contentView.setVisibility(View.VISIBLE);
        _videoContainer.setVisibility(View.INVISIBLE);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Notify the VideoWebChromeClient, and handle it ourselves if it doesn't handle it
        if (!_webChromeClient.onBackPressed()) {
            com.daltador.alive.ui.custom.web_video_client.VideoWebView childWebView = _webView;

            // When the chrome client did not take the key, one step of web history uses it if
            // there is one. Returning false leaves the key to the host.
            if (childWebView.canGoBack()) {
                childWebView.goBack();
                return true;
            }
            else {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setListener(IEventListener listener) {
        _listener = listener;
    }

    @Override
    public void setData(Object data) {
        if (data != null) {
            if (data instanceof FragmentBrowser.FragmentBrowserArgs)
                _args = (FragmentBrowser.FragmentBrowserArgs)data;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The web view resumes before the args check, so it resumes even when no args were set.
        _webView.onResume();

        FlurryService.logEvent("Show Browser");

        if (_args == null)
            return;

        // Load the web view.
        try{
            // The URL is loaded when the web view is new or the URL has changed; onPause only
            // pauses the page.
            if (_webView.getUrl() == null || !_args.getUrl().equals(_loadedUrl)) {
                _loadedUrl = _args.getUrl();
                _webView.loadUrl(_args.getUrl());
            }
        } catch(Exception ex) {
            // Any exception from the comparison or the load is logged under the URL, and the
            // header and back button are still configured.
            LogWriter.e(_args.getUrl(), ex);
        }

        _txtHeader.setText(_args.getHeaderText());

        // Configure the back button.
        if (_args.isShowBackButton()) {
            _btnBack.setVisibility(View.VISIBLE);
            _btnBack.setOnClickListener(this);
        } else {
            _btnBack.setVisibility(View.INVISIBLE);
            _btnBack.setOnClickListener(null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing the web view stops video playback while the fragment is not visible.
        _webView.onPause();
    }

    @Override
    public int getType() {
        return -1;
    }

    // endregion
}
