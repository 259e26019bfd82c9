/*
 * Dagger members injector that sets IndexFragment's two @Inject fields from providers.
 * injectMembers resolves each provider once per call and assigns categoriesManager before
 * personalStateManager. It must run before onCreate, which reads both fields.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.feed.extended.util.PersonalScreenStateManager;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<PersonalScreenStateManager> personalStateManagerProvider;

  public IndexFragment_MembersInjector(Provider<CategoriesManager> categoriesManagerProvider,
      Provider<PersonalScreenStateManager> personalStateManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.personalStateManagerProvider = personalStateManagerProvider;
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // Providers are resolved on each injection, so every injected fragment gets whatever the
    // provider yields at that moment.
    injectCategoriesManager(instance, categoriesManagerProvider.get());
    injectPersonalStateManager(instance, personalStateManagerProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, which is why this class sits in the
   * fragment's package; components may call them without a provider.
   */
  public static void injectCategoriesManager(IndexFragment instance, CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  public static void injectPersonalStateManager(IndexFragment instance,
      PersonalScreenStateManager personalStateManager) {
    instance.personalStateManager = personalStateManager;
  }
}
