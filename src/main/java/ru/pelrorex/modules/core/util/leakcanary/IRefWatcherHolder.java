/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package ru.pelrorex.modules.core.util.leakcanary;

public interface IRefWatcherHolder {
}
