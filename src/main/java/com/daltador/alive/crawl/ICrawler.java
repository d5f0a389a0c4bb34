/*
 * Contract for a crawler that loads an IntentCrawler, runs, can be cancelled, reports to a
 * chainable listener and names its ECrawlType.
 */
package com.daltador.alive.crawl;

import com.daltador.alive.intents.IntentCrawler;

public interface ICrawler
{
  void loadData(IntentCrawler intent);
  void cancel();
  void run();
  ICrawler setListener(ICrawlerListener listener);
  boolean isRunning();
  void setPreview(boolean preview);
  void setAdvancedMode(boolean advanced);
  ECrawlType getType();
}
