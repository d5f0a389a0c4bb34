/*
 * Callbacks a crawler fires when it starts and stops, and with parameter text and log text.
 */
package com.daltador.alive.crawl;

public interface ICrawlerListener
{
  void onStarted();
  void onStopped();
  void fetchParameters(String data);
  void fetchLogMessage(String data);
}
