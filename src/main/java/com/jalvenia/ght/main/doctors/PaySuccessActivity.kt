/*
 * Shows the paid order from DoctorDetails and leads on to the booking details screen. It closes
 * itself when an EventSelectContent event tagged "succeed" arrives through EventBus.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle

import com.jalvenia.ght.base.EventBusActivity
import com.jalvenia.ght.databinding.ActivityPaySuccessBinding
import com.jalvenia.ght.login.EventSelectContent

import org.greenrobot.eventbus.Subscribe

class PaySuccessActivity : EventBusActivity() {

    private var binding: ActivityPaySuccessBinding? = null

    /**
     * Called by EventBus for each posted EventSelectContent; any tag other than "succeed" is
     * ignored.
     */
    @Subscribe
    fun event(event: EventSelectContent) {
        if (event.myTag == "succeed") {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySuccessBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        statusbar(true)

        binding?.run {
            back(toolbar)
            DoctorDetails.orderCreate?.let { orderCreate ->
                payAmount.text = "${if (orderCreate.paytype == "0") "到院支付" else "线上支付"}¥${orderCreate.price}"
                firstTv.text = orderCreate.orderNo
                secondTv.text = orderCreate.doctors
                thirdTv.text = orderCreate.patientuser
                forthTv.text = orderCreate.date + orderCreate.timeslot
            }

            // Passes isNeedDestroy=true to the details screen; this screen stays open unless the
            // succeed event finishes it.
            confirm.setOnClickListener {
                startActivity(
                    Intent(
                        this@PaySuccessActivity,
                        BookingDetailsActivity::class.java
                    ).putExtra("isNeedDestroy", true)
                )
            }
        }
    }
}
