/*
 * Shapes a tooltip group can be drawn with, chosen through setTooltipViewType.
 */
package com.daltador.alive.tooltips;

public enum ETooltipViewType {
	CIRCLE, RECTANGLE, OVAL
}
