/*
 * Loads optional adapter classes by reflection, so a module that is absent gives null instead of
 * an error. load() builds and initialises one adapter, and findStaticMethod() finds a single
 * static entry point for the caller to invoke.
 */
package com.nf.adapter;

import android.app.Activity;

import java.lang.reflect.Method;

import app.util.Logger;

/**
 * Loads optional adapter modules by class name.
 */
public final class AdapterLoader {

    /**
     * Loads className, calls its static no-arg factory method and then Init(activity) on the
     * adapter it returns. Returns null when the class or factory is absent or the result is not an
     * adapter.
     */
    public static BaseAdapter load(Activity activity, String className, String factoryMethod) {
        try {
            Class<?> clazz = Class.forName(className);
            Method factory = clazz.getMethod(factoryMethod);
            // A null receiver works only because the factory is static; an instance method throws
            // here and falls into the general catch.
            Object created = factory.invoke(null);
            if (!(created instanceof BaseAdapter)) {
                return null;
            }
            BaseAdapter adapter = (BaseAdapter) created;
            // Init runs only after the type check, so an object of another type is never
            // initialised.
            adapter.Init(activity);
            return adapter;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Logger.debug("nf_common_lib", "AdapterLoader not found ", className);
            return null;
        } catch (Exception e) {
            Logger.error("nf_common_lib", e);
            return null;
        }
    }

    /** The public static method of className with these parameters, or null when there is none. */
    public static Method findStaticMethod(String className, String method, Class<?>... params) {
        try {
            return Class.forName(className).getMethod(method, params);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Logger.debug("nf_common_lib", "AdapterLoader method not found ", className, ".", method);
            return null;
        }
    }
}
