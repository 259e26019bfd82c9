/*
 * A stateless enum singleton acts as the factory. Every get() builds a new FavoritesManager.
 */
package ru.pelrorex.domain.manager;

import dagger.internal.Factory;

public enum FavoritesManager_Factory implements Factory<FavoritesManager> {
  INSTANCE;

  @Override
  public FavoritesManager get() {    
    return new FavoritesManager();  
  }

  public static Factory<FavoritesManager> create() {    
    return INSTANCE;  
  }
}
