/*
 * Adapts PostEditorOnboardingSidebarAdapter_Factory to the
 * PostEditorOnboardingSidebarAdapter.Factory type. Its method is named create, and it forwards the
 * config to the delegate's get.
 */
package ru.pelrorex.modules.postseditor.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class PostEditorOnboardingSidebarAdapter_Factory_Impl extends PostEditorOnboardingSidebarAdapter.Factory {
  private final PostEditorOnboardingSidebarAdapter_Factory delegateFactory;

  PostEditorOnboardingSidebarAdapter_Factory_Impl(PostEditorOnboardingSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostEditorOnboardingSidebarAdapter create(SidebarItemConfig arg0) {
    // This instance create takes a SidebarItemConfig. The static create below takes the delegate
    // factory, so the two differ only by parameter type.
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps one new instance in InstanceFactory, so every request for the Factory gets that same
   * object.
   */
  public static Provider<PostEditorOnboardingSidebarAdapter.Factory> create(PostEditorOnboardingSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PostEditorOnboardingSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Same single wrapped instance, returned as Dagger's own Provider type.
   */
  public static dagger.internal.Provider<PostEditorOnboardingSidebarAdapter.Factory> createFactoryProvider(
      PostEditorOnboardingSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PostEditorOnboardingSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
