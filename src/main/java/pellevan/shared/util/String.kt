/*
 * Small extensions: trimming that turns blank text into null, and an Int's decimal text.
 */
package pellevan.shared.util

/**
 * The string trimmed, or null when it is null or blank.
 */
@get:JvmName("trimOrNullIfBlank")
val String?.trimOrNullIfBlank: String?
    get() = this?.trim()?.takeIf { it.isNotEmpty() }

val Int.asString: String
    get() = toString()
