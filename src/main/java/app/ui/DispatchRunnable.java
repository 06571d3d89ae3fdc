/*
 * Runs one of many deferred actions against a single stored target object, chosen by an integer
 * code fixed at construction, so that one Runnable class can be posted to handlers or executors
 * for unrelated jobs. Each branch casts the target to the type it expects and then delegates to
 * it. A code paired with a target of the wrong type therefore fails with ClassCastException only
 * when run() executes. Codes 1, 9, 21 and 22 carry their own logic: recreating an activity,
 * assembling app start metrics, clearing a native banner and handling a consent load timeout.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.a9_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.q9;
import com.inmobi.media.rb_2;
import com.inmobi.media.ub_2;
import com.inmobi.media.v9_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.nf.applovin.ad.AdNative;
import com.nf.applovin.ad.AdNativeBanner;
import com.nf.notification.NFNotification;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;

import app.callback.AdEventCallback;
import app.util.PrefsStore;
import app.util.Logger;
import compat.ActivityRestarter;
import compat.AttachTokenRunnable;
import compat.UnregisterCallbacksRunnable;
import consent.ConsentManager;
import delayed.DelayedAction;
import metrics.ProcessState;
import metrics.StartupMetric;
import app.locator.ServiceLocator;
import sync.SyncManager;
import tasks.TaskRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 through 28 have their own cases, and any other value,
     * negative included, reaches the default branch.
     */
    public final int type;
    /**
     * Object handed to the chosen branch; its type is never checked up front, only cast inside
     * run().
     */
    public final Object target;

    public DispatchRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Reached for every code without its own case, so an unexpected code still casts the
            // target to this one type.
            default: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2)this.target);
                return;
            }
            case 28: {
                io.bidmachine.g_2.a((io.bidmachine.g_2)this.target);
                return;
            }
            case 27: {
                com.vungle.ads.internal.presenter.f.f((com.vungle.ads.internal.presenter.f)this.target);
                return;
            }
            case 26: {
                ((IUnityAdsInitializationListener)this.target).onInitializationComplete();
                return;
            }
            case 25: {
                ScarBannerContainer.a((ScarBannerContainer)this.target);
                return;
            }
            case 24: {
                ShowOperationState.c((ShowOperationState)this.target);
                return;
            }
            case 23: {
                LoadOperationState.a((LoadOperationState)this.target);
                return;
            }
            case 22: {
                final ConsentManager consentManager = (ConsentManager)this.target;
                // The timeout acts only while loading is still in progress, so a timer that fires
                // after loading finished has no effect.
                if (consentManager.loading) {
                    Logger.debug("nf_google_cmp_lib", "CMP load time out");
                    PrefsStore.putString("cmp_pop_show", "time_out");
                    if (ServiceLocator.getInstance() != null) {
                        ServiceLocator.getInstance().onConsentTimeout();
                    }
                    NFNotification.PushDataList("CommonCMP", "CMPPolicy");
                    // Records flow type 1 for the timed-out path before the callback is notified.
                    consentManager.flowType = 1;
                    final AdEventCallback callback = consentManager.callback;
                    if (callback != null) {
                        callback.onCallBack(1, null);
                        // Cleared after the call, so this runnable cannot deliver the same
                        // callback a second time.
                        consentManager.callback = null;
                    }
                }
                return;
            }
            case 21: {
                final AdNativeBanner adNativeBanner = (AdNativeBanner)this.target;
                // getClass() throws NullPointerException on a null target here, before the try
                // block that would otherwise catch it.
                adNativeBanner.getClass();
                try {
                    if (adNativeBanner.bannerContainer != null) {
                        adNativeBanner.bannerContainer.removeAllViews();
                        // Gone, so the emptied container also takes no layout space.
                        adNativeBanner.bannerContainer.setVisibility(View.GONE);
                    }
                }
                catch (Exception ex) {
                    // Failures while emptying the container are logged rather than propagated to
                    // the thread running this runnable.
                    Logger.error("nf_max_lib", ex);
                }
                return;
            }
            case 20: {
                ((AdNative)this.target).bannerContainer.requestLayout();
                return;
            }
            case 19: {
                DelayedAction.trigger((DelayedAction)this.target);
                return;
            }
            case 18: {
                TestSuiteActivity.d((TestSuiteActivity)this.target);
                return;
            }
            case 17: {
                com.ironsource.lifecycle.b_2.d((com.ironsource.lifecycle.b_2)this.target);
                return;
            }
            case 16: {
                v9_2.a((v9_2)this.target);
                return;
            }
            case 15: {
                ub_2.a((ub_2)this.target);
                return;
            }
            case 14: {
                rb_2.c((rb_2)this.target);
                return;
            }
            case 13: {
                q9.D((q9)this.target);
                return;
            }
            case 12: {
                n6_2.a((n6_2)this.target);
                return;
            }
            case 11: {
                com.inmobi.media.c1_2.c((String)this.target);
                return;
            }
            case 10: {
                a9_2.b((WeakReference)this.target);
                return;
            }
            case 9: {
                final AppStartTrace appStartTrace = (AppStartTrace)this.target;
                appStartTrace.getClass();
                // Durations are differences between the c fields of two Timer objects, and start
                // times come from the b field of a phase's first timer; for example, c values of
                // 100 and 350 give a duration of 250.
                final StartupMetric.Builder metric = StartupMetric.newBuilder();
                metric.setName("_as");
                metric.setStartTime(appStartTrace.g().b);
                final Timer start = appStartTrace.g();
                final Timer end = appStartTrace.n;
                start.getClass();
                metric.setDuration(end.c - start.c);
                // Capacity three matches the most children ever added: one always, and two more
                // when m is set.
                final ArrayList<StartupMetric> list = new ArrayList<>(3);
                final StartupMetric.Builder uiMetric = StartupMetric.newBuilder();
                uiMetric.setName("_astui");
                uiMetric.setStartTime(appStartTrace.g().b);
                final Timer uiStart = appStartTrace.g();
                final Timer uiEnd = appStartTrace.l;
                uiStart.getClass();
                uiMetric.setDuration(uiEnd.c - uiStart.c);
                list.add(uiMetric.build());
                // Without m, only the _astui child exists; otherwise _astfd spans from l to m and
                // _asti spans from m to n.
                if (appStartTrace.m != null) {
                    final StartupMetric.Builder drawMetric = StartupMetric.newBuilder();
                    drawMetric.setName("_astfd");
                    drawMetric.setStartTime(appStartTrace.l.b);
                    final Timer drawStart = appStartTrace.l;
                    final Timer drawEnd = appStartTrace.m;
                    drawStart.getClass();
                    drawMetric.setDuration(drawEnd.c - drawStart.c);
                    list.add(drawMetric.build());
                    final StartupMetric.Builder initMetric = StartupMetric.newBuilder();
                    initMetric.setName("_asti");
                    initMetric.setStartTime(appStartTrace.m.b);
                    final Timer initStart = appStartTrace.m;
                    final Timer initEnd = appStartTrace.n;
                    initStart.getClass();
                    initMetric.setDuration(initEnd.c - initStart.c);
                    list.add(initMetric.build());
                }
                // Children and sessions must be attached before build(), since the built metric is
                // what gets handed on with FOREGROUND_BACKGROUND.
                metric.addChildren(list);
                metric.addSessions(appStartTrace.t.c());
                appStartTrace.c.c(metric.build(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            case 8: {
                ((SyncManager)this.target).refresh(false);
                return;
            }
            case 7: {
                ((TaskRunner.Task)this.target).execute();
                return;
            }
            case 6: {
                ((com.google.android.exoplayer2.b0_2)this.target).c();
                return;
            }
            case 5: {
                MaxAdPlacer.b((MaxAdPlacer)this.target);
                return;
            }
            case 4: {
                com.applovin.impl.sdk.k_2.a((com.applovin.impl.sdk.k_2)this.target);
                return;
            }
            case 3: {
                com.applovin.exoplayer2.ui.d_2.u((com.applovin.exoplayer2.ui.d_2)this.target);
                return;
            }
            case 2: {
                ((androidx.emoji2.text.l_2.b_2)this.target).c();
                return;
            }
            case 1: {
                final Activity activity = (Activity)this.target;
                // A finishing activity is left alone, so no restart is attempted while it is being
                // torn down.
                if (activity.isFinishing()) {
                    return;
                }
                final int sdkInt = Build.VERSION.SDK_INT;
                boolean recreated;
                // From API 28, recreate() is used directly with no reflection.
                if (sdkInt >= 28) {
                    activity.recreate();
                    recreated = true;
                }
                else {
                    // On API 26/27 the activity is relaunched through reflection; any failure falls back to a plain recreate.
                    final boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    final Method relaunchMethod = ActivityRestarter.relaunchMethod;
                    recreated = false;
                    // Reflection is tried only if the relaunch method was found where it is needed
                    // and at least one of the two stop methods was found; otherwise recreated
                    // stays false and the plain fallback below runs.
                    if ((!needsRelaunch || relaunchMethod != null)
                            && (ActivityRestarter.legacyStopMethod != null || ActivityRestarter.stopMethod != null)) {
                        try {
                            final Object token = ActivityRestarter.tokenField.get(activity);
                            // A null token or main thread also leaves recreated false, which falls
                            // through to the plain recreate.
                            if (token != null) {
                                final Object mainThread = ActivityRestarter.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    final Application application = activity.getApplication();
                                    // The callbacks are registered and given the token through a
                                    // runnable posted on the main handler before the restart call,
                                    // so they are in place for the lifecycle events it produces.
                                    final ActivityRestarter.RecreateCallbacks callbacks = new ActivityRestarter.RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    final Handler handler = ActivityRestarter.mainHandler;
                                    handler.post(new AttachTokenRunnable(callbacks, token));
                                    try {
                                        if (needsRelaunch) {
                                            // Nine arguments in the order the reflected method
                                            // takes them: the token first, followed by fixed null,
                                            // zero and false values.
                                            final Object[] array = new Object[9];
                                            array[0] = token;
                                            array[1] = null;
                                            array[2] = null;
                                            array[3] = 0;
                                            final Boolean falseValue = Boolean.FALSE;
                                            array[4] = falseValue;
                                            array[5] = null;
                                            array[6] = null;
                                            array[7] = falseValue;
                                            array[8] = falseValue;
                                            relaunchMethod.invoke(mainThread, array);
                                        }
                                        else {
                                            activity.recreate();
                                        }
                                    }
                                    finally {
                                        // Unregistering is posted in finally, so the callbacks are
                                        // removed whether the restart call succeeds or throws.
                                        handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                                    }
                                    recreated = true;
                                }
                            }
                        }
                        catch (Throwable t) {
                            recreated = false;
                        }
                    }
                }
                // Final fallback for every path above that did not restart the activity.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            }
            case 0: {
                ((Toolbar)this.target).k();
                return;
            }
        }
    }
}
