/*
 * Routes calls from many unrelated callback interfaces to the object held in target, casting
 * target to whatever type each method needs. Where one method has several behaviours, the integer
 * kind picks the branch, so an instance is only usable through methods whose cast matches its
 * target and whose branch matches its kind. The class keeps no state beyond target and kind. The
 * consent-failure path is the exception: it changes fields on the ConsentManager target and
 * schedules another request.
 */
package app.adapters

import analytics.EventReceiver

import analyticsbridge.EventRelay

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView

import captions.CueList

import app.callback.AdEventCallback

import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.ironsource.a0_2
import com.ironsource.bp
import com.ironsource.fc_2
import com.ironsource.jc_2
import com.ironsource.mn
import com.ironsource.sdk.controller.v_2
import com.ironsource.x_2
import com.ironsource.y
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import components.Container
import components.InstanceFactory

import concurrent.ValueProvider

import configcache.ConfigContainer

import consent.ConsentManager

import dispatch.DispatchRunnable

import drm.DrmEventListener

import extractor.FlacStreamInfo
import extractor.SampleSeeker

import io.bidmachine.BidToken
import io.bidmachine.NetworkAdUnit
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.ads.networks.gam_dynamic.w_2
import io.bidmachine.core.VisibilityTracker
import io.bidmachine.d0_2
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.u_2
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.c0_2
import kotlin.math.pow

import app.locator.ServiceLocator

import playback.PlaybackSnapshot

import playerutil.PlayerListeners
import playerutil.PlayerUtil

import org.json.JSONException

import remoteconfig.RemoteConfig

import rolloutsstate.RolloutsSubscriber

import sync.SyncGuard

import app.util.PrefsStore
import app.util.Logger

import upload.Uploader

import webmessage.ReplyProxy
import webmessage.WebMessage
import webmessage.WebMessaging

/** Shared callback whose behaviour for [target] is picked by [kind]. */
class DelegatingCallback(val target: Any, val kind: Int) :
    PlayerListeners.Event,
    WebMessaging.MessageListener,
    SyncGuard.CriticalSection,
    Continuation<Any?, Any?>,
    OnFailureListener,
    com.ironsource.mediationsdk.p_2.c_2,
    InstanceFactory,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    ValueProvider,
    a0_2,
    jc_2,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    SampleSeeker.TimestampConverter,
    EventReceiver {

    /**
     * Turns microseconds into a sample index as timeUs times sampleRate over one million, clamped
     * to 0..totalSamples-1. For example, 500000 µs at 44100 Hz gives 22050, and any time past the
     * end lands on the last sample.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamInfo = target as FlacStreamInfo
        return PlayerUtil.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0, streamInfo.totalSamples - 1)
    }

    /**
     * Hands every argument unchanged to the bridge's invocation handler.
     */
    override fun onPostMessage(
        webView: WebView,
        postMessage: WebMessage,
        sourceUrl: Uri,
        isOutgoingMessage: Boolean,
        webViewReplyProxy: ReplyProxy
    ) {
        (target as WebViewBridgeInterface)
            .onHandleInvocation(
                webView,
                postMessage,
                sourceUrl,
                isOutgoingMessage,
                webViewReplyProxy
            )
    }

    /**
     * Kind 0 returns target itself and ignores the container. Every other kind builds the instance
     * through CrashlyticsNdkRegistrar.a with the container.
     */
    override fun create(container: Container): Any? {
        when (kind) {
            0 -> return target
            else -> {
                return CrashlyticsNdkRegistrar.a(target as CrashlyticsNdkRegistrar, container)
            }
        }
    }

    /**
     * Kinds 2 to 5 pass target's value to exoplayer2 listener methods. Kind 6 ignores target.
     * Kinds 27 and 28 feed a media3 Player.Listener. Any other kind falls to u_2.c_2.b, so target
     * must then be a u_2.c_2 or the cast throws.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            2 -> (listener as com.google.android.exoplayer2.w_2.c_2).onIsPlayingChanged(k_2.l(target as PlaybackSnapshot))
            3 -> (listener as com.google.android.exoplayer2.w_2.c_2).onMediaMetadataChanged(target as com.google.android.exoplayer2.r_2)
            4 -> (listener as com.google.android.exoplayer2.w_2.c_2).onMetadata(target as Metadata)
            5 -> (listener as com.google.android.exoplayer2.w_2.c_2).onCues(target as CueList)
            6 -> (listener as DrmEventListener).onDrmKeysRestored()
            27 -> u_2.x(target as AudioAttributes, listener as Player.Listener)
            28 -> u_2.c_2.d(target as VideoSize, listener as Player.Listener)
            else -> u_2.c_2.b(target as u_2.c_2, listener as Player.Listener)
        }
    }

    /**
     * Kinds 18 to 24 each cast target to that kind's type and return a static helper's value.
     * Every other kind treats target as a View for VisibilityTracker.
     */
    override fun get(): Any? =
        when (kind) {
            18 -> io.bidmachine.x_2.b(target as TrackEventType)
            19 -> d0_2.c(target as BidToken)
            20 -> io.bidmachine.ads.networks.adaptiverendering.e_2.g(target as Rendering.CacheType)
            21 -> io.bidmachine.ads.networks.adaptiverendering.e_2.j(target as Rendering.Phase.Event.EventName)
            22 -> io.bidmachine.ads.networks.gam_dynamic.l_2.a(target as NetworkAdUnit)
            23 -> w_2.d(target as w_2)
            24 -> WaterfallLoader.a(target as WaterfallLoader)
            else -> VisibilityTracker.a_2.l(target as View)
        }

    /**
     * The three single-argument a overloads serve different interfaces. Each passes target as the
     * first argument of a static helper.
     */
    override fun a(input: y): x_2 =
        mn.i(target as mn, input)

    override fun a(message: String?) {
        bp.b(target as c0_2, message)
    }

    override fun a(event: fc_2) {
        v_2.c(target as v_2, event)
    }

    /**
     * Resets the uploader's store inside the guarded section. Null is returned because this use
     * produces no value.
     */
    override fun execute(): Any? {
        (target as Uploader).store.reset()
        return null
    }

    /**
     * Kind 9 releases one latch count whatever the task's outcome. Kind 10 copies the outcome into
     * a TaskCompletionSource. Any other kind applies a successful remote config activation.
     */
    override fun then(task: Task<Any?>): Any? =
        when {
            kind == 9 -> {
                (target as CountDownLatch).countDown()
                null
            }
            kind == 10 -> {
                val s = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // The trySet calls leave an already completed source untouched instead of
                    // throwing.
                    s.trySetResult(task.result)
                } else {
                    // A failed task whose exception is null sets nothing, so the source stays
                    // incomplete.
                    task.exception?.let(s::trySetException)
                }
                null
            }
            else -> {
                val remoteConfig = target as RemoteConfig
                var success = false
                if (task.isSuccessful) {
                    // After a successful activation, the holder's cached task becomes a completed
                    // null result under the holder's own lock, and its stored configs are cleared.
                    with(remoteConfig.fetchedConfigs) {
                        synchronized(this) { cachedTask = Tasks.forResult(null) }
                        storage.clear()
                    }
                    val result = task.result as ConfigContainer?
                    if (result == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    } else {
                    // A bad experiments payload is only logged, and the rollout publishing below
                    // still runs.
                    try {
                        with(remoteConfig) { abTesting?.replaceAllExperiments(RemoteConfig.toExperimentMaps(result.abtExperiments)) }
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.",
                            e
                        )
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                    val rolloutsHandler = remoteConfig.rolloutsHandler
                    // Each subscriber gets the same parsed state on the handler's executor. If
                    // fromConfig throws, no subscriber is notified and the failure is only logged.
                    try {
                    val parsedRolloutAssignments =
                        rolloutsHandler.stateFactory
                            .fromConfig(result)
                    rolloutsHandler.subscribers.forEach { listener: RolloutsSubscriber ->
                        rolloutsHandler.executor.execute(DispatchRunnable(21, listener, parsedRolloutAssignments))
                    }
                    } catch (e: FirebaseRemoteConfigException) {
                    Log.w(
                    "FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                    e
                    )
                    }}
                    success = true
                }
                // Boxed as the continuation's result: true exactly when the task succeeded.
                success
            }
        }

    /**
     * Passes the failure to the config manager's static handler.
     */
    override fun onFailure(exception: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, exception)
    }

    /**
     * Ends the pending consent request, reports code 1 to any registered ad callback, and notifies
     * the locator if one exists. It then may schedule a retry.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        target as ConsentManager
        Logger.debug("nf_google_cmp_lib", error.message)
        PrefsStore.putString("cmp_pop_show", "update_fail")
        target.loading = false
        val callback: AdEventCallback? = target.callback
        if (callback != null) callback.onCallBack(
            1,
            null
        )
        if (ServiceLocator.getInstance() != null) {
            ServiceLocator.getInstance()
                .onConsentFailure()
        }
        // Clearing infoRequested and counting the failure comes before the retry decision, which
        // reads the new count.
        target.infoRequested = false
        target.loadCount++
        if (target.loadCount <= 3) {
            val second: Long = TimeUnit.SECONDS.toMillis(
                2.0.pow(
                    target.loadCount
                        .toDouble()
                ).toLong()
            )
            target.scheduleConsentRequest(
                60000 + second
            )
        }
    }

    /**
     * Passes the bundle straight to the relay's receiver.
     */
    override fun onEvent(bundle: Bundle) {
        (target as EventRelay).receiver.onEvent(bundle)
    }

}
