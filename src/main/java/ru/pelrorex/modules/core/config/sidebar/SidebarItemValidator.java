/*
 * Checks a sidebar item config before use and throws IllegalStateException on the first problem it
 * finds. validate first rejects a null item or a zero id, then picks the per-type check from the
 * item's type. Each per-type check records at most one message, and checkMessage turns a non-empty
 * message into an exception that carries the item's toString summary. A type with no matching case
 * passes without further checks.
 */
package ru.pelrorex.modules.core.config.sidebar;

import ru.pelrorex.modules.utils.text.StringUtils;

class SidebarItemValidator {

    static void validate(SidebarItemConfig item) {
        if (item == null) throw new IllegalStateException("sidebar item == null");
        if (item.getId() == 0) throw new IllegalStateException("check sidebar id");

        // A null type makes this enum switch throw NullPointerException rather than
        // IllegalStateException.
        switch (item.getType()) {
            case STATIC:
                validateStatic(item);
                break;
            case DYNAMIC:
                validateDynamic(item);
                break;
        }
    }

    private static void validateStatic(SidebarItemConfig item) {
        final SidebarConfigInfo info = item.getInfo();
        String message = null;

        // The checks form an else-if chain, so only the first failure is reported: info first,
        // then icon, then text, then runner name.
        if (info == null) message = "info == null";
        else if (StringUtils.isEmpty(info.getIconName())) message = "icon is empty";
        else if (StringUtils.isEmpty(info.getTextName())) message = "text is empty";
        else if (StringUtils.isEmpty(item.getRunnerName())) message = "runnerClass is empty";

        checkMessage(item, message);
    }

    private static void validateDynamic(SidebarItemConfig item) {
        String message = null;

        if (item.getAdapterName() == null) message = "adapterClass == null";

        checkMessage(item, message);
    }

    private static void checkMessage(SidebarItemConfig item, String message) {
        // The summary is built on every call, even when there is no message and nothing is thrown.
        final String info = getSummary(item);
        if (!StringUtils.isEmpty(message)) {
            throw new IllegalStateException("error in static item " + info + " " + message);
        }
    }

    private static String getSummary(SidebarItemConfig item) {
        return item == null ? "null" : item.toString();
    }
}
