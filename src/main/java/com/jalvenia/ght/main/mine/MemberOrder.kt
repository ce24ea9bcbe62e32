/*
 * Holds one appointment order as seventeen nullable strings, so price, date, time and status
 * arrive unparsed and any field may be missing.
 */
package com.jalvenia.ght.main.mine

data class MemberOrder(
    val date: String?,
    val department: String?,
    val doctors: String?,
    val doctorsuserid: String?,
    val hospitalname: String?,
    val memberid: String?,
    val memberphone: String?,
    val orderNo: String?,
    val patientphone: String?,
    val patientuser: String?,
    val paytype: String?,
    val position: String?,
    val price: String?,
    val status: String?,
    val time: String?,
    val timeslot: String?,
    val week: String?
)
