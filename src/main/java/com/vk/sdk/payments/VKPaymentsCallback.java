/*
 * Abstract callback whose subclasses receive one boolean user state.
 */
package com.vk.sdk.payments;

public abstract class VKPaymentsCallback {
    public abstract void onUserState(boolean state);
}
