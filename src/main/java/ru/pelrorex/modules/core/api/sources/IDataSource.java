/*
 * Contract for reactive data sources queried by a Params object: list reads, single-item reads,
 * listing of cached params, and item updates.
 */
package ru.pelrorex.modules.core.api.sources;

import java.util.List;

import ru.pelrorex.modules.core.api.sources.params.Params;

import rx.Observable;

public interface IDataSource<T, P extends Params> {
    Observable<List<T>> getList(P params, boolean pullToRefresh);
    Observable<T> getItem(P params, boolean pullToRefresh);
    Observable<List<P>> getAllCachedDataParams(P params);
    void update(T item, P params);
}
