/*
 * Invokes a reflected trackFree method on a held runtime object and reduces the outcome to a
 * success flag.
 */
package org.velmelio.hacks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VMRuntimeHack {
    private Object mRuntime = null;
    private Method mTrackFree = null;

    public boolean trackFree(long size)
    {
        if (mRuntime == null) {
            return false;
        }

        // Starts true, so a call whose result is not a Boolean (null for a void method) still
        // counts as success; any caught reflection error gives false.
        boolean result = true;
        try {
            Object ret = mTrackFree.invoke(mRuntime, size);

            if (ret instanceof Boolean) {
                result = (Boolean) ret;
            }
        } catch (IllegalArgumentException e) {
            result = false;
        } catch (IllegalAccessException e) {
            result = false;
        } catch (InvocationTargetException e) {
            result = false;
        }
        return result;
    }
}
