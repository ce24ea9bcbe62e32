/*
 * Shows one disease's details as a list header and, below it, a paged list of doctors. Both are
 * filled by two separate network posts started in onCreate. onCreate reads the key and diseaseId
 * extras, wires the row and header binders, then starts searchDoctor("1") and diseaseContent(),
 * whose replies can arrive in either order. The doctor reply goes to the list's finishLoadMore.
 * The disease reply is stored in the diseaseContent field and the item at position 0 is rebound,
 * because the header binder reads that field instead of its own argument. Tapping a doctor opens
 * DoctorInfoActivity, and the two header detail links open bottom sheets.
 */
package com.jalvenia.ght.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityDiseaseDetailBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.main.search.TotalFragment.SearchDoctors
import com.jalvenia.ght.utils.StringUtils

import www.linwg.org.lib.LCardView

class DiseaseDetailActivity : BaseActivity() {

    var binding: ActivityDiseaseDetailBinding? = null
    /**
     * Disease id from the launching intent, posted as "id" by diseaseContent(); empty when the
     * extra is absent.
     */
    private var diseaseId = ""
    /**
     * Latest disease reply, shared between the network callback and the header binder; null until
     * diseaseContent() gets a reply.
     */
    var diseaseContent: DiseaseContent? = null
    /**
     * Search key from the intent, sent with every doctor page request; defaults to empty.
     */
    private var key = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiseaseDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        key = intent?.getStringExtra("key") ?: ""
        diseaseId = intent?.getStringExtra("diseaseId") ?: ""

        binding?.run {
            setHeight(bar)
            // Both the back view and the search view only close this screen.
            fragmentWebBack.setOnClickListener {
                finish()
            }
            search.setOnClickListener {
                finish()
            }
            // Besides the row binder, init gets page size 10 and two page callbacks; each callback
            // casts its argument to String and requests that page.
            kRecyclerView.init(object : KAdapter.OnCreateViewHolder<SearchDoctors> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(this@DiseaseDetailActivity)
                            .inflate(R.layout.item_search_doctor, parent, false)
                    )
                }

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: SearchDoctors?
                ) {
                    // Null rows are skipped, so the holder keeps whatever it showed before.
                    if (t == null) return
                    this@DiseaseDetailActivity.let { ac ->
                        if (holder !is MyViewHolder) return

                        // The image URL is the API base URL plus the relative userimg path; the
                        // profile placeholder shows until it loads, then the image is cropped to a
                        // circle.
                        Glide.with(ac).load("${OKHttpUtils.baseUrl}${t.userimg}")
                            .placeholder(R.mipmap.profile).circleCrop().into(holder.profile)
                        holder.name.text = t.user
                        holder.job.text = t.position
                        // Three spaces separate hospital and department; a null department leaves
                        // the hospital followed by the trailing spaces.
                        holder.hospitalanddepartment.text = "${t.hospital}   ${t.department ?: ""}"
                        // Null, blank or "0" counts show "---", while a value such as "12" is
                        // shown as is; the rate line below follows the same rule.
                        holder.ensure_num.text =
                            if (t.ordernum.isNullOrBlank() || t.ordernum == "0") "---" else t.ordernum
                        holder.rate.text =
                            if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum == "0") "---" else t.evaluatehnum
                        // Satisfaction falls back to "100%" for null, blank, the text "null" or
                        // "0"; "95" becomes "95%".
                        holder.satisfaction.text =
                            if (t.hpnum.isNullOrBlank() || t.hpnum == "null" || t.hpnum == "0") "100%" else "${t.hpnum}%"
                        holder.content.text = "擅长${t.adept ?: ""}"
                        // docsurenum picks the button state: null and "0" both get the divider
                        // color with "无号", "-1" gets the divider color with "约满", and any other
                        // value such as "3" gets the main color with "预约".
                        when (t.docsurenum) {
                            null -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    ac.resources.getColor(
                                        R.color.dividing_line_color
                                    )
                                )
                                holder.confirmTv.text = "无号"
                            }
                            "0" -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    ac.resources.getColor(
                                        R.color.dividing_line_color
                                    )
                                )
                                holder.confirmTv.text = "无号"
                            }
                            "-1" -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    ac.resources.getColor(
                                        R.color.dividing_line_color
                                    )
                                )
                                holder.confirmTv.text = "约满"
                            }
                            else -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    ac.resources.getColor(
                                        R.color.main_color
                                    )
                                )
                                holder.confirmTv.text = "预约"
                            }
                        }

                        // Opens the doctor's page, passing this row's id as the "doctorsid" extra.
                        holder.itemView.setOnClickListener {
                            startActivity(
                                Intent(
                                    this@DiseaseDetailActivity,
                                    DoctorInfoActivity::class.java
                                ).putExtra("doctorsid", t.id)
                            )
                        }
                    }
                }

            }, 10, {
                searchDoctor(it as String)
            }, {
                searchDoctor(it as String)
            })
            kRecyclerView.setHeader(object : KAdapter.OnCreateViewHolder<DiseaseContent> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return HeaderHolder(
                        LayoutInflater.from(this@DiseaseDetailActivity)
                            .inflate(R.layout.header_disease_detail, parent, false)
                    )
                }

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: DiseaseContent?
                ) {
                    // Reads the activity field, not t, so it returns early and leaves the inflated
                    // layout untouched until the disease reply arrives and position 0 is rebound.
                    val diseaseContent = this@DiseaseDetailActivity.diseaseContent ?: return
                    if (holder !is HeaderHolder) return
                    holder.nameTv.text = diseaseContent.name
                    holder.secondName.text = diseaseContent.alias
                    holder.position.text = diseaseContent.position
                    holder.duofa.text = diseaseContent.crowd
                    holder.department.text = "就诊科室：${diseaseContent.departmentname}"
                    holder.dianxing.text = diseaseContent.symtom
                    holder.bingfa.text = diseaseContent.complication
                    // Intro and treatment method go through StringUtils.getHtml before display,
                    // unlike the plain fields above.
                    holder.jianjie.text = StringUtils.getHtml(diseaseContent.intro)
                    holder.zhiliaofangfa.text = StringUtils.getHtml(diseaseContent.method)
                    // Only the exact value "0" shows "否"; null or any other value shows "是".
                    holder.shifou.text = if (diseaseContent.insurance == "0") "否" else "是"

                    // Each tap builds a new bottom sheet holding the full intro; the content
                    // lookup is null-safe, so the sheet still opens if that view is missing.
                    holder.detail.setOnClickListener {
                        val dialog = BottomSheetDialog(
                            this@DiseaseDetailActivity,
                            R.style.bottom_sheet_dialog
                        )
                        dialog.setContentView(R.layout.dialog_bottom_sheet)
                        val content = dialog.findViewById<TextView>(R.id.content)
                        content?.text = StringUtils.getHtml(diseaseContent.intro)
                        dialog.show()
                    }
                    // Same sheet as above, filled with the treatment method instead.
                    holder.detail2.setOnClickListener {
                        val dialog = BottomSheetDialog(
                            this@DiseaseDetailActivity,
                            R.style.bottom_sheet_dialog
                        )
                        dialog.setContentView(R.layout.dialog_bottom_sheet)
                        val content = dialog.findViewById<TextView>(R.id.content)
                        content?.text = StringUtils.getHtml(diseaseContent.method)
                        dialog.show()
                    }

                }

            })
        }
        // Both requests start together, and since their callbacks run whenever replies arrive, the
        // header relies on the shared field plus a rebind.
        searchDoctor("1")
        diseaseContent()
    }

    private fun diseaseContent() {
        // The loading indicator shown here is hidden again in each of the three callbacks below.
        showLoading(true)
        // Posts the disease id; the call is enqueued only when apiClass is non-null.
        OKHttpUtils.post(false, "id" to diseaseId) { apiClass, reqBody ->
            apiClass?.diseaseContent(reqBody)?.enqueue(
                object : MyCallback<DiseaseContent>(DiseaseContent::class.java) {
                    override fun onSuccess(item: DiseaseContent?) {
                        showLoading(false)
                        diseaseContent = item
                        // Rebinds position 0 so the header binder picks up the new field.
                        binding?.kRecyclerView?.notifyItemChanged(0)
                    }

                    // A list reply is accepted too, keeping only its first element; an empty or
                    // null list sets the field to null.
                    override fun onSuccessArray(list: List<DiseaseContent>?) {
                        showLoading(false)
                        diseaseContent =
                            list?.firstOrNull()
                        binding?.kRecyclerView?.notifyItemChanged(0)
                    }

                    override fun onFailed(message: String?) {
                        showLoading(false)
                    }

                }
            )
        }
    }

    /**
     * Requests one page of doctors for the key; the page number travels as a string, "1" for the
     * first load.
     */
    private fun searchDoctor(page: String) {
        OKHttpUtils.post(false, "page" to page, "key" to key) { apiClass, reqBody ->
            apiClass?.doctorSearch(reqBody)?.enqueue(
                object : MyCallback<SearchDoctors>(SearchDoctors::class.java) {
                    // A single-object reply is ignored; only list replies reach the list.
                    override fun onSuccess(item: SearchDoctors?) {
                    }

                    override fun onSuccessArray(list: List<SearchDoctors>?) {
                        // Hands the page to the list; the failure callback uses the false overload
                        // instead.
                        binding?.kRecyclerView?.finishLoadMore(list)
                    }

                    override fun onFailed(message: String?) {
                        binding?.kRecyclerView?.finishLoadMore(false)
                    }

                }
            )
        }
    }

    /**
     * Views of one item_search_doctor row, looked up once when the holder is created.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.profile)
        val name: TextView = view.findViewById(R.id.name)
        val job: TextView = view.findViewById(R.id.job)
        val hospitalanddepartment: TextView = view.findViewById(R.id.hospital_and_department)
        val ensure_num: TextView = view.findViewById(R.id.ensure_num)
        val rate: TextView = view.findViewById(R.id.rate)
        val satisfaction: TextView = view.findViewById(R.id.satisfaction)
        val confirmBg: LCardView = view.findViewById(R.id.confirm)
        val confirmTv: TextView = view.findViewById(R.id.confirm_tv)
        val content: TextView = view.findViewById(R.id.content)
    }

    /**
     * Views of header_disease_detail; the numbered ids first_tv through nineth_tv hold name,
     * alias, position, crowd, symptom, complication, insurance, intro and method in that order.
     */
    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.first_tv)
        val secondName: TextView = view.findViewById(R.id.second_tv)
        val position: TextView = view.findViewById(R.id.third_tv)
        val duofa: TextView = view.findViewById(R.id.forth_tv)
        val dianxing: TextView = view.findViewById(R.id.fifth_tv)
        val bingfa: TextView = view.findViewById(R.id.sixth_tv)
        val shifou: TextView = view.findViewById(R.id.seventh_tv)
        val jianjie: TextView = view.findViewById(R.id.eighth_tv)
        val zhiliaofangfa: TextView = view.findViewById(R.id.nineth_tv)
        val department: TextView = view.findViewById(R.id.department)
        val detail: TextView = view.findViewById(R.id.detail)
        val detail2: TextView = view.findViewById(R.id.detail2)
    }

    /**
     * Disease reply model used by both MyCallback reply paths; every property is a nullable
     * String.
     */
    data class DiseaseContent(
        val id: String?,
        val classname: String?,
        val departmentname: String?,
        val name: String?,
        val alias: String?,
        val position: String?,
        val intro: String?,
        val method: String?,
        val crowd: String?,
        val symtom: String?,
        val complication: String?,
        val insurance: String?
    )
}
