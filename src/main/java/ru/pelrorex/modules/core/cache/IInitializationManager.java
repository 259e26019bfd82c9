package ru.pelrorex.modules.core.cache;

import rx.subjects.PublishSubject;

/**
 * Сервис, который проверяет кэш как минимум категорий, запускает загрузку данных в случае обнаружения отсутствующего кэша.
 * по окончании загрузки данных событие {@link DataCachedEvent} отправляется через {@link #getDataCacheEventSubject()}
 */
public interface IInitializationManager {

    /**
     * Checks the categories cache and starts loading when it is missing. Completion is signalled
     * through the subject below.
     */
    void checkCategoriesAndUpdate();

    /**
     * A PublishSubject replays nothing, so subscribers must attach before the event fires or they
     * will miss it.
     */
    PublishSubject<DataCachedEvent> getDataCacheEventSubject();
}
