/*
 * Carries a deferred two-argument call into one of 30 static methods, chosen by an integer kind,
 * so one Runnable class can be queued for all of them. The constructor only stores the kind and
 * both values, and nothing happens until run. At that point run casts the two values to the types
 * that kind expects and forwards them in their stored order.
 */
package app.tasks;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.media.k2_2;
import com.inmobi.media.l5_2;
import com.inmobi.media.m2_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.n7_2;
import com.inmobi.media.n9_2;
import com.inmobi.media.o9_2;
import com.inmobi.media.q2_2;
import com.inmobi.media.r6_2;
import com.inmobi.media.t9_2;
import com.inmobi.media.w3_2;
import com.inmobi.media.x9_2;
import com.ironsource.co;
import com.ironsource.di;
import com.ironsource.eo;
import com.ironsource.hi;
import com.ironsource.ii;
import com.ironsource.io_2;
import com.ironsource.jr;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mi;
import com.ironsource.po$b;
import com.ironsource.q6_2;
import com.ironsource.qi;
import com.ironsource.qo;
import com.ironsource.qo$a;
import com.ironsource.si;
import com.ironsource.ti;
import com.ironsource.wl;
import com.ironsource.xf;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.services.UnityAdsSDK;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.network.e_2;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2;

public final class AdCallbackRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own call, and every other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Untyped first value whose required type depends on kind. It is a WindowInsets for kind 5 but
     * an IronSourceError for kind 16, so a mismatched pairing only fails at run time with
     * ClassCastException.
     */
    public final Object first;
    /**
     * Second value, cast per kind like the first. The pair is forwarded in stored order, so
     * callers must build it in the order the chosen method declares: kind 14 puts a Context first
     * and kind 25 an Integer.
     */
    public final Object second;

    /**
     * The kind comes first here, the reverse of AdSdkActionRunnable, whose constructor takes the
     * target before the kind.
     */
    public AdCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> m2_2.a((k2_2) first, (l5_2) second);
            case 1 -> n6_2.c((n6_2) first, (String) second);
            case 2 -> n7_2.a((n7_2) first, (Context) second);
            case 3 -> q2_2.a((q2_2) first, (ViewGroup) second);
            case 4 -> r6_2.a((r6_2) first, (t9_2) second);
            case 5 -> w3_2.a((WindowInsets) first, (Context) second);
            case 6 -> x9_2.a((n9_2) first, (o9_2) second);
            case 7 -> di.o((di) first, (String) second);
            case 8 -> di.s((di) first, (LevelPlayBannerAdViewListener) second);
            case 9 -> di.r((di) first, (LevelPlayAdInfo) second);
            case 10 -> hi.n((hi) first, (ii) second);
            case 11 -> jr.f((jr) first, (wl) second);
            case 12 -> mi.i((mi) first, (LevelPlayAdError) second);
            case 13 -> mi.k((mi) first, (LevelPlayAdInfo) second);
            case 14 -> po$b.d((Context) first, (co) second);
            case 15 -> q6_2.c((q6_2) first, (IronSourceError) second);
            case 16 -> qi.f((IronSourceError) first, (qi) second);
            case 17 -> qo.b((io_2) first, (IronSourceError) second);
            case 18 -> qo$a.b((co) first, (io_2) second);
            case 19 -> si.c((LevelPlayInitListener) first, (eo) second);
            case 20 -> ti.d((ti) first, (Runnable) second);
            case 21 -> xf.b((xf) first, (IronSourceError) second);
            case 22 -> UnityAdsSDK.a((IUnityAdsTokenListener) first, (String) second);
            case 23 -> BiddingBaseManager.c((BiddingBaseManager) first, (BiddingSignals) second);
            case 24 -> ShowOperationState.b((ShowOperationState) first, (String) second);
            case 25 -> Store.a((Integer) first, (String) second);
            case 26 -> e_2.b((e_2) first, (String) second);
            // Kind 27 and the default branch both take an AdValue second, but they target classes
            // from the v21_0_0 and v22_0_0 packages, so the kind also picks which version handles
            // it.
            case 27 -> io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2.a(
                    (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2) first, (AdValue) second);
            case 28 -> d_2.b_2.a((d_2.b_2) first, (RewardedAd) second);
            // Reached for kind 29 and for any value outside 0 to 28. A kind meant for another
            // branch that lands here fails the cast to the v22_0_0 type.
            default -> io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3.a(
                    (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2.c_3) first, (AdValue) second);
        }
    }

}
