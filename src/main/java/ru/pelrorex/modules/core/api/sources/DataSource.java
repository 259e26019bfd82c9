/*
 * Default IDataSource in which every read emits nothing and completes at once, and update does
 * nothing. Subclasses override only the operations they support.
 */
package ru.pelrorex.modules.core.api.sources;

import java.util.List;

import ru.pelrorex.modules.core.api.sources.params.Params;

import rx.Observable;

public class DataSource<T, P extends Params> implements IDataSource<T, P> {
    @Override
    public Observable<List<T>> getList(P params, boolean pullToRefresh) {
        return Observable.empty();
    }

    @Override
    public Observable<T> getItem(P params, boolean pullToRefresh) {
        return Observable.empty();
    }

    @Override
    public Observable<List<P>> getAllCachedDataParams(P params) {
        return Observable.empty();
    }

    /**
     * Writes are ignored unless a subclass overrides this method.
     */
    @Override
    public void update(T item, P params) {
    }
}
