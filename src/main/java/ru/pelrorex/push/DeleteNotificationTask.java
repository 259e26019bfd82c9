/*
 * Task that deletes the stored push message whose id matches the notification id given to
 * withParams, which must be called before run. Failures are logged and not rethrown.
 */
package ru.pelrorex.push;

import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.Debug;

public class DeleteNotificationTask implements ITask<Void> {

    private int notificationId;

    @Override
    public Void run(TaskContext taskContext) throws Exception {
        PushMessageHelper.delete(notificationId);

        return null;
    }

    /**
     * Returns this so the id can be set inline where the task is created and handed to an
     * executor.
     */
    public DeleteNotificationTask withParams(int notificationId) {
        this.notificationId = notificationId;

        return this;
    }

    @Override
    public void onSuccess(TaskContext taskContext, Void result) {
    }

    @Override
    public void onFailure(TaskContext taskContext, Throwable e) {
        // suppress exception
        Debug.e(e, "Exception: %s", e);
    }
}
