/*
 * Keeps one process-wide registry that maps integer stat keys to statistics builders. addBuilder
 * registers a builder through the singleton, and getStatistics finds the builder by key and hands
 * creation to it. A builder must be added before its key is requested.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.interfaces.IBuilderStatistics;
import com.daltador.alive.entities.interfaces.ICustomStatistics;

import java.util.HashMap;
import java.util.Map;

public class BuilderStatistics {
  private final Map<Integer, IBuilderStatistics> _builders = new HashMap<Integer, IBuilderStatistics>();

  private BuilderStatistics() {}

  /**
   * The holder class loads only on the first getInstance call, so the JVM's class initialization
   * creates the instance lazily and only once.
   */
  private static class LazyHolder {
    private static final BuilderStatistics _instance = new BuilderStatistics();
  }

  public static final BuilderStatistics getInstance() {
    return LazyHolder._instance;
  }

  public static void addBuilder(IBuilderStatistics builder) {
    getInstance().add(builder);
  }

  private void add(IBuilderStatistics builder) {
    try {
      _builders.put(builder.getStatKey(), builder);
    } catch (Exception e) {
      throw new IllegalArgumentException(
          "BuilderStatistics - StatKey already exists",
          e);
    }
  }

  public static ICustomStatistics getStatistics(int key, INotifier notifier, String parameters) {
    try {
      // For an unregistered key, get returns null; the resulting NullPointerException, like any
      // failure inside create, is rethrown wrapped in IllegalArgumentException.
      return getInstance()._builders.get(key).create(notifier, parameters);
    } catch (Exception e) {
      throw new IllegalArgumentException(
          "BuilderStatistics - Builder not found by StatKey",
          e);
    }
  }
}
