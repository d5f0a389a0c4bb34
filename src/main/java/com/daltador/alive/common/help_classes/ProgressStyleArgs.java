/*
 * Subclass of ControlSpriteAnimator.ProgressStyleArgs whose four-argument constructor forwards
 * frame ids, size and frame delay to the parent.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public class ProgressStyleArgs extends ControlSpriteAnimator.ProgressStyleArgs {
	public enum EProgressStyle {
		HP_ATOM_COLORED
	}

	public ProgressStyleArgs () {
	}

	public ProgressStyleArgs (Integer frameIdsId, Integer width, Integer height, Integer delayBetweenFrames) {
		super(frameIdsId, width, height, delayBetweenFrames);
	}

	public static ProgressStyleArgs createArgs (EProgressStyle style) {
		switch (style) {
			case HP_ATOM_COLORED:
				return null;
		}
		return null;
	}

	/**
	 * Shortcut that asks createArgs for HP_ATOM_COLORED, the only value EProgressStyle defines.
	 */
	public static ProgressStyleArgs createArgs () {
		return createArgs(EProgressStyle.HP_ATOM_COLORED);
	}

}
