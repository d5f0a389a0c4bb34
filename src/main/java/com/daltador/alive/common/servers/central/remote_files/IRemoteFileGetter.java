package com.daltador.alive.common.servers.central.remote_files;

/**
 * Интерфейс получения файла
 */
public interface IRemoteFileGetter extends IFileGetter {

    /**
     * Получить URL файла
     */
    String getUrl();

    /**
     * Выполнить какое-то действие после успешной загрузки
     */
    void onLoadComplete();
}
