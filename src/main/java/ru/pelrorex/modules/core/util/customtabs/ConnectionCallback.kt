/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package ru.pelrorex.modules.core.util.customtabs

interface ConnectionCallback
