/*
 * Base for input controllers bound to a view and a chat object: lifecycle calls are posted to the
 * view's message queue, start at once and resume and pause after 200 ms, and subclasses implement
 * the delayed hooks. It tracks resumed and enabled flags and clears the HUD overlay on cancel.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.ViewUtil;

public abstract class ViewInputAbstractController<T> implements IViewInputController {

	private final View _view;
	private final T _chat;
	private boolean _isResumed;
	private boolean _isEnabled = true;

	ViewInputAbstractController(View view, T chat) {
		this._view = view;
		this._chat = chat;
	}

	public boolean isResumed() {
		return _isResumed;
	}

	protected T getChat() {
		return _chat;
	}

	protected View getView() {
		return _view;
	}

	protected Context getContext() {
		return getView().getContext();
	}

	public final void onStart(Bundle savedInstanceState) {
		_view.post(() -> onStartDelayed(savedInstanceState));
	}

	public final void onResume() {
		// The flag is set before the delay, so isResumed is already true while the hook is
		// pending.
		_isResumed = true;
		_view.postDelayed(this::onResumeDelayed, 200);
	}

	public final void onPause() {
		// A second pause with no resume in between returns here and posts no extra onPauseDelayed.
		if (!isResumed()) {
			return;
		}

		_isResumed = false;
		_view.postDelayed(this::onPauseDelayed, 200);
	}

	public boolean onCancel() {
		return clearHUD();
	}

	@Override
	public final void enable(boolean enabled) {
		// onEnabled runs only on a real change; the flag starts true, so a first enable(true) does
		// nothing.
		if (this._isEnabled == enabled)
			return;
		this._isEnabled = enabled;
		onEnabled(enabled);
	}

	protected abstract void onEnabled(boolean enabled);

	protected abstract void onStartDelayed(Bundle savedInstanceState);

	protected abstract void onResumeDelayed();

	protected abstract void onPauseDelayed();

	@Override
	public void resetFocus() {

	}

	public boolean isEnabled() {
		return this._isEnabled;
	}

	HudRootView getHUD() {
		return (HudRootView) ViewUtil.findViewById(getView(), R.id.viewHud);
	}

	/**
	 * Returns true only if the HUD had children; it then removes them and resets the background to
	 * transparent, and onCancel returns this result.
	 */
	boolean clearHUD() {
		boolean result = false;

		HudRootView hud = getHUD();
		if (hud.getChildCount() != 0) {
			hud.removeAllViews();
			hud.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
			result = true;
		}

		return result;
	}
}
