/*
 * Keeps one Retrofit APIClass for the current base URL and builds the form map for each call. post
 * assembles the map through request and gets the cached or rebuilt client from api. It passes both
 * to onSucceed at once, on the caller's thread; nothing is sent until the caller enqueues a call.
 * cachedApi and cachedUrl are the shared state, read and written only inside the synchronized api.
 */
package com.jalvenia.ght.http

import android.os.Handler
import android.os.Looper
import com.jalvenia.ght.MyApp
import com.jalvenia.ght.room.SharedPreferencesUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds every request to the backend: the shared form fields plus the caller's pairs, handed to
 * the caller together with the APIClass to enqueue them on. Answers arrive on the main thread.
 */
object OKHttpUtils {

    /**
     * The setting that points the app at its backend: the system property ght.baseUrl, e.g.
     * "http://127.0.0.1:9000/". Without it the app uses the backend stand-in (stubs/backend) on
     * this machine at its default port.
     */
    const val BASE_URL_PROPERTY = "ght.baseUrl"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    /**
     * Always ends with "/", so image paths from the backend are appended to it as they are.
     */
    val baseUrl: String
        @JvmName("baseUrl") get() {
            // Read anew on every access: a value with surrounding spaces and no final slash is
            // trimmed and gets the slash, and a blank property gives DEFAULT_BASE_URL.
            val url = System.getProperty(BASE_URL_PROPERTY)?.trim().orEmpty()
            return if (url.isEmpty()) DEFAULT_BASE_URL else if (url.endsWith("/")) url else "$url/"
        }

    /**
     * The property getter is named baseUrl on the JVM, so this function can keep the JVM name
     * getBaseUrl without a clash.
     */
    fun getBaseUrl(): String = baseUrl

    private var cachedApi: APIClass? = null
    /**
     * An empty string never equals baseUrl, which always holds at least "/", so the first api call
     * always builds.
     */
    private var cachedUrl = ""

    /**
     * Rebuilt when the base URL setting changes. Retrofit posts callbacks through the executor to
     * the main looper, also where it does not detect Android (as under Robolectric).
     */
    @Synchronized
    private fun api(): APIClass {
        val url = baseUrl
        val current = cachedApi
        // The same URL reuses the built APIClass; a changed property rebuilds the client and
        // Retrofit once.
        if (current != null && url == cachedUrl) return current
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(RetryIntercepter(1))
            .build()
        val mainHandler = Handler(Looper.getMainLooper())
        val created = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APIClass::class.java)
        cachedApi = created
        cachedUrl = url
        return created
    }

    /**
     * signIn is true only for the sign-in requests (SMS code and login), which go out without the
     * stored member id. Every other request carries memberid once a member is logged in. All
     * carry provinceid, the stored province, so lists follow the chosen province. A caller's own
     * pair wins over a shared field, and a null value is sent as "".
     */
    fun post(signIn: Boolean, vararg params: Pair<String, Any?>, onSucceed: (APIClass?, HashMap<String, Any?>) -> Unit) {
        // api() runs on the caller's thread, and onSucceed is called before post returns.
        onSucceed(api(), request(signIn, params))
    }

    /**
     * The same with the pairs in an array. K is String, or String? where a caller declares its
     * map's keys nullable (ChooseAreaActivity); keys are never null either way.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("postArray")
    fun <K : String?> post(signIn: Boolean, params: Array<out Pair<K, Any?>>, onSucceed: (APIClass?, HashMap<K, Any?>) -> Unit) {
        // The casts are unchecked; erasure makes the arrays and maps the same at runtime, and K
        // only narrows String.
        onSucceed(api(), request(signIn, params as Array<out Pair<String, Any?>>) as HashMap<K, Any?>)
    }

    private fun request(signIn: Boolean, params: Array<out Pair<String, Any?>>): HashMap<String, Any?> {
        val request = HashMap<String, Any?>()
        // Shared fields go in first, so a caller pair with the same key, such as ("provinceid",
        // "5"), overwrites them.
        request["provinceid"] = SharedPreferencesUtils.getProvinceId()
        if (!signIn) {
            val memberId = SharedPreferencesUtils.getMemberId(MyApp.myApplicationContext)
            // A blank stored id is left out rather than sent empty.
            if (memberId.isNotBlank()) request["memberid"] = memberId
        }
        params.forEach { (key, value) -> request[key] = value ?: "" }
        return request
    }
}
