/*
 * Receives plus and minus clicks for an item id, each paired with a completion callback.
 */
package ru.pelrorex.util.callbacks.rate;

public interface RateCallback {

    void onPlusClicked( long id, RateCompletionCallback completionCallback );
    void onMinusClicked( long id, RateCompletionCallback completionCallback );

}
