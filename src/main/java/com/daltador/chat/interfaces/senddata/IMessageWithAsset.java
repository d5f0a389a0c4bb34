package com.daltador.chat.interfaces.senddata;

import java.io.File;

public interface IMessageWithAsset{


    File getFile();

    /**
     * Переименовать файл текущего IMessageWithAsset
     * @param to - Полное имя "файла" от размещение файла, включая и само имя файла
     */
    void rename(String to);
}
