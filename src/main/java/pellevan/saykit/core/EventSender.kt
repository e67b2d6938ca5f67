/*
 * Event holds what Analytics builds; EventSender logs each one and appends it to a list guarded by
 * that list's own monitor.
 */
package pellevan.saykit.core

/**
 * One analytics event: its name and the values that its caller gives.
 */
data class Event(val name: String, val level: Int, val duration: Int, val param1: String?, val param2: String?)

/**
 * Logs each event and keeps the sent events, in order, for the host to read. No server protocol is
 * known, so nothing is uploaded.
 */
class EventSender(private val logger: Logger) {
    private val sent = mutableListOf<Event>()

    /**
     * Copies under the lock, so callers can iterate while sends go on.
     */
    val events: List<Event>
        get() = synchronized(sent) { sent.toList() }

    fun send(event: Event) {
        logger.log("[EventSender][send] $event")
        synchronized(sent) { sent += event }
    }
}
