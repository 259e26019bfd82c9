/*
 * Task that removes a shown notification through the system notification service, using a context
 * supplied by injection and an id set by withParams; errors from the cancel are ignored.
 */
package ru.pelrorex.push;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class HideNotificationTask implements ITask<Void> {

    private int id;

    private final Context context;

    @Inject
    public HideNotificationTask(Context context) {
        this.context = context;
    }

    @Override
    public Void run(TaskContext taskContext) throws Exception {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);

        return null;
    }

    /**
     * Returns this for chaining; if it is never called, the id stays 0 and run cancels
     * notification 0.
     */
    public HideNotificationTask withParams(int id) {
        this.id = id;

        return this;
    }

    @Override
    public void onSuccess(TaskContext taskContext, Void result) {
    }

    @Override
    public void onFailure(TaskContext taskContext, Throwable e) {
    }
}
