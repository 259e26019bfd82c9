/*
 * Decides when to request a fullscreen ad, loads it and shows it. Three triggers emit true into
 * adRequest: every session after the first when canShowAtLaunch holds, the screen count reaching
 * 20 past the firstScreen baseline when canShow holds, and a return to the foreground after more
 * than two minutes away. launch() collects those requests, loads an ad and queues it in _ads,
 * which a second coroutine drains while the activity is resumed. isShowing blocks new loads until
 * the shown ad's dismiss callback runs.
 */
package ru.pelrorex.modules.ads.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAdLoader
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.core.ads.FullscreenAdsManager
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.user.ContentScreenCounter
import ru.pelrorex.modules.core.user.SessionManager

class FullscreenAdsManagerImpl @Inject constructor(
   private val screenCounter: ContentScreenCounter,
   sessionManager: SessionManager,
   internal val fullscreenAdHolder: FullscreenAdHolder,
   internal var fullscreenAdLoader: FullscreenAdLoader,
   internal val analytics: Analytics,
   private val applicationScope: CoroutineScope
) : FullscreenAdsManager {
   companion object {
      /**
       * 120 seconds; checkTimer multiplies by 1000 to compare against milliseconds.
       */
      private const val SECONDS_LIMIT_TO_SHOW_ON_RESUME = 2 * 60L
      /**
       * Exact match on the difference: with firstScreen 5 the request fires only when the count
       * reaches 25.
       */
      private const val SCREEN_TO_SHOW_TIER2 = 20
   }

   internal var firstScreen = 0
   /**
    * Set by a session-start request so the baseline moves after that load finishes.
    */
   internal var firstScreenInvalidated = false

   internal var isShowing = false
   /**
    * Replay of 1 lets a request emitted before launch() collects still be seen; tryEmit never
    * fails here because the oldest value is dropped.
    */
   internal val adRequest = MutableSharedFlow<Boolean>(
      replay = 1,
      extraBufferCapacity = 0,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
   )
   /**
    * One slot: a newer loaded ad replaces one not yet shown.
    */
   internal val _ads = Channel<FullscreenAd>(
      capacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST
   )
   /**
    * Held for the whole collection, which only ends on cancellation, so a later launch() waits
    * until the earlier activity's scope is cancelled.
    */
   private val mutex = Mutex()

   init {
      val lifecycleObserver = AppLifecycleObserver()
      ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

      // Skips the first session value so only later sessions trigger a request.
      sessionManager.currentSessionFlow.drop( 1)
         .filter { fullscreenAdHolder.canShowAtLaunch }
         .onEach {
            adRequest.tryEmit(true)
            firstScreenInvalidated = true
         }
         .launchIn(applicationScope)

      screenCounter.countFlow.filter { count ->
         count - firstScreen == SCREEN_TO_SHOW_TIER2 && fullscreenAdHolder.canShow
      }.onEach {
         adRequest.tryEmit(true)
      }.launchIn(applicationScope)
   }

   override fun launch(activity: ComponentActivity) {
      activity.lifecycleScope.launch {
         mutex.withLock {
            // Requests arriving while a load runs are filtered out rather than restarting it.
            var inProgress = false
            adRequest
               .filter { it && !inProgress && !isShowing }
               .onEach { inProgress = true }
               .mapLatest<Boolean, FullscreenAd?> {
                  try {
                     fullscreenAdLoader.load(activity, analytics.lastAppLink)
                  } catch (e: CancellationException) {
                     throw e
                  } catch (e: Exception) {
                     null
                  }
               }
               // a failed load is treated as "no ad"
               .catch { emit(null) }
               .cancellable()
               .onEach { ad ->
                  if (ad != null) {
                     // Set before queueing and cleared only by the dismiss callback.
                     isShowing = true
                     ad.setDismissCallback {
                        isShowing = false
                     }
                     _ads.trySend(ad)
                  }

                  // Overwrites the replayed true so a new collector does not reload.
                  adRequest.tryEmit(false)
                  if (firstScreenInvalidated) {
                     resetFirstScreen()
                  }
                  inProgress = false
               }
               .collect()
         }
      }

      activity.lifecycleScope.launch {
         // Ads wait in the channel while the activity is not resumed.
         activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            _ads.receiveAsFlow()
               .collect { ad ->
                  ad.show(activity, analytics.lastAppLink)
               }
         }
      }
   }

   private fun setStateAfterBackground() {
      // Screen counting restarts from the current count after returning from the background.
      resetFirstScreen()
      if (fullscreenAdHolder.canShow) {
         adRequest.tryEmit(true)
      }
   }

   internal fun resetFirstScreen() {
      firstScreen = screenCounter.count
      firstScreenInvalidated = false
   }

   private inner class AppLifecycleObserver : DefaultLifecycleObserver {
      private var backgroundStarted: Long = 0L

      override fun onResume(owner: LifecycleOwner) {
         if (checkTimer()) {
            setStateAfterBackground()
         }
      }

      override fun onPause(owner: LifecycleOwner) {
         backgroundStarted = System.currentTimeMillis()
      }

      private fun checkTimer(): Boolean {
         val time = System.currentTimeMillis()
         // Zero means no pause yet; paused at 1,000 ms and resumed at 121,001 ms gives 120,001 >
         // 120,000, so true.
         return backgroundStarted != 0L && time - backgroundStarted > SECONDS_LIMIT_TO_SHOW_ON_RESUME * 1000L
      }
   }
}
