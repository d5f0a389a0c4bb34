/*
 * Three-valued follow state: No, Yes or Busy.
 */
package com.daltador.moment;

public enum EFollowState {
	No,

	Yes,

	Busy;
}
