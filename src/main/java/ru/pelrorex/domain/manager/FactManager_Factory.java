/*
 * A single stateless enum instance serves as the factory. Each get() returns a new FactManager.
 */
package ru.pelrorex.domain.manager;

import dagger.internal.Factory;

public enum FactManager_Factory implements Factory<FactManager> {
  INSTANCE;

  @Override
  public FactManager get() {    
    return new FactManager();  
  }

  public static Factory<FactManager> create() {    
    return INSTANCE;  
  }
}
