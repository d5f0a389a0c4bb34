package com.daltador.alive.common.servers.central.remote_files;

import java.io.File;

/**
 * Интерфейс получения файла
 */
public interface IFileGetter {

    /**
     * Получить локальный файл
     */
    File getFile();
}
