/*
 * Empty interface with no methods, usable only as a shared type.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

public interface IAdapter {
}
