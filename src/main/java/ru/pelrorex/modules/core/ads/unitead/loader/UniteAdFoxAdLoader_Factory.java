/*
 * Produces UniteAdFoxAdLoader objects that mix runtime arguments with one injected value. get
 * takes the Context, the request data and three Kotlin callbacks from the caller, adds the
 * AdsConfig read from its provider, and passes all six to newInstance, which calls the
 * constructor. The class implements no Dagger interface; UniteAdFoxAdLoader_Factory_Impl wraps it
 * to expose the loader's Factory interface.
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

public final class UniteAdFoxAdLoader_Factory  {
    private final Provider<AdsConfig> adsConfigProvider;

    public UniteAdFoxAdLoader_Factory(Provider<AdsConfig> adsConfigProvider) {
        this.adsConfigProvider = adsConfigProvider;
    }

    public UniteAdFoxAdLoader get(Context context, UniteAdNetworkLoader.RequestData requestData,
                                  Function1<? super BannerAd, Unit> onLoadingDone,
                                  Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                  Function0<Unit> onAdDismiss) {
        // The config goes last, after the caller's values, to match newInstance and the
        // constructor. The provider is read on every call.
        return newInstance(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss, adsConfigProvider.get());
    }

    public static UniteAdFoxAdLoader_Factory create(Provider<AdsConfig> adsConfigProvider) {
        return new UniteAdFoxAdLoader_Factory(adsConfigProvider);
    }

    public static UniteAdFoxAdLoader newInstance(Context context, UniteAdNetworkLoader.RequestData requestData,
                                                 Function1<? super BannerAd, Unit> onLoadingDone,
                                                 Function1<? super UniteAdItem, Unit> onLoadingDone2,
                                                 Function0<Unit> onAdDismiss, AdsConfig adsConfig) {
        return new UniteAdFoxAdLoader(context, requestData, onLoadingDone, onLoadingDone2, onAdDismiss, adsConfig);
    }
}
