/*
 * Holds a public slot for a provider of the package-private FavoriteMatchesSubtask.
 */
package ru.pelrorex.task.center;

import javax.inject.Provider;

public final class DaggerAppComponent_PackageProxy {
  public Provider<FavoriteMatchesSubtask> favoriteMatchesSubtaskProvider;
}
