/*
 * Empty marker interface; it declares no members, so implementing it only tags a type.
 */
package ru.pelrorex.modules.core.ui.util

interface RequestStubViewHolder
