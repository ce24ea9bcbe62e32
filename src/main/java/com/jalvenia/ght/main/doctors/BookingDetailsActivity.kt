/*
 * Shows the details of one booking order read from DoctorDetails.orderCreate and offers actions
 * that depend on its status. onCreate fills the text views once, then picks which of the cancel,
 * book-again and pay buttons to show. Every cancel button calls cancelBook, which posts the order
 * number and the stored member id to the orderCancel endpoint. A successful cancel sets result
 * code 555 so the calling screen can react, and it stops further cancel taps.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityBookingDetailsBinding
import com.jalvenia.ght.http.APIClass
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.login.EventSelectContent
import com.jalvenia.ght.room.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

class BookingDetailsActivity : BaseActivity() {

    var binding: ActivityBookingDetailsBinding? = null
    /**
     * Read from the launching intent's "isNeedDestroy" extra, defaulting to false. Book-again in
     * the blank-status branch acts only when this is true.
     */
    private var isNeedDestroy = false
    private val requestFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(true)

        isNeedDestroy = intent.getBooleanExtra("isNeedDestroy", false)

        binding?.let {

            back(it.toolbar)
            // If no order is stored, only the toolbar's back handling is set up, and every field
            // stays empty, including the hint.
            val orderCreate = DoctorDetails.orderCreate ?: return

            it.firstTv.text = orderCreate.orderNo
            it.secondTv.text = orderCreate.doctors
            it.thirdTv.text = orderCreate.hospitalname
            it.forthTv.text = orderCreate.department
            it.fifthTv.text = orderCreate.patientuser
            // Date and timeslot are joined with no separator between them.
            it.sixthTv.text = orderCreate.date + orderCreate.timeslot
            it.seventhTv.text = orderCreate.price
            // A null or blank status offers both cancel and book-again. Otherwise the status
            // string selects a single branch below.
            if (orderCreate.status.isNullOrBlank()){
                it.cancelBook.visibility = View.VISIBLE
                it.cancelBook.setOnClickListener {
                    cancelBook(orderCreate.orderNo)
                }
                it.bookAgain.visibility = View.VISIBLE
                it.bookAgain.setOnClickListener {
                    // Posts a "succeed" event and then closes this screen. When the flag is false,
                    // the tap does nothing.
                    if (isNeedDestroy) {
                        EventBus.getDefault()
                            .post(EventSelectContent("succeed",""))
                        finish()
                    }
                }
            } else {
                // A status other than "-1", "0" or "1" matches no branch, so statusTv keeps its
                // layout text and no action button appears.
                when(orderCreate.status){
                    "-1" ->{
                        it.statusTv.text = "已取消"
                        it.statusTv.setTextColor(resources.getColor(R.color.text_gray_color))
                        it.bookAgain2.visibility = View.VISIBLE
                        it.bookAgain2.setOnClickListener {
                            // Opens the doctor's page keyed by doctorsuserid so the user can book
                            // that doctor again.
                            startActivity(Intent(this@BookingDetailsActivity,
                                DoctorInfoActivity::class.java)
                                .putExtra("doctorsid",orderCreate.doctorsuserid))
                        }
                    }
                    "0" ->{
                        // Within status "0", paytype "0" means booked and cancellable. Any other
                        // paytype means unpaid and shows the pay button instead.
                        if (orderCreate.paytype == "0"){
                            it.statusTv.text = "已预约"
                            it.statusTv.setTextColor(resources.getColor(R.color.out_of_date))
                            it.cancelBook.visibility = View.VISIBLE
                            it.cancelBook.setOnClickListener {
                                cancelBook(orderCreate.orderNo)
                            }
                        }else{
                            it.statusTv.text = "未支付"
                            it.statusTv.setTextColor(resources.getColor(R.color.out_of_date))
                            it.pay.visibility = View.VISIBLE
                            it.pay.setOnClickListener {
                                startActivity(Intent(this@BookingDetailsActivity, PayActivity::class.java))
                            }
                        }
                    }
                    "1" ->{
                        it.statusTv.text = "预约成功"
                        it.statusTv.setTextColor(resources.getColor(R.color.pay_succeed))
                        it.cancelBook.visibility = View.VISIBLE
                        it.cancelBook.setOnClickListener {
                            cancelBook(orderCreate.orderNo)
                        }
                    }
                }
            }

            it.hint.text = "1、您可以在我的预约单查看订单详情；\r\n2、如果您预约成功，由于个人原因不能就诊，请及时取消订单；\r\n3、详细的取号就诊流程以医院的实际就诊流程为准。"
        }
    }

    private fun cancelBook(orderNo: String?) {
        showLoading(true)
        // The request carries the order number and the member id kept in shared preferences. The
        // loading indicator stays up until one of the callbacks runs.
        OKHttpUtils.post(false, "orderNo" to orderNo,"memberid" to SharedPreferencesUtils.getMemberId(this)) { apic: APIClass?, request ->
            apic?.orderCancel(request)?.enqueue(object : MyCallback<String>(String::class.java) {
                // onSuccess and onSuccessArray do the same work, so the screen updates the same
                // way whichever form the response is parsed into.
                override fun onSuccess(t: String?) {
                    showLoading(false)
                    showToast("取消成功")
                    binding?.cancelTv?.text = "已取消"
                    setResult(555)
                    // Replacing the listener with an empty one leaves the button visible but stops
                    // a second cancel request.
                    binding?.cancelBook?.setOnClickListener {  }
                }

                override fun onSuccessArray(t: MutableList<String>?) {
                    showLoading(false)
                    showToast("取消成功")
                    setResult(555)
                    binding?.cancelTv?.text = "已取消"
                    binding?.cancelBook?.setOnClickListener {  }
                }

                // On failure only the loading indicator is hidden and the server message is shown.
                // The result code and buttons are left unchanged, so the user can try again.
                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }
}
