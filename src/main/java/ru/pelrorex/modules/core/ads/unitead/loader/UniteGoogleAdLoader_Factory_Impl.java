/*
 * Exposes UniteGoogleAdLoader_Factory through the UniteGoogleAdLoader.Factory interface, so
 * callers supply only runtime values when creating Google loaders. The interface's create passes
 * its arguments straight to the delegate's get, which adds the AdsConfig. The static create wraps
 * a single adapter in an InstanceFactory, whose get keeps returning that one adapter.
 */
package ru.pelrorex.modules.core.ads.unitead.loader;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelrorex.modules.core.ads.banner.BannerAd;
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem;

public final class UniteGoogleAdLoader_Factory_Impl implements UniteGoogleAdLoader.Factory {

  private final UniteGoogleAdLoader_Factory delegateFactory;

  /**
   * The constructor is package-private, so classes outside this package get the adapter only
   * through the static create.
   */
  UniteGoogleAdLoader_Factory_Impl(UniteGoogleAdLoader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UniteGoogleAdLoader create(Context context, UniteAdNetworkLoader.RequestData requestData,
                                    Function1<? super BannerAd, Unit> onLoadingDone,
                                    Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                    Function0<Unit> onAdDismiss) {
    return delegateFactory.get(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss);
  }

  public static Provider<UniteGoogleAdLoader.Factory> create(
      UniteGoogleAdLoader_Factory delegateFactory) {
    return InstanceFactory.create(new UniteGoogleAdLoader_Factory_Impl(delegateFactory));
  }
}
