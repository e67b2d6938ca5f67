/*
 * One Core is built when the object is first touched; because segment is volatile, a write is
 * visible on all threads.
 */
package pellevan.saykit.core

/**
 * The SDK's runtime values that come from outside this code; they start empty.
 */
object CoreHolder {
    val core = Core()

    class Core {
        val runtime = Runtime()
    }

    class Runtime {
        /** The user's segment of the remote config; nothing in this SDK sets one yet. */
        @Volatile var segment: String? = null
    }
}
