/*
 * Adapts UniteAdFoxAdLoader_Factory to the UniteAdFoxAdLoader.Factory interface, so callers create
 * AdFox loaders by passing only runtime values. create forwards its five arguments unchanged to
 * the delegate, which supplies the AdsConfig. The static create wraps one adapter in an
 * InstanceFactory, giving a Provider that returns that same adapter on every get.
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

public final class UniteAdFoxAdLoader_Factory_Impl implements UniteAdFoxAdLoader.Factory {
  private final UniteAdFoxAdLoader_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package must obtain the adapter
   * through the static create.
   */
  UniteAdFoxAdLoader_Factory_Impl(UniteAdFoxAdLoader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public  UniteAdFoxAdLoader create(Context context, UniteAdNetworkLoader.RequestData requestData,
                                    Function1<? super BannerAd, Unit> onLoadingDone,
                                    Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                    Function0<Unit> onAdDismiss) {
    return delegateFactory.get(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss);
  }

  public static Provider<UniteAdFoxAdLoader.Factory> create(
      UniteAdFoxAdLoader_Factory delegateFactory) {
    return InstanceFactory.create(new UniteAdFoxAdLoader_Factory_Impl(delegateFactory));
  }
}
