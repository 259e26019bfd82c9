/*
 * Holds one menu resource handle, meant for MenuInflater.inflate; instantiation is blocked.
 */
package ru.pelrorex.modules.notifications;

public final class R$menu {
    public static final int menu_notifications = 2131689491;

    private R$menu() {
    }
}
