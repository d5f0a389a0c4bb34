/*
 * A standalone phrasebook screen that hosts `ControllerChatInputPhraseBook` in its content panel.
 * The parent callback supplies the phrasebook input context, and this fragment acts as the
 * controller's keyboard holder and listener. Keyboard detector events and the resume/pause
 * lifecycle are passed to the controller, and the back key goes to the controller first. Phrases
 * the controller sends, and close taps, go to the parent through `IFragmentPhrasebookCallback`; a
 * download request opens the settings activity.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.TableListEntry;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.controllers.ControllerChatInputPhraseBook;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;

import java.util.List;

public class FragmentPhrasebooks extends HPFragment implements IFragmentBase, ControlKeyboardDetector.IControlKeyboardDetectorListener, IKeyboardHolder, View.OnClickListener, ControllerChatInputPhraseBook.IChatInputPhraseBookListener {
    //Control
    private TextView _txtHeader;
    private FrameLayout _pnlContent;
    private View _btnClose;
    private HudRootView _hudView;
    private ControlKeyboardDetector _keyboardDetector;

    //Controllers
    private ControllerChatInputPhraseBook _controllerPhraseBook;
    private IMomentInputContext _pbContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with the container's context, so this needs a non-null container.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_phrasebooks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `loadControls` must run first because `initControls` uses the views it looks up.
        loadControls(view);
        initControls(view);
    }

    private void loadControls(View view) {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _btnClose = view.findViewById(R.id.btnClose);
        _pnlContent = view.findViewById(R.id.pnlContent);
        _hudView = view.findViewById(R.id.pnlHudRoot);
        _keyboardDetector = view.findViewById(R.id.keyboardDetector);
    }

    private void initControls(View view) {
        _txtHeader.setText(ContextHelper.getString(R.string.phrase_books));

        // The parent callback is used here without a null check, so the fragment must already be
        // attached to a parent implementing `IFragmentPhrasebookCallback`. Passing `this` makes
        // the fragment the controller's keyboard holder.
        _controllerPhraseBook = new ControllerChatInputPhraseBook(view.getContext(), getParentCallback().inputContext().inputPhrasebook(), _hudView, this, false, true);
        _controllerPhraseBook.setListener(this);
        View pbView = _controllerPhraseBook.getView();
        pbView.setVisibility(View.VISIBLE);
        // The controller's view fills the whole content panel.
        _pnlContent.addView(pbView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        //KeyboardDetector
        _keyboardDetector.addKeyboardStateChangedListener(this);

        _btnClose.setOnClickListener(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);

        // Resumes keyboard tracking before telling the controller it is shown, with a null
        // argument.
        _keyboardDetector.resume();
        _controllerPhraseBook.onShow(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing stops any audio on the current environment, suspends keyboard tracking and tells
        // the controller it is hidden; `onResumeWithAccount` undoes the last two.
        AudioService.stop(getEnvironment());
        _keyboardDetector.pause();
        _controllerPhraseBook.onHide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed only when the controller handles it itself; otherwise false
                // lets the host treat it as a normal back.
                if (_controllerPhraseBook.onClickBack()) {
                    return true;
                }
            }

        return false;
    }

    @Override
    public void onKeyboardHide() {
        _controllerPhraseBook.onKeyboardHide();
    }

    @Override
    public void onKeyboardShow() {
        _controllerPhraseBook.onKeyboardShow();
    }

    /**
     * Height changes are ignored, as are the `sendEvent` and `startShowPhrases` callbacks below.
     */
    @Override
    public void onKeyboardHeightChanged(int height) {
    }

    @Override
    public void sendEvent(int eventCode) {

    }

    @Override
    public void startShowPhrases(boolean show) {

    }

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        return _keyboardDetector.getCurrentKeyboardState();
    }

    @Override
    public void showKeyboard() {
        _keyboardDetector.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        _keyboardDetector.hideKeyboard();
    }

    @Override
    public int getKeyboardHeight() {
        return _keyboardDetector.getKeyboardHeight();
    }

    @Override
    public void addKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        _keyboardDetector.addKeyboardStateChangedListener(listener);
    }

    @Override
    public void removeKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        _keyboardDetector.removeKeyboardStateChangedListener(listener);
    }

    @Override
    public int getType() {
        // Always reports type 0.
        return 0;
    }

    @Override
    public IFragmentPhrasebookCallback getParentCallback() {
        // Narrows the base parent callback to the phrasebook callback type; a null parent stays
        // null.
        return (IFragmentPhrasebookCallback) super.getParentCallback();
    }

    //-------------------------------------------------------------------------------------
    // View.OnClickListener
    //-------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        IFragmentPhrasebookCallback parent = getParentCallback();
        // Taps are ignored when no parent is attached.
        if (parent == null) {
            return;
        }

        if (view.getId() == R.id.btnClose) {
            parent.onCloseFragment(this);
        }
    }

    //-------------------------------------------------------------------------------------
    // ControllerChatInputPhraseBook.IChatInputPhraseBookListener
    //-------------------------------------------------------------------------------------

    @Override
    public boolean checkShowToolTipsPhrasebook(View view, List<TableListEntry> list) {
        // Tooltips for the phrase list are never shown on this screen.
        return false;
    }

    @Override
    public void sendData(SendDataPhrasebook data) {
        // A phrase chosen in the controller is passed to the parent as the completed record;
        // nothing happens without a parent.
        IFragmentPhrasebookCallback parent = getParentCallback();
        if (parent == null) {
            return;
        }

        parent.onCompleteRecord(data);
    }

    @Override
    public void downloadPhraseBooks() {
        // Opens the settings screen for loading phrasebooks only while the fragment is attached to
        // an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent i = ActivitySettings.createOpenLoadPhraseBooksIntent(activity);
            startActivity(i);
        }
    }

    //-------------------------------------------------------------------------------------
    // Element classes
    //-------------------------------------------------------------------------------------
    public interface IFragmentPhrasebookCallback {
        IMomentInputContext inputContext();
        void onCompleteRecord(SendDataPhrasebook result);
        void onCloseFragment(FragmentTabsBase fragment);
    }
}
