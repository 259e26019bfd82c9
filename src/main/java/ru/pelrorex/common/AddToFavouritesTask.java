/*
 * Adds one item to a provider in the background and reports the start and end of that work to an
 * optional listener.
 */
package ru.pelrorex.common;

import ru.pelrorex.common.cache.BaseProvider;
import ru.pelrorex.common.task.BaseAsyncTask;

public class AddToFavouritesTask extends BaseAsyncTask<Void, Void, Void> {
    private final BaseProvider provider;
    private final Object data;
    private final OnDoneListener listener;

    public AddToFavouritesTask(BaseProvider provider, Object data, OnDoneListener listener) {
        this.provider = provider;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // The listener is optional; a null listener skips both callbacks.
        if(listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Performs the actual insert between the onStart and onComplete callbacks.
        provider.addItem(data);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if(listener != null) {
            listener.onComplete();
        }
    }

    public interface OnDoneListener {
        public void onStart();
        public void onComplete();
    }
}
