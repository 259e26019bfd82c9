// Stand-in for Oracle Responsys PushIO's PushIOManager (not served): the result-extras keys a push
// receiver sets to tell PushIO that it showed the notification itself. No PushIO reads them here.
package com.pushio.manager;

public final class PushIOManager {

    public static final String PUSH_STATUS = "PUSH_STATUS";
    public static final int PUSH_HANDLED_NOTIFICATION = 1;

    private PushIOManager() {
    }
}
