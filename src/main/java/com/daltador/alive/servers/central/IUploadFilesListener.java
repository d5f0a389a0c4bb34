/*
 * Callback receiving a batch of results, each pairing a local file with a string.
 */
package com.daltador.alive.servers.central;

import android.util.Pair;

import java.io.File;
import java.util.List;

public interface IUploadFilesListener {
    void onReceived(List<Pair<File,String>> files);
}
