/*
 * Shows the member's registration orders in a paged list, filtered by the status string given to
 * newInstance. The first load of page "1" runs once, on whichever comes first of the fragment
 * being resumed or shown. Every page request goes through memberOrder, whose callbacks fill
 * kRecyclerView. Binding a row sets its text, hides every action view, then shows at most one of
 * them based on status, order date and payment type. Row actions open the booking details screen,
 * open a doctor screen for rebooking, or call cancelBook, which posts a cancel and reloads page
 * "1".
 */
package com.jalvenia.ght.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.krecyclerview.KRecyclerView
import com.jalvenia.ght.main.doctors.BookingDetailsActivity
import com.jalvenia.ght.main.doctors.DoctorDetails
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.room.SharedPreferencesUtils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的挂号页面
 */
class MyRegisterFragment : BaseFragment() {
    /**
     * Only the status argument is stored here; memberOrder reads it back as the "status" request
     * field and sends an empty string when it is missing.
     */
    companion object {
        @JvmStatic
        fun newInstance(status: String) =
            MyRegisterFragment().apply {
                arguments = Bundle().apply {
                    putString("status", status)
                }
            }
    }

    /**
     * Stays null until onViewCreated runs, so every later use goes through a safe call.
     */
    var kRecyclerView: KRecyclerView<MemberOrder>? = null
    /**
     * Shared by onHiddenChanged and onResume so the first load happens once; whichever of the two
     * runs first clears it, and later calls to either one do not reload.
     */
    private var isFirst = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFirst) {
            isFirst = false
            memberOrder("1")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            memberOrder("1")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_register, container, false)
    }

    /**
     * 555 is the request code used when a row opens BookingDetailsActivity. Any return from that
     * screen triggers a refresh, because resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 555) {
            kRecyclerView?.autoRefresh { memberOrder(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        kRecyclerView?.init(
            object : KAdapter.OnCreateViewHolder<MemberOrder> {
                // Inflates one order row per holder. The row views are looked up once in
                // MyViewHolder and reused on every bind.
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_member_order,
                            parent, false
                        )
                    )
                }

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: MemberOrder?
                ) {
                    // Rows whose data is missing, or whose holder is of another type, are left as
                    // they are.
                    if (t == null || holder !is MyViewHolder) {
                        return
                    }
                    holder.hospitalname.text = t.hospitalname
                    holder.billId.text = t.orderNo
                    holder.date.text = t.date + t.timeslot
                    holder.patient.text = t.patientuser
                    holder.registFee.text = "挂号费：${t.price} 元"
                    holder.doctorName.text = "${t.doctors}（${t.department}）"
                    // Holders are recycled, so every action view is hidden first. Without this, a
                    // button shown for an earlier order would stay visible on the row that reuses
                    // the holder.
                    holder.registSucceed.visibility = View.GONE
                    holder.cancelled.visibility = View.GONE
                    holder.pay.visibility = View.GONE
                    holder.cancelRegist.visibility = View.GONE
                    holder.outOfDate.visibility = View.GONE
                    holder.bookAgain.visibility = View.GONE
                    holder.cancelBooking.visibility = View.GONE
                    holder.itemView.setOnClickListener {
                        // The order is handed to the details screen through this shared field, not
                        // through intent extras, so it must be set before the activity starts.
                        DoctorDetails.orderCreate = t
                        startActivityForResult(
                            Intent(
                                context,
                                BookingDetailsActivity::class.java
                            ), 555
                        )
                    }
                    //status 状态 -1已取消,0未生效 1已开始
                    when (t.status) {
                        "0" -> {//未生效
                            // A missing order date falls back to a fixed date string, and an
                            // unparsable one falls back to now (parse with a position gives null
                            // instead of throwing), so binding never needs a null date.
                            val date =
                                requestFormatter.parse(t.date ?: "2020-10-11", ParsePosition(0))
                                    ?: Date()
                            // Formatting now and parsing it again drops the time of day, so the
                            // comparison below is by calendar day. An order dated today gives
                            // equal dates, and after() returns false, so the row is not out of
                            // date. An order dated yesterday is out of date.
                            val currentDate = requestFormatter.parse(
                                requestFormatter.format(Date())
                            )
                            if (currentDate.after(date)) {
                                holder.outOfDate.visibility = View.VISIBLE
                            } else {//没过期
                                //paytype 支付类型	0为线上1线下
                                if (t.paytype == "0") {
                                    holder.cancelBooking.visibility = View.VISIBLE
                                    holder.cancelBooking.setOnClickListener {
                                        cancelBook(t.orderNo)
                                    }
                                } else {//线下未付款提示
                                    holder.pay.visibility = View.VISIBLE
                                }
                            }
                        }
                        "1" -> {//已开始  取消预约
                            // Orders with status "1" offer cancellation whatever their date.
                            holder.cancelBooking.visibility = View.VISIBLE
                            holder.cancelBooking.setOnClickListener { cancelBook(t.orderNo) }
                        }
                        "-1" -> {//已取消 再次预约
                            holder.bookAgain.visibility = View.VISIBLE
                            // Rebooking starts a normal activity, not one for a result, so
                            // returning from it does not refresh the list.
                            holder.bookAgain.setOnClickListener {
                                startActivity(
                                    Intent(activity, DoctorInfoActivity::class.java)
                                        .putExtra("doctorsid", t.doctorsuserid)
                                )
                            }
                        }
                    }
                }
            }, 10, { memberOrder(it) }, { memberOrder(it) })
    }

    /**
     * Property initializers run when the fragment is constructed, so this formatter exists before
     * any row is bound. Its pattern matches the "yyyy-MM-dd" form the order dates are parsed with.
     */
    private val requestFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * page is the page number as a string; "1" means a fresh load. Both paging callbacks given to
     * init, and the reloads after a return or a cancel, come through here.
     */
    private fun memberOrder(page: String) {
        OKHttpUtils.post(
            false,
            "memberid" to SharedPreferencesUtils.getMemberId(requireContext()),
            "status" to (arguments?.getString("status") ?: ""),
            "page" to page,
        )
        { apic, request ->
            apic?.memberOrder(request)?.enqueue(object : MyCallback<MemberOrder>(MemberOrder::class.java) {
                // MyCallback reports either one object or a list. Both paths feed the same list
                // update.
                override fun onSuccess(t: MemberOrder?) {
                    // Page "1" replaces the list (clear() makes the list replace its rows) and later
                    // pages append to it; finishLoadMore gets only this page's orders.
                    if (page == "1") {
                        kRecyclerView?.clear()
                    }
                    // listOfNotNull turns a single order into a one-element list, and a null into
                    // an empty one.
                    kRecyclerView?.finishLoadMore(listOfNotNull(t))
                }

                override fun onSuccessArray(t: List<MemberOrder>?) {
                    if (page == "1") {
                        kRecyclerView?.clear()
                    }
                    kRecyclerView?.finishLoadMore(t)
                }

                override fun onFailed(message: String?) {
                    // The list's loading state is ended with false before the error message is
                    // shown.
                    kRecyclerView?.finishLoadMore(false)
                    showToast(message)
                }
            })
        }
    }


    //取消预约
    private fun cancelBook(orderNo: String?) {
        // The loading indicator is turned on here and turned off in every one of the three
        // callbacks below.
        showLoading(true)
        OKHttpUtils.post(
            false,
            "orderNo" to orderNo,
            "memberid" to SharedPreferencesUtils.getMemberId(requireContext())
        ) { apic, request ->
            apic?.orderCancel(request)?.enqueue(object : MyCallback<String>(String::class.java) {
                override fun onSuccess(t: String?) {
                    showLoading(false)
                    // After a successful cancel, page "1" is requested again, which clears and
                    // refills the list, and setPosition(0) is called on the list.
                    memberOrder("1")
                    kRecyclerView?.setPosition(0)
                    showToast("取消成功")
                }

                override fun onSuccessArray(t: List<String>?) {
                    showLoading(false)
                    memberOrder("1")
                    kRecyclerView?.setPosition(0)
                    showToast("取消成功")
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }

    }

    /**
     * Holds the row views found by id, so binding sets them without looking them up again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hospitalname: TextView = itemView.findViewById(R.id.hospital)
        val billId: TextView = itemView.findViewById(R.id.bill_id)
        val doctorName: TextView = itemView.findViewById(R.id.doctor_name)
        val registFee: TextView = itemView.findViewById(R.id.regist_fee)
        val date: TextView = itemView.findViewById(R.id.date)
        val patient: TextView = itemView.findViewById(R.id.patient)

        val pay: View = itemView.findViewById(R.id.pay)
        val cancelRegist: View = itemView.findViewById(R.id.regist_canceled)

        val registSucceed: View = itemView.findViewById(R.id.regist_succeed)
        val cancelled: View = itemView.findViewById(R.id.regist_canceled)

        val cancelBooking: View = itemView.findViewById(R.id.cancel_booking)
        val bookAgain: View = itemView.findViewById(R.id.book_again)

        val outOfDate: View = itemView.findViewById(R.id.out_of_date)
    }
}
