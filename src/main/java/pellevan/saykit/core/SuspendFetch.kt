/*
 * Fetches the URL through the runtime's HTTP source provider and returns what SourceReader reads
 * from the source.
 */
package pellevan.saykit.core

import okhttp3.HttpUrl

class SuspendFetch(
    val timeout: Long,
    val name: String,
    val url: HttpUrl,
) {
    suspend operator fun invoke(): Any? {
        val source = SdkRuntime.httpSourceProvider.get(url, timeout, name)
        return SourceReader.read(source)
    }
}
