package com.jalvenia.ght

import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts the backend stand-in (stubs/backend) once for the whole test run on a free port, points
 * the app's base-URL setting at it, and keeps the SMS codes it prints.
 */
object TestBackend {
    /**
     * Maps a phone number to the last code printed for it. The reader thread writes it and the
     * test thread reads it, hence a concurrent map.
     */
    private val codes = ConcurrentHashMap<String, String>()
    val url: String by lazy { start() }

    private fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val stubs = File(System.getProperty("stubs.dir") ?: "stubs")
        // The java launcher runs Backend.java directly as a single source file, passing it the
        // port and the data file as arguments.
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path,
            File(stubs, "backend/Backend.java").path, port.toString(), File(stubs, "backend/data.json").path
        ).redirectErrorStream(true).start()
        // The child JVM would otherwise outlive the test run, so it is destroyed when this JVM
        // exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val ready = CountDownLatch(1)
        Thread {
            process.inputStream.bufferedReader().forEachLine { line ->
                println("[backend] $line")
                if (line.contains("listening")) ready.countDown()
                // A line reading SMS code for 100: 4711 stores 4711 under 100, replacing any
                // earlier code for that phone.
                Regex("SMS code for (\\d+): (\\d+)").find(line)?.let { codes[it.groupValues[1]] = it.groupValues[2] }
            }
        }.apply { isDaemon = true }.start()
        // Fails after 60 seconds without the listening line instead of hanging the run.
        check(ready.await(60, TimeUnit.SECONDS)) { "backend stand-in did not start" }
        return "http://127.0.0.1:$port/"
    }

    /** Points the app at the stand-in; call before a screen loads. */
    fun use() {
        System.setProperty(OKHttpUtils.BASE_URL_PROPERTY, url)
    }

    /**
     * Points the app at a server of the test's own on 127.0.0.1 instead: it answers each request
     * with the next of [answers] (HTTP status to body), the last one again once they run out, and
     * not before [hold] is released.
     */
    fun serve(vararg answers: Pair<Int, String>, hold: CountDownLatch = CountDownLatch(0)) {
        val next = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The default latch is already open, so requests are answered at once unless the test
        // passes a latch of its own.
        server.createContext("/") { exchange ->
            hold.await(10, TimeUnit.SECONDS)
            // With three answers, the fourth and every later request get the third; with one
            // answer, every request gets it.
            val (status, body) = answers[minOf(next.getAndIncrement(), answers.size - 1)]
            val bytes = body.toByteArray()
            // The byte count is used rather than the string length, because non-ASCII text takes
            // more bytes than characters.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(OKHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    fun smsCode(phone: String): String? = codes[phone]

    /** Runs the main looper until [done] holds, while answers from the stand-in arrive. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The clock is checked only after done fails, so a condition met just before the
            // 10-second limit still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting for the backend's answer" }
            Thread.sleep(20)
        }
    }

    /** A test's own request to the stand-in (setup or check, not the app's): the answer's data. */
    fun post(path: String, vararg form: Pair<String, String>): JsonElement {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        // Expects an envelope with code, msg and data; any code other than 200 fails the test with
        // msg as the message.
        val answer = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        check(answer["code"].asInt == 200) { answer["msg"].asString }
        return answer["data"]
    }

    /** Logs [phone] in at the stand-in (SMS code, then login) and stores the member in the app. */
    fun login(phone: String): String {
        // Dropping any earlier code makes the await below wait for a fresh code instead of reusing
        // an old one.
        codes.remove(phone)
        post("App/sms/send", "phone" to phone)
        await { smsCode(phone) != null }
        val memberId = post("App/login/code", "phone" to phone, "code" to smsCode(phone)!!).asJsonObject["memberid"].asString
        SharedPreferencesUtils.login(RuntimeEnvironment.getApplication(), memberId, phone)
        return memberId
    }
}
