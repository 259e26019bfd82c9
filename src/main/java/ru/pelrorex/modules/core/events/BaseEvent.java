/*
 * Generic event holding a typed value, an int token, a sticky flag and an optional Throwable, all
 * of them mutable. Success means only that no throwable is set, so an event with a null value and
 * no throwable still counts as a success.
 */
package ru.pelrorex.modules.core.events;

public class BaseEvent<T> {
    private int token;
    private boolean sticky;
    private T value;
    private Throwable throwable;

    public BaseEvent() {
    }

    public BaseEvent(T value) {
        this.value = value;
    }

    /**
     * Sets the value and returns this same instance, so it can be chained right after
     * construction.
     */
    public BaseEvent<T> withValue(T value) {
        this.value = value;
        return this;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean isSticky) {
        this.sticky = isSticky;
    }

    public T getValue() {
        return value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isError() {
        return getThrowable() != null;
    }

    public boolean isSuccess() {
        return !isError();
    }

}
