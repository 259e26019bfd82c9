/*
 * Base AsyncTask whose start() runs the task on the shared thread pool where the platform supports
 * it.
 */
package ru.pelrorex.common.task;

import android.os.AsyncTask;
import android.os.Build;

public abstract class BaseAsyncTask<P1, P2, P3> extends AsyncTask<P1, P2, P3> {

    public void start(P1... params) {
        // From Honeycomb on, plain execute() runs tasks one at a time, so the pool executor is
        // picked there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            execute(params);
        } else {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }

    @Override
    protected abstract P3 doInBackground(P1... params);
}
