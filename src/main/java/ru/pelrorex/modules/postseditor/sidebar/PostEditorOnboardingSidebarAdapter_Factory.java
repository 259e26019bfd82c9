/*
 * Builds PostEditorOnboardingSidebarAdapter. MainRouter, a NewPostRunner.Factory and
 * PostEditorOnboarding come from providers, while the SidebarItemConfig is passed to get. Unlike
 * the podcasts adapter factory, the config is the last constructor argument here.
 * PostEditorOnboardingSidebarAdapter_Factory_Impl calls get for every adapter.
 */
package ru.pelrorex.modules.postseditor.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.postseditor.other.PostEditorOnboarding;

/**
 * Dagger factory of PostEditorOnboardingSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PostEditorOnboardingSidebarAdapter_Factory {
  private final Provider<MainRouter> arg0Provider;

  // The adapter receives a NewPostRunner.Factory rather than a runner. With the bindings shown,
  // that factory is the single NewPostRunner_Factory_Impl instance.
  private final Provider<NewPostRunner.Factory> arg1Provider;

  private final Provider<PostEditorOnboarding> arg2Provider;

  public PostEditorOnboardingSidebarAdapter_Factory(Provider<MainRouter> arg0Provider, Provider<NewPostRunner.Factory> arg1Provider, Provider<PostEditorOnboarding> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  public PostEditorOnboardingSidebarAdapter get(SidebarItemConfig arg3) {
    // A value is drawn from each provider per call, and the caller's config is appended last.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3);
  }

  public static PostEditorOnboardingSidebarAdapter_Factory create(Provider<MainRouter> arg0Provider, Provider<NewPostRunner.Factory> arg1Provider, Provider<PostEditorOnboarding> arg2Provider) {
    return new PostEditorOnboardingSidebarAdapter_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  // The argument order must match the adapter constructor: router, runner factory, onboarding,
  // config.
  public static PostEditorOnboardingSidebarAdapter newInstance(MainRouter arg0, NewPostRunner.Factory arg1, PostEditorOnboarding arg2, SidebarItemConfig arg3) {
    return new PostEditorOnboardingSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
