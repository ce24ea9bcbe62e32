/*
 * Payment confirmation screen: it fills five text views from the order stored in DoctorDetails
 * and, on confirm, only starts PaySuccessActivity.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle

import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityPayBinding

class PayActivity : BaseActivity() {

    private var binding: ActivityPayBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        statusbar(true)

        binding?.run {
            back(toolbar)
            // If no order was stored, the views keep their layout defaults; date and timeslot are
            // joined with no separator.
            DoctorDetails.orderCreate?.let { orderCreate ->
                firstTv.text = orderCreate.hospitalname
                secondTv.text = orderCreate.doctors
                thirdTv.text = orderCreate.patientuser
                forthTv.text = orderCreate.date + orderCreate.timeslot
                fifthTv.text = "¥${orderCreate.price}"
            }

            // This screen is not finished here, so it stays on the back stack behind the success
            // screen.
            confirm.setOnClickListener {//确认支付
                startActivity(Intent(this@PayActivity, PaySuccessActivity::class.java))
            }
        }
    }

}
