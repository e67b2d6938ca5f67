/*
 * Defines the store AnalyticsTimers uses and an in-memory SdkConfig that implements it. Three
 * properties delegate to Setting objects exposed as Java fields, so Java writes through set and
 * Kotlin reads the same value. Every value starts as null, 0 or zero in each process.
 */
package pellevan.saykit.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration

/**
 * The config values that AnalyticsTimers reads and writes.
 */
interface SdkConfigStore {
    var sessionLastEventName: String?
    var sessionLastEventLevel: Int
    var sessionLastEventInstantOffset: Duration
    var analyticLevel: Int
    var analyticLevelUpdateInstantOffset: Duration
}

/**
 * The SDK's config, kept in memory. The chunk's name, level and start are settings that Java sets
 * through their fields and Kotlin reads as properties.
 */
class SdkConfig : SdkConfigStore {
    var deviceId: String? = null

    /** Version of the remote config; nothing in this SDK sets one yet. */
    var version: String? = null

    @JvmField val name = StringSetting()
    @JvmField val level = IntSetting()
    @JvmField val duration = DurationSetting()

    /**
     * name.set("a") and sessionLastEventName = "a" change the same stored value, so either side
     * reads "a" afterwards.
     */
    override var sessionLastEventName by name
    override var sessionLastEventLevel by level
    override var sessionLastEventInstantOffset by duration
    override var analyticLevel = 0
    override var analyticLevelUpdateInstantOffset = Duration.ZERO
}

/**
 * One config value, read and written as a delegated property.
 */
open class Setting<T>(@Volatile var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    /**
     * Volatile makes a write visible to readers on other threads; when writers overlap, the last
     * write stands.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

class StringSetting : Setting<String?>(null) {
    fun set(value: String?) {
        this.value = value
    }
}

class IntSetting : Setting<Int>(0) {
    fun set(value: Int) {
        this.value = value
    }
}

class DurationSetting : Setting<Duration>(Duration.ZERO) {
    @JvmName("set")
    fun set(value: Duration) {
        this.value = value
    }
}
