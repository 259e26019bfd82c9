// Replacement for DBFlow 4's Transaction, written from the project's callers: an ITransaction
// bound to a database, run in one SQLite transaction either on the shared background queue
// (execute) or on the calling thread (executeSync), then reported to its success or error
// callback. Queued transactions run one at a time in the order they were executed. The callbacks
// run on the thread that ran the transaction, right after it: every caller only resumes a
// coroutine there.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class Transaction {

    public interface Success {
        void onSuccess(@NonNull Transaction transaction);
    }

    public interface Error {
        void onError(@NonNull Transaction transaction, @NonNull Throwable error);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    @Nullable private final Success successCallback;
    @Nullable private final Error errorCallback;
    @Nullable private Future<?> queued;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        successCallback = builder.successCallback;
        errorCallback = builder.errorCallback;
    }

    /** Queues the transaction on the background queue. */
    public synchronized void execute() {
        queued = QUEUE.submit(this::executeSync);
    }

    /** Drops the transaction from the queue if it has not started yet. */
    public synchronized void cancel() {
        if (queued != null) {
            queued.cancel(false);
        }
    }

    /** Runs the transaction now, on the calling thread, then its callback. */
    public void executeSync() {
        try {
            databaseDefinition.executeTransaction(transaction);
        } catch (Throwable error) {
            if (errorCallback != null) {
                errorCallback.onError(this, error);
                return;
            }
            if (Thread.currentThread().getName().equals("DBFlow Transaction Queue")) {
                Log.e("DBFlow", "Transaction failed", error);
                return;
            }
            if (error instanceof RuntimeException) throw (RuntimeException) error;
            if (error instanceof java.lang.Error) throw (java.lang.Error) error;
            throw new RuntimeException(error);
        }
        if (successCallback != null) {
            successCallback.onSuccess(this);
        }
    }

    public static final class Builder {
        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success successCallback;
        Error errorCallback;

        public Builder(@NonNull ITransaction transaction, @NonNull DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        @NonNull
        public Builder success(@Nullable Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        @NonNull
        public Builder error(@Nullable Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        @NonNull
        public Transaction build() {
            return new Transaction(this);
        }
    }
}
