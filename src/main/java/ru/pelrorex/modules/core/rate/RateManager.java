/*
 * Sends a rating with a comment for a URL to the core API and returns the response as an
 * Observable; a response whose error field is not empty is turned into a RateException, and the
 * stream then goes through the shared RxUtils transformer.
 */
package ru.pelrorex.modules.core.rate;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.Rate;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils;
import ru.pelrorex.modules.utils.exceptions.RateException;

import rx.Observable;

public class RateManager {
    private CoreApi api;

    @Inject
    public RateManager(CoreApi api) {
        this.api = api;
    }

    public Observable<Rate> rate(String text, String url, int score) {
        Observable<Rate> single;
        // Only a score of exactly 1 goes to rateGood; every other value, such as 0, 2 or -1, goes
        // to rateBad.
        if (score == 1) {
            single = api.rateGood("json", url, text);
        } else {
            single = api.rateBad("json", url, text);
        }

        return single.map(rate -> {
                    if (!rate.getError().isEmpty()) {
                        throw new RateException(rate.getError());
                    }
                    return rate;
                }
        )
                .compose(RxUtils.applySchedulers());
    }
}
