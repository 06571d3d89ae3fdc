/*
 * Exposes the suspending topics call as a Guava ListenableFuture. Each getTopicsAsync call starts
 * topicsManager.M in a fresh Main-dispatcher scope, and the Deferred's result or failure completes
 * the returned future.
 */
package app.mibedex.topics

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.guava.asListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import topics.TopicsManagerImpl
import topics.TopicsRequest
import topics.TopicsResponse

sealed class TopicsManagerFutures {

    internal class Api33Ext4JavaImpl(private val topicsManager: TopicsManagerImpl) : TopicsManagerFutures() {
        fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResponse> =
            CoroutineScope(Dispatchers.Main).async {
                    topicsManager.M(request)
                }
                .asListenableFuture()
    }
}
