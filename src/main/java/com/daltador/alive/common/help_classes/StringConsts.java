/*
 * Returns "Live" for the LIVE build type; every other type takes the default branch.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.help_classes.config.EBuildType;

public class StringConsts {

	public static String getModeName(EBuildType mode) {
		String value;
		switch (mode) {
			case LIVE:
				value = "Live";
				break;
			default:
				value = "";
				break;
		}
		return value;
	}


}
