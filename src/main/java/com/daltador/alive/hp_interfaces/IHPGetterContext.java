/*
 * Supplies the local avatars location as a File.
 */
package com.daltador.alive.hp_interfaces;

import java.io.File;

public interface IHPGetterContext {
    File getAvatars();
}
