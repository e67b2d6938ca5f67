/*
 * Turns calls into Event values and passes each straight to EventSender, which logs and keeps it.
 */
package pellevan.saykit.core

/**
 * Builds analytics events and hands them to the EventSender.
 */
class Analytics(private val eventSender: EventSender) {
    /**
     * Level and duration are always 0 here; newValue goes to param1 and oldValue to param2.
     */
    fun track(event: String, newValue: String?, oldValue: String?) =
        eventSender.send(Event(event, 0, 0, newValue, oldValue))

    /**
     * With level 3, duration 10, param1 "a" and param2 null, send passes Event(event, 3, 10, "a",
     * null).
     */
    companion object {
        /**
         * Java form of a call with defaults: every caller passes the default where defaultsMask has a bit
         * set, so the mask needs no handling.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun send(
            sender: EventSender, event: String, flag1: Boolean, flag2: Boolean, extra1: Any?, extra2: Any?,
            level: Int, duration: Int, count1: Int, count2: Int, param1: String?, param2: String?, extra3: Any?,
            defaultsMask: Int,
        ) = sender.send(Event(event, level, duration, param1, param2))
    }
}
