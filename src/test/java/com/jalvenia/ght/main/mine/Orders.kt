package com.jalvenia.ght.main.mine

import com.jalvenia.ght.TestBackend

/** A member's orders made at the backend stand-in, for the mine screens' tests. */
object Orders {

    /** Books schedule slot [workid] for [member]'s first patient (saved if none) and returns the order number. */
    fun book(member: String, workid: String): String {
        val patients = { TestBackend.post("App/patient/index", "memberid" to member).asJsonArray }
        if (patients().size() == 0) TestBackend.post("App/patient/save", "memberid" to member, "user" to "王小明",
            "phone" to "13800000000", "idcard" to "110101199001011234")
        val patient = patients()[0].asJsonObject["id"].asString
        return TestBackend.post("App/order/create", "memberid" to member, "patientid" to patient, "workid" to workid)
            .asJsonObject["orderNo"].asString
    }

    fun cancel(member: String, orderNo: String) {
        TestBackend.post("App/order/cancel", "memberid" to member, "orderNo" to orderNo)
    }
}
