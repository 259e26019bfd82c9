package ru.pelrorex.modules.ads.di

import dagger.MapKey

import ru.pelrorex.modules.ads.framework.custom.CustomAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

/**
 * The key of a network's loader or fetcher factory in the maps that FullscreenAdLoader,
 * BannerAdLoader and AdFetcherFactory pick from by the configured network: a module binds each
 * one @IntoMap under its network.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class AdNetworkKey(val value: AdNetwork)

/**
 * The key of a custom ad's fetcher factory in the map that AdFetcherFactory picks from by the
 * request's template: a module binds each one @IntoMap under its template.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomAdTemplateKey(val value: CustomAdTemplate)
