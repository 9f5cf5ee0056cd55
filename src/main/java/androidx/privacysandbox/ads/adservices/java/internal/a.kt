/*
 * Adapts a Deferred to a CallbackToFutureAdapter future: once the completer is attached, a handler
 * holding it and a is registered on a's completion, and b becomes the resolver's tag used in the
 * future's toString.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi

class a(val a: Deferred<Any?>, val b: Any?) :
    CallbackToFutureAdapter.Resolver<Any?> {
    @OptIn(InternalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val handler = `CoroutineAdapterKt$asListenableFuture$1$1`(completer, a)
        // With invokeImmediately set to true, a Deferred that has already finished runs the
        // handler at once.
        a.invokeOnCompletion(false, true, handler)
        return b
    }
}
