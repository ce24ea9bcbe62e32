/*
 * Process-wide mutable holder for the current booking; the payment screens read its orderCreate,
 * and nothing here resets it.
 */
package com.jalvenia.ght.main.doctors

import com.jalvenia.ght.main.mine.MemberOrder

object DoctorDetails {

    var orderCreate: MemberOrder? = null
    var hospitalName = ""//医院名称
    var doctorName = ""//医生姓名
    var doctorJob = ""//医生职称
    var hospitalAddress = ""//医院地址
    var date = ""//就诊日期
    var department = ""//科室
    var pay = ""
    var payType = " (在线支付)"
}
