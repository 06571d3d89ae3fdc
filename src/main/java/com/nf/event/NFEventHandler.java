/*
 * Wraps one subscriber: a target object plus a reflected method taking a single event argument, so
 * dispatch can call it later by reflection. Handlers compare equal when they hold the same Method
 * and the very same target instance, with a hash fixed at construction, so they can be kept in
 * hash-based collections and matched for removal. invalidate switches a handler off, after which
 * both dispatch methods refuse to run.
 */
package com.nf.event;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import app.util.Logger;

public class NFEventHandler {
    private int mHashCode;
    //订阅事件对应的方法
    private Method mMethod;
    //订阅的对象
    private Object mTarget;
    private boolean mValid;

    public NFEventHandler(Object target, String methodName) {
        mValid = true;
        // Bad arguments or a missing method are only logged, not thrown. The handler is then left
        // invalid, with mMethod null and mHashCode 0.
        try {
            if (target == null) {
                throw new NullPointerException("EventHandler target cannot be null.");
            } else if (methodName == null || methodName.isEmpty()) {
                throw new NullPointerException("EventHandler method cannot be null.");
            }

            Class<?> c = target.getClass();
            // getDeclaredMethod searches only the target's own class and needs the parameter to be
            // exactly NFEvent, so a method declared in a superclass or taking another type fails
            // here and leaves the handler invalid.
            mMethod = c.getDeclaredMethod(methodName, NFEvent.class);
            mTarget = target;
            mMethod.setAccessible(true);
            // For method hash 10 and target hash 5 this gives 31 * (31 + 10) + 5 = 1276; handlers
            // that are equal share both parts and so share this value.
            mHashCode = 31 * (31 + mMethod.hashCode()) + mTarget.hashCode();
        } catch (Exception e) {
            mValid = false;
            Logger.debug("NFEventHandler=" + e.getMessage());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        NFEventHandler other = (NFEventHandler) obj;

        // Targets are compared by reference, not equals, so two distinct subscriber objects that
        // are equal still get separate handlers.
        return Objects.equals(mMethod, other.mMethod) && mTarget == other.mTarget;
    }

    public Object getHandleEvent(Object event) {
        if (!mValid) {
            throw new IllegalStateException(toString() + " has been invalidated and can no longer handle events.");
        }

        try {
            return mMethod.invoke(mTarget, event);
        } catch (IllegalAccessException e) {
            // setAccessible(true) was called at construction, so an access failure is treated as
            // impossible.
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }

            // Exceptions from the subscriber other than Errors are swallowed, and the caller sees
            // null, just as for a method that returns nothing.
            return null;
        }
    }

    public void handleEvent(Object event) {
        try {
            // This IllegalStateException is not caught by the clauses below, so it reaches the
            // caller.
            if (!mValid) {
                throw new IllegalStateException(toString() + " has been invalidated and can no longer handle events.");
            }
            mMethod.invoke(mTarget, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            String message = "handleEvent error=" + e.getMessage() + "; event="
                    + event.toString() + ";Target=" + mTarget.toString() + ";Method=" + mMethod.toString();
            boolean enabled = Logger.debugEnabled;
            Log.e("nf_common_lib", message);
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
        }
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    public void invalidate() {
        mValid = false;
    }

    public boolean isValid() {
        return mValid;
    }

    @Override
    public String toString() {
        return "[EventHandler " + mMethod + "]";
    }
    public NFEventHandler(Object target, Method method) {
        mValid = true;
        try {
            if (target == null) {
                throw new NullPointerException("EventHandler target cannot be null.");
            } else if (method == null) {
                throw new NullPointerException("EventHandler method cannot be null.");
            }

            mTarget = target;
            mMethod = method;
            mMethod.setAccessible(true);
            mHashCode = 31 * (31 + mMethod.hashCode()) + mTarget.hashCode();
        } catch (Exception e) {
            mValid = false;
            Logger.debug("NFEventHandler=" + e.getMessage());
        }
    }

}
