/*
 * Callbacks for the tutorial overlay's Skip, Next and Done buttons.
 */
package com.daltador.alive.tooltips;

public interface IToolTipsButtonsClickListener {
	void onClickSkip();

	void onClickNext();

	void onClickDone();
}
