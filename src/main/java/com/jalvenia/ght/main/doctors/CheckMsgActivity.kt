/*
 * Shows a confirmation screen for an appointment order before payment. Labels are first filled
 * from the shared DoctorDetails object, then overwritten once the orderConfirm request (date,
 * workid and member id from the intent and preferences) succeeds; that response also supplies the
 * date later sent with the order. The user picks a patient through ChoosePatientActivity (request
 * code 555), and confirming posts orderCreate with that patient, stores the created order in
 * DoctorDetails and opens PaySuccessActivity. The screen closes only when an EventSelectContent
 * tagged "succeed" arrives.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle
import com.jalvenia.ght.base.EventBusActivity
import com.jalvenia.ght.databinding.ActivityCheckMsgBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.login.EventSelectContent
import com.jalvenia.ght.login.LoginActivity
import com.jalvenia.ght.main.mine.MemberOrder
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.greenrobot.eventbus.Subscribe

class CheckMsgActivity : EventBusActivity() {

    var binding: ActivityCheckMsgBinding? =null
    /**
     * Sent back to the picker as the "name" extra and reset to the prompt text whenever a 555
     * result arrives without a name.
     */
    private var selectedName: String = ""
    /**
     * Set only by a successful orderConfirm, so orderCreate sends an empty date if confirmation
     * has not succeeded yet.
     */
    var requestdate: String = ""
    private var memberphone: String = ""
    /**
     * An empty value means no patient is chosen, and the confirm button refuses to order.
     */
    private var patientid: String = ""

    @Subscribe
    fun event(event: EventSelectContent){
        // Any other tag is ignored, so only this tag closes the screen after ordering.
        if(event.myTag== "succeed"){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckMsgBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)

        binding?.run {
            back(toolbar)
            // These values stay visible until orderConfirm returns, and sixthTv (department) is
            // never replaced by server data.
            firstTv.text = DoctorDetails.hospitalName
            secondTv.text = DoctorDetails.doctorName
            thirdTv.text = DoctorDetails.doctorJob
            forthTv.text = DoctorDetails.hospitalAddress
            fifthTv.text = DoctorDetails.date
            sixthTv.text = DoctorDetails.department
            seventhTv.text = DoctorDetails.pay
            seventhSecondTv.text = DoctorDetails.payType

            addBtn.setOnClickListener {
                // Without a login, both buttons open the login screen and send no request.
                if (!SharedPreferencesUtils.isLogin(this@CheckMsgActivity)) {//未登录
                    startActivity(Intent(this@CheckMsgActivity, LoginActivity::class.java))
                } else {
                    // The 555 request code must match the check in onActivityResult.
                    startActivityForResult(Intent(this@CheckMsgActivity, ChoosePatientActivity::class.java)
                        .putExtra("name",selectedName),555)
                }
            }
            confirmButton.setOnClickListener {
                if (!SharedPreferencesUtils.isLogin(this@CheckMsgActivity)) {//未登录
                    startActivity(Intent(this@CheckMsgActivity, LoginActivity::class.java))
                } else {
                    if(patientid.isEmpty()){
                        showToast("请选择就诊人")
                        return@setOnClickListener
                    }
                    orderCreate()
                }
            }
        }

        // Runs on every creation, and a missing extra is passed on as null.
        orderConfirm(intent?.getStringExtra("date"), intent?.getStringExtra("workid"))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 555) {
            // resultCode is not checked, so a result with no data clears the patient id and phone
            // and confirming is blocked again.
            selectedName = data?.getStringExtra("name") ?: "请选择就诊人"
            patientid = data?.getStringExtra("patientid") ?: ""
            memberphone = data?.getStringExtra("memberphone") ?: ""
            binding?.addTv?.text = selectedName
        }
    }

    private fun orderCreate() {
        showLoading(true)
        OKHttpUtils.post(
            false,
            Pair("date", requestdate),//预约时间
            Pair("source", "20"),
            Pair("patientid", patientid),
            Pair("workid", intent?.getStringExtra("workid")),
            Pair("memberphone", memberphone),
            Pair("memberid", SharedPreferencesUtils.getMemberId(this@CheckMsgActivity)),
            Pair("shopsource", "2")
        ) { apic, request ->
            apic?.orderCreate(request)?.enqueue(object : MyCallback<MemberOrder>(MemberOrder::class.java) {
                override fun onSuccess(t: MemberOrder?) {
                    showLoading(false)
                    // This screen stays open after payment starts and is finished later by the
                    // "succeed" event.
                    DoctorDetails.orderCreate = t
                    startActivity(Intent(this@CheckMsgActivity, PaySuccessActivity::class.java))
                }

                // An array reply only hides the loading view and leaves the screen unchanged.
                override fun onSuccessArray(t: List<MemberOrder>?) {
                    showLoading(false)
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }

            })
        }
    }


    // 获取订单确认
    private fun orderConfirm(date: String?, workId: String?) {
        showLoading(true)
        OKHttpUtils.post(
            false,
            Pair("date", date),
            Pair("workid", workId),
            Pair("memberid", SharedPreferencesUtils.getMemberId(this@CheckMsgActivity))
        ) { apic, request ->
            apic?.orderConfirm(request)?.enqueue(object : MyCallback<OrderConfirm>(OrderConfirm::class.java) {
                override fun onSuccess(t: OrderConfirm?) {
                    showLoading(false)
                    t?.let {
                        binding?.run {
                            firstTv.text = t.hospital// 机构名称,
                            secondTv.text = t.doctors//  医生名字,
                            thirdTv.text = t.position//  医生职称,
                            forthTv.text = t.address//   机构地址,
                            // Date and timeslot are joined with no separator between them.
                            fifthTv.text = t.date + t.timeslot //就诊时间
                            seventhTv.text = t.price//   价格,
                            // Only "0" means pay at the hospital; any other value, null included,
                            // shows online payment.
                            seventhSecondTv.text = if (t.paytype == "0") {
                                " （到院支付）"
                            } else {
                                " （线上支付）"
                            }
                        }
                        // Only the date part is kept for orderCreate, without the timeslot, and
                        // null becomes an empty string.
                        requestdate = t.date ?: ""
                    }
                }

                override fun onSuccessArray(t: List<OrderConfirm>?) {
                    showLoading(false)
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }

            })
        }
    }
    /**
     * Reply parsed from orderConfirm, where department is parsed but not shown on this screen.
     */
    data class OrderConfirm(
        val address: String?,//   机构地址,
        val date: String?,//      就诊日期,
        val department: String?,
        val doctors: String?,//    医生名字,
        val hospital: String?,//   机构名称,
        val paytype: String?,//    支付类型 "0"为到院支付，其余为线上支付,
        val position: String?,//   医生职称,
        val price: String?,//      价格,
        val timeslot: String?//   就诊时间段
    )
}
