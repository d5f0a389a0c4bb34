/*
 * Deletes the direct children of a directory, either on the calling thread or on a new background
 * thread. Subdirectories are removed only if they are already empty, because File.delete fails on
 * a non-empty directory, and every error is ignored.
 */
package com.daltador.alive.common.help_classes;

import java.io.File;

public class DirHelper {

	//	region Public methods

	public static void clearDirectoryAsync(String dirP) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				clearDirectory(dirP);
			}
		}.start();
	}

	public static void clearDirectory(String dirP) {
		try {
			File dir = new File(dirP);
			String[] children = dir.list();
			if (children != null) {
				for (String child : children) {
					File fileToDelete = new File(dirP, child);
					fileToDelete.delete();
				}
			}
		} catch (Exception ignored) {
		}
	}

	//endregion
}
