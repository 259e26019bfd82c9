/*
 * Builds TransfersSidebarRunner with an Analytics drawn from its provider: create() wraps the
 * provider in a factory, get() is the path the Factory_Impl uses, and newInstance() calls the
 * constructor directly.
 */
package ru.pelrorex.modules.match.transfers.runners.sidebar;

import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Assisted factory of TransfersSidebarRunner: the assisted values come from the caller, the rest from the graph.
 */
public final class TransfersSidebarRunner_Factory {
  private final Provider<Analytics> analyticsProvider;

  public TransfersSidebarRunner_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public TransfersSidebarRunner get() {
    // The provider is queried on each get(), so each runner receives whatever Analytics the
    // provider returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static TransfersSidebarRunner_Factory create(Provider<Analytics> analyticsProvider) {
    return new TransfersSidebarRunner_Factory(analyticsProvider);
  }

  public static TransfersSidebarRunner newInstance(Analytics analytics) {
    return new TransfersSidebarRunner(analytics);
  }
}
