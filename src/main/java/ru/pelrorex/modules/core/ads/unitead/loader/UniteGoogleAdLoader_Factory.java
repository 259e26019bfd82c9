/*
 * Produces UniteGoogleAdLoader objects from caller-supplied values plus an injected AdsConfig. get
 * receives the Context, the request data, two loading callbacks typed for BannerAd and
 * UniteAdItem, and a dismiss callback. It then reads the config provider and hands all six values
 * to newInstance, which calls the constructor. It implements no Dagger interface and is reached
 * through UniteGoogleAdLoader_Factory_Impl.
 */
package ru.pelrorex.modules.core.ads.unitead.loader;

import android.content.Context;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelrorex.modules.core.ads.banner.BannerAd;
import ru.pelrorex.modules.core.ads.unitead.AdsConfig;
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem;

public final class UniteGoogleAdLoader_Factory  {

    private final Provider<AdsConfig> adsConfigProvider;

    public UniteGoogleAdLoader_Factory(Provider<AdsConfig> adsConfigProvider) {
        this.adsConfigProvider = adsConfigProvider;
    }

    public UniteGoogleAdLoader get(Context context, UniteAdNetworkLoader.RequestData requestData,
                                   Function1<? super BannerAd, Unit> onLoadingDone,
                                   Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                   Function0<Unit> onAdDismiss) {
        // The provider is queried on each call, and the config is appended after the runtime
        // arguments in the order newInstance declares.
        return newInstance(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss, adsConfigProvider.get());
    }

    public static UniteGoogleAdLoader_Factory create(Provider<AdsConfig> adsConfigProvider) {
        return new UniteGoogleAdLoader_Factory(adsConfigProvider);
    }

    public static UniteGoogleAdLoader newInstance(Context context, UniteAdNetworkLoader.RequestData requestData,
                                                  Function1<? super BannerAd, Unit> onLoadingDone,
                                                  Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                                  Function0<Unit> onAdDismiss, AdsConfig config) {
        return new UniteGoogleAdLoader(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss, config);
    }
}
