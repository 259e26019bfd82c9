/*
 * Event carrying one task outcome: the token of its execute call, a value or a throwable, and a
 * sticky flag.
 */
package ru.pelrorex.core.task;

public class TaskResult<T> {

    private int token;
    private Throwable throwable;
    private T value;
    private boolean sticky;

    public void setToken(int token) {
        this.token = token;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Only the throwable decides this, so a success with a null value, as SendMailTask posts, is
     * not an error.
     */
    public boolean isError() {
        return throwable != null;
    }
}
