/*
 * Exercises MyCallback through real Retrofit calls that OKHttpUtils.post builds and TestBackend
 * answers. The helper records whichever of the three callbacks fires and waits until one has: a
 * single parsed object, a parsed list, or a failure message prefixed with "failed: ". The test
 * covers an object answer, a refusal from the server, a list answer, a connection that cannot be
 * made, and an error answer followed by a good one.
 */
package com.jalvenia.ght.http

import com.google.gson.JsonElement
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.activity.ChooseAreaActivity
import com.jalvenia.ght.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import java.net.ServerSocket

/** MyCallback's object, array and failure branches on real calls to the stand-in, a network error and a retried error answer. */
@RunWith(RobolectricTestRunner::class)
class MyCallbackTest {

    /**
     * c is the class MyCallback parses the answer, or each array element, into. api picks the
     * APIClass method and receives the request map built from params.
     */
    private fun <T> call(c: Class<T>, vararg params: Pair<String, Any?>, api: APIClass.(HashMap<String, Any?>) -> Call<JsonElement>): Any {
        var result: Any? = null
        // The call is enqueued, so its callback runs later and result is polled for instead of
        // being read at once.
        OKHttpUtils.post(true, *params) { apis, request ->
            apis!!.api(request).enqueue(object : MyCallback<T>(c) {
                override fun onSuccess(t: T) { result = t }
                override fun onSuccessArray(t: List<T>) { result = t }
                override fun onFailed(message: String) { result = "failed: $message" }
            })
        }
        TestBackend.await { result != null }
        return result!!
    }

    @Test
    fun objectArrayFailureAndNetworkError() {
        TestBackend.use()
        val phone = "13900007731"
        assertEquals("验证码已发送", call(String::class.java, "phone" to phone) { sendMsg(it) })
        TestBackend.await { TestBackend.smsCode(phone) != null }
        val code = TestBackend.smsCode(phone)!!
        // Chooses a code that surely differs from the one sent, so this login must be refused.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals("failed: 验证码错误", call(LoginActivity.LoginCode::class.java, "phone" to phone, "code" to wrong) { login(it) })
        val member = call(LoginActivity.LoginCode::class.java, "phone" to phone, "code" to code) { login(it) } as LoginActivity.LoginCode
        assertEquals(phone, member.phone)
        assertTrue(member.memberid!!.isNotBlank())

        @Suppress("UNCHECKED_CAST")
        val areas = call(ChooseAreaActivity.Area::class.java) { areaIndex(it) } as List<ChooseAreaActivity.Area>
        assertEquals(listOf("华北", "华东", "华南"), areas.map { it.name })
        assertEquals("北京", areas[0].province!![0].name)

        // ServerSocket(0) binds a free port and use closes it at once, so the base URL points at a
        // port nobody listens on and the call fails with a network error.
        System.setProperty(OKHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            assertEquals("failed: 网络不给力，请检查网络设置", call(String::class.java) { areaIndex(it) })
            // An error answer is retried once (RetryIntercepter), and the second answer is the one read.
            TestBackend.serve(500 to "{\"code\":500,\"msg\":\"服务器繁忙\"}", 200 to "{\"code\":200,\"data\":\"好\"}")
            assertEquals("好", call(String::class.java) { areaIndex(it) })
        } finally {
            // Runs even when an assertion fails, so TestBackend's address is set again before
            // later tests.
            TestBackend.use()
        }
    }
}
