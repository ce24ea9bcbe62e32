/*
 * Shows a paged list of doctors that can be filtered by department and ordered by one of four sort
 * options, fetched from the server through OKHttpUtils. The first time the fragment becomes
 * visible (through onResume or onHiddenChanged), or when the stored province id changes, page "1"
 * is loaded. Two header buttons share one selector panel, and `type` records which of them opened
 * it. Confirm and reset update `department` or `sort` and then refresh the list. departmentDoctors
 * turns the sort label into a server field name, posts the request and hands the rows to
 * kRecyclerView, whose binder fills each row and opens DoctorInfoActivity when the row is tapped.
 */
package com.jalvenia.ght.main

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
import com.jalvenia.ght.databinding.FragmentRegisteDocBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.jalvenia.ght.utils.ViewUtils
import www.linwg.org.lib.LCardView

class RegisteDocFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(department: String?) = RegisteDocFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putString("department", department?:"")
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks reach views through
     * binding?.
     */
    var binding: FragmentRegisteDocBinding? = null
    /**
     * Index into the four fixed sort labels; 0 is "综合排序", and the sort panel reopens with this
     * index preselected.
     */
    private var selectedIndex2 = 0
    /**
     * Set when a panel opens; confirm and reset read it to decide whether the department or the
     * sort state changes.
     */
    private var type = 0           // type = 0： 选择科室   type = 1: 排序
    /**
     * Sent as the "department" field of every request; it is empty when nothing is chosen, while
     * the header shows "选择科室".
     */
    var department = ""
    /**
     * Holds the displayed Chinese label, not the server field; departmentDoctors maps it.
     */
    private var sort = ""
    /**
     * Shared by onHiddenChanged and onResume so whichever runs first does the initial load, and
     * later calls reload only if the province changed.
     */
    private var isFirst = true
    /**
     * Last province id seen; it is compared with the stored one to decide on a reload and is also
     * refreshed after every successful list response.
     */
    private var provinceId: String? = ""
    /**
     * Holds only the rows of the latest response: it is cleared before each refill, not
     * accumulated across pages.
     */
    val data = ArrayList<DepartmentDoctors>()
    /**
     * -1 means no department is selected; it comes from indexOf, so a department missing from the
     * titles also yields -1.
     */
    var selectedIndex1 = -1

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isFirst) {
                isFirst = false
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            }
            else {
                if (SharedPreferencesUtils.getProvinceId() != provinceId) {
                    provinceId = SharedPreferencesUtils.getProvinceId()
                    init()
                }
            }
        }
    }

    fun init() {
        departmentDoctors("1")
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            provinceId = SharedPreferencesUtils.getProvinceId()
            init()
        }
        else {
            if (SharedPreferencesUtils.getProvinceId() != provinceId) {
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisteDocBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding keeps late network callbacks, which use binding?, from touching a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Resets both header labels to black with the down arrow, whichever panel was open.
     */
    private fun unselected() {
        binding?.run {
            sort1Tv.setTextColor(resources.getColor(R.color.text_black_color))
            sort1Iv.setImageResource(R.mipmap.black_tri)
            sort2Tv.setTextColor(resources.getColor(R.color.text_black_color))
            sort2Iv.setImageResource(R.mipmap.black_tri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context, binding?.bar)
        binding?.run {
            // The header text is replaced only for a non-blank department; otherwise the layout's
            // default text stays.
            department = (arguments?.getString("department")?:"").also {
                if (it.isNotBlank()) binding?.sort1Tv?.text = it
            }
            sort1Btn.setOnClickListener {
                // An open panel of either type is closed here, so pressing this button while the
                // sort panel is open closes it instead of switching.
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                }
                else {
                    type = 0
                    showLoading(true)
                    // Department titles are fetched asynchronously each time the panel opens.
                    RegistDocUtils.getTitles {
                        showLoading(false)
                        // The screen may have been left while the titles were loading.
                        if (!isAdded) return@getTitles
                        // For an empty or unknown department, indexOf gives -1 and nothing is
                        // preselected.
                        selectedIndex1 = it.indexOf(department)
                        selectorContent.init(context, selectedIndex1, it)
                        selectItemContent.visibility = View.VISIBLE
                        sort1Tv.setTextColor(resources.getColor(R.color.main_color))
                        sort1Iv.setImageResource(R.mipmap.up_tri_blue)
                    }
                }
            }

            sort2Btn.setOnClickListener {
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                }
                else {
                    type = 1
                    // This order must match selectedIndex2 and the labels that departmentDoctors
                    // checks.
                    selectorContent.init(context, selectedIndex2, arrayListOf(
                        "综合排序", "挂号量排序", "评价数排序", "满意度排序"
                    ))
                    selectItemContent.visibility = View.VISIBLE
                    sort2Tv.setTextColor(resources.getColor(R.color.main_color))
                    sort2Iv.setImageResource(R.mipmap.up_tri_blue)
                }
            }

            confirmButton.setOnClickListener {
                // The pair holds the selected index as a string, parsed with toInt, and its label;
                // an empty label means nothing is selected and clears the filter. Example: picking
                // "评价数排序" at index 2 sets selectedIndex2 = 2 and sort = "评价数排序", which later posts
                // "evaluatehnum".
                val pair = selectorContent.selectedContent()
                if (type == 0) {
                    selectedIndex1 = pair.first.toInt()
                    sort1Tv.text = if (pair.second.isEmpty()) {
                        department = ""
                        "选择科室"
                    } else {
                        department = pair.second
                        pair.second
                    }
                }
                else {
                    selectedIndex2 = pair.first.toInt()
                    sort2Tv.text = if (pair.second.isEmpty()) {
                        sort = ""
                        "不限"
                    } else {
                        sort = pair.second
                        pair.second
                    }
                }
                // The refresh callback passes its argument on as the page string.
                kRecyclerView.autoRefresh {
                    departmentDoctors(it as String)
                }
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }

            reset.setOnClickListener {
                // The department resets to index -1 (none); the sort resets to index 0, "综合排序",
                // which maps to an empty sort field.
                if (type == 0) {
                    selectorContent.selected(-1)
                    selectedIndex1 = -1
                    department = ""
                    sort1Tv.text = "选择科室"
                }
                else {
                    selectorContent.selected(0)
                    selectedIndex2 = 0
                    sort2Tv.text = "综合排序"
                    sort = ""
                }
                kRecyclerView.autoRefresh {
                    departmentDoctors(it as String)
                }
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }

            // Tapping the dimmed area closes the panel without applying the choice.
            background.setOnClickListener {
                selectItemContent.visibility = View.GONE
                unselected()
            }
        }
        binding?.run {
            // Besides the holder factory, init gets 15 and two callbacks, both of which load the
            // page string they receive through departmentDoctors.
            kRecyclerView.init(object : KAdapter.OnCreateViewHolder<DepartmentDoctors> {
                override fun getMyViewHolder(parent: ViewGroup) = MyViewHolder(LayoutInflater.from(
                    context).inflate(R.layout.item_department_doctors, parent, false))

                override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder,
                    t: DepartmentDoctors?) {
                    if (holder is MyViewHolder && t!=null) {
                        // userimg is relative, so the base URL is prefixed.
                        Glide.with(this@RegisteDocFragment).load(OKHttpUtils.getBaseUrl() + t.userimg)
                            .placeholder(R.mipmap.profile).circleCrop().into(holder.profile)
                        // A blank or "0" docsurenum shows a grey "无号"; any other value shows
                        // "预约挂号" in the main colour.
                        if (t.docsurenum.isNullOrBlank() || t.docsurenum == "0") {
                            holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                            holder.confirmTv.text = "无号"
                        }
                        else {
                            holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                            holder.confirmTv.text = "预约挂号"
                        }
                        holder.name.text = t.user
                        holder.job.text = t.position
                        holder.hospitalAndDepartment.text = "${t.hospital}   ${t.user_department?:""}"
                        // Counts that are blank or "0" show as "---".
                        holder.ensureNum.text = if (t.ordernum.isNullOrBlank() || t.ordernum=="0") "---" else t.ordernum
                        holder.rate.text = if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum =="0") "---" else t.evaluatehnum
                        // Blank, "0" or the literal text "null" all display as 100%. Example: "95"
                        // gives "95%", "0" gives "100%".
                        val hpnum = if (t.hpnum.isNullOrBlank() || t.hpnum=="null" || t.hpnum=="0") "100" else t.hpnum
                        holder.satisfaction.text = "$hpnum%"
                        holder.content.text = "擅长" + (t.adept?:"")
                        // The whole row is clickable, not only the button, and the doctor id is
                        // passed as "doctorsid".
                        holder.itemView.setOnClickListener {
                            startActivity(Intent(activity, DoctorInfoActivity::class.java).putExtra("doctorsid", t.id))
                        }
                    }
                }
            }, 15, {
                departmentDoctors(it as String)
            }) {
                departmentDoctors(it as String)
            }
        }
    }

    //doctors list
    private fun departmentDoctors(p: String){
        // "综合排序" and an empty sort both give an empty field. Example: sort = "挂号量排序" posts
        // "ordernum".
        val post = if (sort == "挂号量排序") {
            "ordernum"
        }
        else if (sort == "评价数排序") {
            "evaluatehnum"
        }
        else if (sort == "满意度排序") {
            "hpnum"
        }
        else ""
        OKHttpUtils.post(false, "department" to department, "page" to p, "sort" to post) { apic, request ->
            apic?.departmentDoctors(request)?.enqueue(object : MyCallback<DepartmentDoctors?>(
                DepartmentDoctors::class.java) {
                // A single-object response only hides the loading indicator; the list is left as
                // it is.
                override fun onSuccess(t: DepartmentDoctors?) {
                    showLoading(false)
                }

                // A null list only hides loading and leaves the rows unchanged.
                override fun onSuccessArray(t: MutableList<DepartmentDoctors?>?) {
                    showLoading(false)
                    provinceId = SharedPreferencesUtils.getProvinceId()
                    if (t!=null) {
                        data.clear()
                        data.addAll(t.filterNotNull())
                        // The raw list is passed on, null entries included.
                        binding?.kRecyclerView?.finishLoadMore(t)
                    }
                }

                // On failure, loading is hidden and the server message is shown as a toast.
                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }

    /**
     * Looks up all row views once when the holder is created, so binding only sets their contents.
     */
    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.profile)
        val name: TextView = view.findViewById(R.id.name)
        val job: TextView = view.findViewById(R.id.job)
        val hospitalAndDepartment: TextView = view.findViewById(R.id.hospital_and_department)
        val ensureNum: TextView = view.findViewById(R.id.ensure_num)
        val rate: TextView = view.findViewById(R.id.rate)
        val satisfaction: TextView = view.findViewById(R.id.satisfaction)
        val content: TextView = view.findViewById(R.id.content)
        val label: View = view.findViewById(R.id.label)
        val confirmBg: LCardView = view.findViewById(R.id.confirm_button)
        val confirmTv: TextView = view.findViewById(R.id.confirm_tv)
        val registrationFee: TextView = view.findViewById(R.id.registration_fee)
        val registrationGroup: Group = view.findViewById(R.id.registration_group)
    }

    /**
     * Every field is a nullable String, numbers included, which is why the binder compares counts
     * against "0".
     */
    data class DepartmentDoctors(
        val adept: String?,
        val department: String?,
        val docsurenum: String?,
        val evaluatehnum: String?,
        val h: String?,
        val hospital: String?,
        val hospitalname: String?,
        val hpnum: String?,
        val id: String?,
        val job: String?,
        val position: String?,
        val ordernum: String?,
        val status: String?,
        val tags: String?,
        val user: String?,
        val user_department: String?,
        val userimg: String?
    )
}
