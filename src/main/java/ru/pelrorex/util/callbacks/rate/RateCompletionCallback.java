/*
 * Reports a rating outcome: an int rate on success, or an error without detail.
 */
package ru.pelrorex.util.callbacks.rate;

public interface RateCompletionCallback {

    void onSuccess( int rate );
    void onError();

}
