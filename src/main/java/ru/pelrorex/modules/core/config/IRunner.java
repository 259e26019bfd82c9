/*
 * Single entry point that performs an action through a router, using parameters passed in a
 * bundle.
 */
package ru.pelrorex.modules.core.config;

import android.os.Bundle;

public interface IRunner {

    void run(IRouter router, Bundle params);

}
