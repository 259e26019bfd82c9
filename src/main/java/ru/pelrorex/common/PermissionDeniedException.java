/*
 * Unchecked exception that records which permission was refused; the enum defines only calendar
 * access.
 */
package ru.pelrorex.common;

public class PermissionDeniedException extends RuntimeException {

    private Permission permission;

    public PermissionDeniedException(Permission permission) {
        this.permission = permission;
    }

    public enum Permission {
        CALENDAR
    }
}
