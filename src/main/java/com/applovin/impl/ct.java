/*
 * Success callback for an asynchronous task, routed by the kind number given at construction; the
 * three Object slots carry that kind's collaborators and are cast only when used. Kind 3 receives
 * update info and either starts an update flow in the activity held in c, using the update type
 * stored on the AppUpdater in a, or logs the reported availability.
 */
package com.applovin.impl;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import app.util.Logger;

import playupdate.UpdateClient;
import playupdate.UpdateInfo;

import update.AppUpdater;

/**
 * Success listener whose action is picked by kind.
 */
public final class ct implements OnSuccessListener<Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public ct(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 3: {
                // Update info arrived: start the flow of the chosen type when the store offers it.
                AppUpdater state = (AppUpdater) a;
                UpdateClient client = (UpdateClient) b;
                UpdateInfo info = (UpdateInfo) result;
                // Both tests must pass; otherwise nothing starts and only the availability value
                // is logged.
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(state.updateType)) {
                    client.startUpdateFlowForResult(info, state.updateType, (Activity) c, 99007);
                } else {
                    Logger.debug("nf_google_play_core_lib", "no update, availability=", Logger.fromInt(info.updateAvailability()));
                }
                return;
            }
            default:
                Logger.warn("nf_google_play_core_lib", "unknown listener kind ", Logger.fromInt(kind));
        }
    }
}
