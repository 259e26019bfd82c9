/*
 * Adapts UniteAdLoader_Factory to the UniteAdLoader.Factory interface by forwarding each create
 * call, with its Context, AppLink and parameter map, to the delegate's get.
 */
package ru.pelrorex.modules.ads.framework.unite;

import android.content.Context;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLink;

public final class UniteAdLoader_Factory_Impl implements UniteAdLoader.Factory {
  private final UniteAdLoader_Factory delegateFactory;

  UniteAdLoader_Factory_Impl(UniteAdLoader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UniteAdLoader create(Context context, AppLink appLink, Map<String, ?> params) {
    // The delegate resolves the injected dependencies anew on each call.
    return delegateFactory.get(context, appLink, params);
  }

  public static Provider<UniteAdLoader.Factory> create(UniteAdLoader_Factory delegateFactory) {
    // InstanceFactory holds one adapter, so every get on the returned provider yields that same
    // adapter object.
    return InstanceFactory.create(new UniteAdLoader_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UniteAdLoader.Factory> createFactoryProvider(UniteAdLoader_Factory delegateFactory) {
    // Same as create, but typed as dagger.internal.Provider for callers that need that type.
    return InstanceFactory.create(new UniteAdLoader_Factory_Impl(delegateFactory));
  }
}
