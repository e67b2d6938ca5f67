/*
 * Fetches JSON in two steps. HttpSourceProvider.get runs a blocking OkHttp call on the IO
 * dispatcher and returns the open body, and SourceReader.read parses and closes it.
 */
package pellevan.saykit.core

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource

/**
 * What the SDK's fetches share.
 */
object SdkRuntime {
    val httpSourceProvider = HttpSourceProvider(OkHttpClient())
}

/**
 * GETs a URL over OkHttp and opens the body; a failed request raises its error.
 */
class HttpSourceProvider(private val client: OkHttpClient) {
    suspend fun get(url: HttpUrl, timeout: Long, name: String): BufferedSource = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).tag(name).build()
        // newBuilder shares the base client's pool while setting a per-call limit; timeout 5000
        // caps the whole call, connect through body, at 5 s.
        val response = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build().newCall(request).execute()
        // A failing response is closed before the throw; a successful one stays open for the
        // caller to read and close.
        if (!response.isSuccessful) response.use { throw IOException("[$name] HTTP ${it.code} from $url") }
        response.body!!.source()
    }
}

object SourceReader {
    /** Parses the JSON of source with Gson, and closes it. */
    fun read(source: BufferedSource): JsonElement = source.use { JsonParser.parseReader(it.inputStream().reader()) }
}
