/*
 * Loading task that hands its background result to a listener, treating a null result as failure
 * and any other value as success.
 */
package ru.pelrorex.common.task;

public abstract class BaseLoadingTask<P1, P2, P3> extends BaseAsyncTask<P1, P2, P3> {

    private final OnLoadingDoneListener<P3> mListener;

    public BaseLoadingTask(OnLoadingDoneListener<P3> listener) {
        mListener = listener;
    }

    @Override
    protected void onPostExecute(P3 result) {
        // With no listener the result is dropped; returning null from doInBackground is the only
        // path to onError.
        if (mListener != null) {
            if (result == null) {
                mListener.onError();
                return;
            }
            mListener.onSuccess(result);
        }
    }

    @Override
    protected abstract P3 doInBackground(P1... params);

    public static interface OnLoadingDoneListener<P3> {

        public void onSuccess(P3 result);

        public void onError();
    }
}
