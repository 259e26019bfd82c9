/*
 * Dagger factory for IndexPageRepository. Each get() call makes a new repository through its
 * no-argument constructor, runs the stored members injector on it, and returns it. No instance is
 * reused between calls.
 */
package ru.pelrorex.modules.feed.extended.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IndexPageRepository_Factory implements Factory<IndexPageRepository> {
  private final MembersInjector<IndexPageRepository> indexPageRepositoryMembersInjector;
  
  public IndexPageRepository_Factory(MembersInjector<IndexPageRepository> indexPageRepositoryMembersInjector) {  
    // This check runs only when the JVM has assertions enabled. Otherwise a null injector is
    // stored without complaint.
    assert indexPageRepositoryMembersInjector != null;
    this.indexPageRepositoryMembersInjector = indexPageRepositoryMembersInjector;
  }

  @Override
  public IndexPageRepository get() {  
    return MembersInjectors.injectMembers(indexPageRepositoryMembersInjector, new IndexPageRepository());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<IndexPageRepository> create(MembersInjector<IndexPageRepository> indexPageRepositoryMembersInjector) {    
    return new IndexPageRepository_Factory(indexPageRepositoryMembersInjector);
  }
}
