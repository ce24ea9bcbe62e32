/*
 * Shows a paged list of doctors for one hospital and department, plus a second list of related
 * doctors added as a footer. Arguments from newInstance are read in onViewCreated, and the first
 * load happens on whichever of onResume or onHiddenChanged runs first. hospitalDoctors sends each
 * page's response to the recycler view through finishLoadMore. hospitalRelevant collects its
 * results in relevants and hands the whole list to setFooter. Rows of both lists are bound by the
 * same view holder callback, and the isTop flag set here on the client decides which header views
 * each row shows.
 */
package com.jalvenia.ght.main.hospital

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.databinding.FragmentHospitalRecyclerViewBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import www.linwg.org.lib.LCardView

/**
 * Meant to be created through newInstance, because the hospital id and department are read back
 * from the arguments Bundle.
 */
class HospitalListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later use goes through safe calls, so work on a null binding
     * is skipped rather than crashing.
     */
    var binding: FragmentHospitalRecyclerViewBinding? = null
    /**
     * Sent as a request parameter, and also compared with "暂无科室" to switch both the loading and
     * the binding into a single empty-row mode.
     */
    var department: String = ""
    private var hospitalId: String = ""
    private var isFirstFragment = false
    /**
     * One-shot guard shared by onHiddenChanged and onResume, so the first page and the related
     * list are requested only once, whichever callback comes first.
     */
    private var isFirst = true

    /**
     * Grows with each hospitalRelevant response and is never cleared here; the full accumulated
     * list is passed to setFooter every time.
     */
    val relevants = arrayListOf<HospitalDoctors>()

    /**
     * Covers the case where the fragment is hidden and then shown in a transaction; the load waits
     * until it is actually visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && isFirst) {
            isFirst = false
            hospitalDoctors("1")
            hospitalRelevant()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            hospitalDoctors("1")
            hospitalRelevant()
        }
    }

    companion object {
        /**
         * Values go into a Bundle so they survive fragment recreation; onViewCreated reads them
         * back under the same keys.
         */
        fun newInstance(isFirstFragment: Boolean, hospitalId: String, department: String): HospitalListFragment {
            val hospitalListFragment = HospitalListFragment()
            val args = Bundle()
            args.putString("department", department)
            args.putString("hospitalId", hospitalId)
            args.putBoolean("isFirstFragment", isFirstFragment)
            hospitalListFragment.arguments = args
            return hospitalListFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentHospitalRecyclerViewBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // orEmpty turns a missing argument into "", which is then sent as the request value.
        hospitalId = arguments?.getString("hospitalId").orEmpty()
        department = arguments?.getString("department").orEmpty()
        isFirstFragment = arguments?.getBoolean("isFirstFragment", false) ?: false

        // The two trailing lambdas both forward the page value supplied by the list, cast to
        // String, to hospitalDoctors.
        binding?.kRecyclerView?.init(
            object : KAdapter.OnCreateViewHolder<HospitalDoctors> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_department_doctors,
                            parent, false
                        )
                    )
                }

                @SuppressLint("SetTextI18n")
                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: HospitalDoctors?
                ) {
                    if (holder is MyViewHolder && t != null) {
                        // For the placeholder department, hospitalDoctors pushes one blank item,
                        // so that row shows only the empty view and none of its fields are filled.
                        if (department == "暂无科室") {
                            holder.emptyView.visibility = View.VISIBLE
                        } else {
                            holder.emptyView.visibility = View.GONE
                            Glide.with(requireContext())
                                .load(OKHttpUtils.baseUrl + t.userimg)
                                .placeholder(R.mipmap.profile)
                                .circleCrop()
                                .into(holder.profile)

                            // isTop is only ever set by hospitalRelevant, so page results from
                            // hospitalDoctors always hide this title.
                            if (t.isTop) {
                                holder.topTitle.visibility = View.VISIBLE
                            } else {
                                holder.topTitle.visibility = View.GONE
                            }
                            // Needs both conditions, so the extra title appears on a marked row
                            // only when it is bound at position 0.
                            if (position == 0 && t.isTop) {
                                holder.zwhyTitle.visibility = View.VISIBLE
                            } else {
                                holder.zwhyTitle.visibility = View.GONE
                            }

                            // A null, blank or "0" slot count greys the button and shows 无号. For
                            // example, "3" uses the main colour and shows 预约挂号.
                            if (t.docsurenum.isNullOrBlank() || t.docsurenum == "0") {
                                holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                holder.confirmTv.text = "无号"
                            } else {
                                holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                                holder.confirmTv.text = "预约挂号"
                            }

                            holder.name.text = t.user
                            holder.job.text = t.position
                            holder.hospitalAndDepartment.text = t.hospitalname+"   "+(t.user_department ?: "")
                            // This and the next line treat blank or "0" as absent and show "---";
                            // for example, ordernum "12" shows "12".
                            holder.ensureNum.text = if (t.ordernum.isNullOrBlank() || t.ordernum == "0") "---" else t.ordernum
                            holder.rate.text = if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum == "0") "---" else t.evaluatehnum
                            // The literal string "null" also counts as missing. For example, hpnum
                            // "95" shows "95%", while "" or "0" shows "100%".
                            holder.satisfaction.text =
                                if (t.hpnum.isNullOrBlank() || t.hpnum == "null" || t.hpnum == "0") 100.toString() + "%" else t.hpnum + "%"
                            holder.content.text = "擅长" + (t.adept ?: "")
                            // Opens the doctor detail screen with this item's id under the
                            // "doctorsid" extra.
                            holder.itemView.setOnClickListener {
                                startActivity(
                                    Intent(context, DoctorInfoActivity::class.java)
                                        .putExtra("doctorsid", t.id)
                                )
                            }
                        }
                    }
                }
            }, 15,
            { hospitalDoctors(it as String) },
            { hospitalDoctors(it as String) }
        )

        binding?.kRecyclerView?.needEmptyView(false)

    }


    /**
     * Every server field is a nullable String, and the bind code defaults each one itself; isTop
     * is the only var and is set on the client.
     */
    data class HospitalDoctors(
        var isTop: Boolean = false,
        val adept: String?,//擅长
        val department: String?,//科室
        val docsurenum: String?,
        val evaluatehnum: String?,
        val h: String?,
        val hospital: String?,
        val hospitalid: String?,//医院id
        val hospitalname: String?,//医院名字
        val hpnum: String?,
        val id: String?,//id
        val job: String?,
        val position: String?,
        val ordernum: String?,
        val status: String?,
        val tags: String?,
        val user: String?,
        val user_department: String?,
        val userimg: String?
    )


    /**
     * Requests one page by department, page and hospital id; each result, or the failure, ends the
     * list's load through finishLoadMore.
     */
    private fun hospitalDoctors(page: String) {
        OKHttpUtils.post(
            false,
            "department" to department, "page" to page, "id" to hospitalId
        ) { apic, request ->
            apic?.hospitalDoctors(request)
                ?.enqueue(object : MyCallback<HospitalDoctors>(HospitalDoctors::class.java) {
                    override fun onSuccess(t: HospitalDoctors?) {
                        // A single-object response is wrapped in a one-element list so it goes
                        // through the same finishLoadMore path as an array.
                        binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
                    }

                    override fun onSuccessArray(t: List<HospitalDoctors>?) {
                        if (department != "暂无科室") {
                            binding?.kRecyclerView?.finishLoadMore(t)
                        } else {
                            // Replaces whatever the server returned with one all-empty item, which
                            // the bind code turns into a row showing only the empty view.
                            binding?.kRecyclerView?.finishLoadMore(
                                arrayListOf(
                                    HospitalDoctors(
                                        adept = "",
                                        department = "",
                                        docsurenum = "",
                                        evaluatehnum = "",
                                        h = "",
                                        hospital = "",
                                        hospitalid = "",
                                        hospitalname = "",
                                        hpnum = "",
                                        id = "",
                                        job = "",
                                        ordernum = "",
                                        position = "",
                                        status = "",
                                        tags = "",
                                        user = "",
                                        user_department = "",
                                        userimg = ""
                                    )
                                )
                            )
                        }
                    }

                    // Tells the list the load ended without data; unlike hospitalRelevant, no
                    // message is shown.
                    override fun onFailed(message: String) {
                        binding?.kRecyclerView?.finishLoadMore(false)
                    }
                })
        }
    }

    /**
     * Takes no page parameter and is called only under the isFirst guard, so the footer is filled
     * from a single request.
     */
    private fun hospitalRelevant() {
        OKHttpUtils.post(
            false,
            "id" to hospitalId, "department" to department
        ) { apic, request ->
            apic?.hospitalRelevant(request)
                ?.enqueue(object : MyCallback<HospitalDoctors>(HospitalDoctors::class.java) {
                    override fun onSuccess(t: HospitalDoctors?) {
                        // A single result is treated as a top entry and appended to the shared
                        // footer list.
                        t?.run {
                            isTop = true
                            relevants.add(t)
                            binding?.kRecyclerView?.setFooter(relevants)
                        }
                    }

                    override fun onSuccessArray(t: List<HospitalDoctors>?) {
                        t?.run {
                            // Only the first element is marked, so the top title appears once at
                            // the head of the block; an empty array adds nothing but still resets
                            // the footer.
                            if (isNotEmpty()) {
                                get(0)?.isTop = true
                            }

                            // Appends rather than replaces, so setFooter always receives
                            // everything collected so far.
                            relevants.addAll(t)
                            binding?.kRecyclerView?.setFooter(relevants)
                        }
                    }

                    override fun onFailed(message: String) {
                        // Surfaces the error to the user; the footer keeps whatever it already
                        // holds.
                        showToast(message)
                    }
                })
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets values and
     * visibility on the stored references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile = view.findViewById<ImageView>(R.id.profile)
        val topTitle = view.findViewById<View>(R.id.top_title)
        val zwhyTitle = view.findViewById<View>(R.id.zwhy_title)
        val name = view.findViewById<TextView>(R.id.name)
        val job = view.findViewById<TextView>(R.id.job)
        val hospitalAndDepartment = view.findViewById<TextView>(R.id.hospital_and_department)
        val ensureNum = view.findViewById<TextView>(R.id.ensure_num)
        val rate = view.findViewById<TextView>(R.id.rate)
        val satisfaction = view.findViewById<TextView>(R.id.satisfaction)
        val content = view.findViewById<TextView>(R.id.content)
        val label = view.findViewById<View>(R.id.label)
        val confirmBg = view.findViewById<LCardView>(R.id.confirm_button)
        val confirmTv = view.findViewById<TextView>(R.id.confirm_tv)
        val emptyView = view.findViewById<View>(R.id.empty_view)
        val registrationFee = view.findViewById<TextView>(R.id.registration_fee)
        val registrationGroup = view.findViewById<Group>(R.id.registration_group)
    }

}
