/*
 * Wraps Firebase Remote Config. init pushes the defaults collected from every injected
 * initializer. fetchAndActivate fetches with the interval chosen by the provider, reports the
 * fetch time, clears the stale flag and then activates. Each finished activation emits on
 * activationsFlow, drops cached A/B groups if new values were applied, and reports registered keys
 * and "ab_" keys to analytics. Typed getters check in debug builds that a default exists for the
 * key, and "ab_" keys hold JSON weight maps that CustomAbDistributor turns into a group.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.analytics.DevEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.util.CustomAbDistributor
import timber.log.Timber

class RemoteConfig @Inject constructor(
    initializers: @JvmSuppressWildcards Set<IRemoteConfigInitializer>,
    private val analytics: Lazy<Analytics>,
    private val tests: Lazy<@JvmSuppressWildcards Set<@JvmSuppressWildcards ABTest>>,
    private val fetchIntervalProvider: Lazy<FetchIntervalProvider>,
    private val appConfig: ApplicationConfig,
    private val abDistributor: CustomAbDistributor
) {

    private var inited = false
    private val remoteConfig = Firebase.remoteConfig
    /**
     * When two initializers define the same key, associate keeps the value from the one iterated
     * later.
     */
    private val configs: Map<String, Any> = initializers.flatMap { it.defaults.entries }.associate { (k, v) -> k to v }
    private val nonLoggableKeys : Set<String> = initializers.flatMap { it.nonLoggableKeys }.toSet()

    /**
     * With an unbounded extra buffer, tryEmit from the completion listener does not fail when
     * collectors lag.
     */
    private val activationsFlow = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)

    private val gson = Gson()

    private val customDistributionDataTypeToken = object : TypeToken<Map<String, Float>>() {}.type

    /**
     * getOrPut treats a stored null as absent, so a key whose weights cannot be parsed is
     * recomputed on each call.
     */
    private val customDistributionGroupsCache = HashMap<String, String?>()

    fun init() {
        // The guard makes repeat calls no-ops, so defaults are set once per instance.
        if (inited) return
        inited = true
        remoteConfig.setDefaultsAsync(configs)
    }

    fun fetchAndActivate(): Task<Boolean> {
        Timber.d("Call fetch and activate")
        // The measured time covers only the fetch, and the event is tracked before activation
        // starts.
        val before = System.currentTimeMillis()
        val interval = fetchIntervalProvider.get().fetchIntervalSeconds
        // Activation runs only if the fetch succeeds, and its Task becomes the returned one; the
        // interval is the maximum cache age Firebase accepts before it fetches again.
        return remoteConfig.fetch(interval)
            .onSuccessTask {
                val after = System.currentTimeMillis()
                analytics.get().track(DevEvents.FetchRemoteConfig(after - before))
                fetchIntervalProvider.get().notifyFetched()
                activate()
            }
    }

    private fun activate(): Task<Boolean> {
        return remoteConfig.activate()
            .addOnCompleteListener {
                // Emits on every completion, including a failure or no new values, so observers
                // reread even when nothing changed.
                activationsFlow.tryEmit(Unit)
                // A true result means fetched values were applied, which is the only case where
                // groups can change, so only then is the cache cleared.
                if (it.isSuccessful && it.result == true) {
                    customDistributionGroupsCache.clear()
                }
                trackValues()
            }
    }

    private fun trackValues() {
        remoteConfig.all.forEach { (key, value) ->
            val isAbKey = key.startsWith("ab_")
            // Skips keys without a registered default unless they start with "ab_", and always
            // skips non-loggable keys.
            if ((!configs.containsKey(key) && !isAbKey) || nonLoggableKeys.contains(key))
                return@forEach
            // For "ab_" keys the distributed group replaces the raw JSON, and the raw string is
            // used when no group results.
            val result = (if (isAbKey) getCustomDistributionGroup(key) else null) ?: value.asString()
            Timber.d("RemoteConfig[$key] = $result")
            if (!nonLoggableKeys.contains(key)) {
                val test = findABTestForKey(key)
                // When the matching ABTest's trackProperty() returns true, the generic analytics
                // property is not sent for this key.
                if (test != null && test.trackProperty()) {
                    return@forEach
                }
                analytics.get().trackProperty(key, result)
            }
        }
    }

    private fun findABTestForKey(key: String) =
        tests.get().find { it.getKey() == key }

    fun getBoolean(key: String): Boolean {
        checkDefaultValueSet(key)
        return remoteConfig.getBoolean(key)
    }

    fun getLong(key: String): Long {
        checkDefaultValueSet(key)
        return remoteConfig.getLong(key)
    }

    fun getString(key: String): String {
        checkDefaultValueSet(key)
        return remoteConfig.getString(key)
    }

    /**
     * Reads the key's JSON as a name-to-weight map, for example {"a":0.5,"b":0.5}, and asks the
     * distributor for a group. A parse failure gives null.
     */
    fun getCustomDistributionGroup(key: String): String? {
        return customDistributionGroupsCache.getOrPut(key) {
            val customDistributionJson = getString(key)
            val customDistributionData = runCatching<Map<String, Float>> {
                gson.fromJson(customDistributionJson, customDistributionDataTypeToken)
            }.getOrNull()

            customDistributionData?.let { abDistributor.getGroup(key, it) }
        }
    }

    private fun checkDefaultValueSet(key: String) {
        // Only debug builds enforce registration; release builds skip the check for every key.
        val isKeyProvided = if (appConfig.isDebug) {
            configs.containsKey(key) || key.startsWith("ab_")
        } else true

        // require throws IllegalArgumentException, so an unregistered key fails fast in debug
        // builds.
        require(isKeyProvided) {
            "You should provide ${IRemoteConfigInitializer::class.simpleName} with default value for key=\"$key\""
        }
    }

    fun observeActivations(): Flow<Unit> = activationsFlow

    /**
     * Setting the flag makes the provider return a zero interval, so the next fetch ignores the
     * cache.
     */
    fun setConfigStale() {
        fetchIntervalProvider.get().notifyStale()
    }

    interface FetchIntervalProvider {
        val fetchIntervalSeconds: Long
        fun notifyFetched()
        fun notifyStale()
    }
}
