/*
 * Installs the process-wide HTTP response cache and keeps the ProgramController passed to
 * configure; flushCache writes out whatever cache is installed.
 */
package com.daltador.alive.servers;

import android.net.http.HttpResponseCache;

import com.daltador.alive.ProgramController;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.io.IOException;

import javax.net.ssl.SSLContext;

public class WebClient {

  private static ProgramController _context;
  private static SSLContext _chatSSLContext;

  public static void configure(ProgramController context, File cacheDir) {
    _context = context;

    // Flushes any previously installed cache before the new one is installed.
    flushCache();
    try {
      // Only the name of cacheDir is used; the cache lives under the controller's own cache
      // directory.
      File httpCacheDir = new File(_context.getCacheDir(), cacheDir.getName());
      long httpCacheSize = 200 * 1024 * 1024; // 200 MiB
      HttpResponseCache.install(httpCacheDir, httpCacheSize);
    } catch (IOException e) {
      LogWriter.e("HTTP response cache installation failed:", e);
    }
  }

  public static void flushCache() {
    HttpResponseCache cache = HttpResponseCache.getInstalled();
    if (cache != null) {
      cache.flush();
    }
  }

  public static SSLContext getChatSSLContext() {
    return null;
  }
}
