/*
 * Shows a combined search page for one key: three separate requests fetch hospitals, diseases and
 * doctors, and each fills its own LinearLayout with inflated rows. The key arrives through the
 * fragment arguments set by newInstance and read in onCreate, before onViewCreated starts the
 * requests. Each request passes the key to OKHttpUtils.post and enqueues an APIClass call; only
 * onSuccessArray draws rows, while the single-object and failure callbacks do nothing. The three
 * "more" buttons post an EventSelectContent over EventBus, and tapping a row opens the matching
 * detail activity.
 */
package com.jalvenia.ght.main.search

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jalvenia.ght.R
import com.jalvenia.ght.base.EventBusFragment
import com.jalvenia.ght.http.APIClass
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.login.EventSelectContent
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import com.jalvenia.ght.widget.RoundCornersTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import www.linwg.org.lib.LCardView

class TotalFragment : EventBusFragment() {

    companion object {
        /**
         * Stores the key in the arguments Bundle under "key"; Android restores arguments when it
         * recreates the fragment, so the key comes back after a configuration change.
         */
        @JvmStatic
        fun newInstance(key: String) =
            TotalFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }
    }

    /**
     * Stays empty when no arguments were given, and the empty key is still sent to all three
     * searches.
     */
    var key = ""
    /**
     * The three containers are null before onViewCreated and after onDestroyView; every callback
     * reaches them through ?. so it skips drawing in those windows.
     */
    var contentHospital: LinearLayout? = null
    var contentDoctor: LinearLayout? = null
    var contentDisease: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default "" keeps key non-null even when the Bundle has no "key" entry.
        arguments?.let {
            key = it.getString("key", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_total, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentHospital = view.findViewById(R.id.hospital)
        contentDoctor = view.findViewById(R.id.doctors)
        contentDisease = view.findViewById(R.id.disease)
        // The hospital, doctor and disease buttons post "pager" with "1", "2" and "3" in that
        // order.
        view.findViewById<View>(R.id.more_hospital).setOnClickListener {
            EventBus.getDefault().post(EventSelectContent("pager", "1"))
        }
        view.findViewById<View>(R.id.more_doctor).setOnClickListener {
            EventBus.getDefault().post(EventSelectContent("pager", "2"))
        }
        view.findViewById<View>(R.id.more_disease).setOnClickListener {
            EventBus.getDefault().post(EventSelectContent("pager", "3"))
        }
        // The three calls run asynchronously, so answers can arrive in any order; each answer
        // touches only its own container.
        searchHospital()
        searchDisease()
        searchDoctors()
    }

    // Answers that arrive after the view is gone find no container and are dropped.
    override fun onDestroyView() {
        super.onDestroyView()
        contentHospital = null
        contentDoctor = null
        contentDisease = null
    }

    private fun searchHospital() {
        // The lambda receives the API object and the request map built from the key pair; a null
        // APIClass means no call is enqueued.
        OKHttpUtils.post(
            false,
            "key" to key
        ) { apic: APIClass?, request: HashMap<String, Any?> ->
            apic?.searchHospital(request)?.enqueue(
                object :
                    MyCallback<SearchHospital>(SearchHospital::class.java) {
                    override fun onSuccessArray(t: MutableList<SearchHospital>?) {
                        contentHospital?.apply {
                            // Clearing first makes a repeated successful answer replace the rows
                            // instead of appending to them.
                            removeAllViews()
                            t?.forEach { hospital ->
                                val view =
                                    LayoutInflater.from(context).inflate(R.layout.item_search_hospital, null)
                                // Inflating with a null parent leaves the row without layout
                                // params; addView gives it LinearLayout defaults, so it must come
                                // before the cast on the next line or that cast would fail on
                                // null.
                                addView(view)
                                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                                    // Adds an 8dp gap under each row.
                                    bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                                }
                                // A null img is concatenated as the text "null", so the URL fails
                                // and the placeholder stays.
                                Glide.with(view)
                                    .load(OKHttpUtils.baseUrl + hospital?.img)
                                    .placeholder(R.mipmap.default_hospital)
                                    .transform(
                                        MultiTransformation<Bitmap>(
                                            CenterCrop(),
                                            RoundCornersTransformation(
                                                context,
                                                resources.getDimensionPixelSize(R.dimen.dp_8),
                                                RoundCornersTransformation.CornerType.ALL
                                            )
                                        )
                                    )
                                    .into(view.findViewById<ImageView>(R.id.profile))
                                view.findViewById<TextView>(R.id.hospital).text = hospital?.name
                                view.findViewById<TextView>(R.id.rank_name).text = hospital?.rankname
                                view.findViewById<TextView>(R.id.rank).text = hospital?.typename
                                // The listener captures this row's hospital, passing its id and
                                // address as "hospitalid" and "address".
                                view.setOnClickListener {
                                    startActivity(
                                        Intent(activity, HospitalInfoActivity::class.java)
                                            .putExtra("hospitalid", hospital?.id)
                                            .putExtra("address", hospital?.address)
                                    )
                                }
                            }
                        }
                    }

                    // A single-object answer draws nothing; only list answers fill the hospital
                    // section.
                    override fun onSuccess(t: SearchHospital?) {
                    }

                    override fun onFailed(message: String?) {
                    }
                })
        }
    }

    private fun searchDoctors() {
        OKHttpUtils.post(
            false,
            "key" to key
        ) { apic: APIClass?, request: HashMap<String, Any?> ->
            apic?.searchDoctors(request)?.enqueue(object :
                MyCallback<SearchDoctors>(SearchDoctors::class.java) {
                override fun onSuccessArray(t: MutableList<SearchDoctors>?) {
                    contentDoctor?.apply {
                        removeAllViews()
                        t?.forEach { doctors ->
                            val view =
                                LayoutInflater.from(context).inflate(R.layout.item_search_doctor, null)
                            addView(view)
                            view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                            }
                            // This load is tied to the fragment's lifecycle rather than to the row
                            // view used for hospitals.
                            Glide.with(this@TotalFragment)
                                .load(OKHttpUtils.baseUrl + doctors?.userimg)
                                .placeholder(R.mipmap.profile)
                                .circleCrop()
                                .into(view.findViewById<ImageView>(R.id.profile))
                            view.findViewById<TextView>(R.id.name).text = doctors?.user
                            view.findViewById<TextView>(R.id.job).text = doctors?.position
                            view.findViewById<TextView>(R.id.hospital_and_department).text =
                                (doctors?.hospital ?: "") + "   " + (doctors?.department ?: "")
                            view.findViewById<TextView>(R.id.ensure_num).text =
                                if (doctors?.ordernum.isNullOrBlank() || doctors?.ordernum == "0") "---" else doctors?.ordernum
                            view.findViewById<TextView>(R.id.rate).text =
                                if (doctors?.evaluatehnum.isNullOrBlank() || doctors?.evaluatehnum == "0") "---" else doctors?.evaluatehnum
                            view.findViewById<TextView>(R.id.satisfaction).text =
                                (if (doctors?.hpnum.isNullOrBlank() || doctors?.hpnum == "null" || doctors?.hpnum == "0") "100" else doctors?.hpnum) + "%"
                            view.findViewById<TextView>(R.id.content).text =
                                "擅长" + (doctors?.adept ?: "")
                            val confirm = view.findViewById<LCardView>(R.id.confirm)
                            val confirmTV = view.findViewById<TextView>(R.id.confirm_tv)
                            // "0" and "-1" grey the button with their own labels; any other value,
                            // including null, gets the main color and the booking label.
                            when (doctors?.status) {
                                "0" -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text = "无号"
                                }
                                "-1" -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text = "约满"
                                }
                                else -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.main_color))
                                    confirmTV.text = "预约"
                                }
                            }
                            // Only the doctor id travels to the detail screen, as "doctorsid".
                            view.setOnClickListener {
                                startActivity(
                                    Intent(activity, DoctorInfoActivity::class.java)
                                        .putExtra("doctorsid", doctors?.id)
                                )
                            }
                        }
                    }
                }

                // As with hospitals, only list answers are drawn here.
                override fun onSuccess(t: SearchDoctors?) {
                }

                override fun onFailed(message: String?) {
                }
            })
        }
    }

    private fun searchDisease() {
        OKHttpUtils.post(
            false,
            "key" to key
        ) { apic: APIClass?, request: HashMap<String, Any?> ->
            apic?.searchDisease(request)?.enqueue(object :
                MyCallback<SearchDisease>(SearchDisease::class.java) {
                override fun onSuccessArray(t: MutableList<SearchDisease>?) {
                    contentDisease?.apply {
                        removeAllViews()
                        t?.forEach { disease ->
                            val view =
                                LayoutInflater.from(context).inflate(R.layout.item_search_disease, null)
                            addView(view)
                            // Same ordering need as above: addView supplies the params that this
                            // cast reads.
                            view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                            }
                            view.findViewById<TextView>(R.id.title).text = disease?.name
                            view.findViewById<TextView>(R.id.content).text = disease?.intro
                            view.findViewById<TextView>(R.id.department).text =
                                "建议就诊科室：" + disease?.departmentname
                            view.setOnClickListener {
                                // Besides the disease id, the search key is passed on as "key" so
                                // the detail screen gets the same term.
                                startActivity(
                                    Intent(activity, DiseaseDetailActivity::class.java)
                                        .putExtra("diseaseId", disease?.id)
                                        .putExtra("key", key)
                                )
                            }
                        }
                    }
                }

                override fun onSuccess(t: SearchDisease?) {
                }

                override fun onFailed(message: String?) {
                }
            })
        }
    }

    /**
     * The handler receives every EventSelectContent, including those this fragment posts, and its
     * empty body ignores them.
     */
    @Subscribe
    fun refresh(event: EventSelectContent) {
    }

    /**
     * One hospital result; the rows read name, rankname, typename, img, id and address from it.
     */
    data class SearchHospital(
        val address: String,
        val id: String,
        val img: String,
        val name: String,
        val rankname: String,
        val typename: String
    )

    /**
     * Every field is nullable, and the rows guard each read; docsurenum, img and scorenum are not
     * read in this class.
     */
    data class SearchDoctors(
        val adept: String?,
        val department: String?,
        val evaluatehnum: String?,
        val docsurenum: String?,
        val hospital: String?,
        val hpnum: String?,
        val id: String?,
        val img: String?,
        val ordernum: String?,
        val status: String?,
        val position: String?,
        val scorenum: String?,
        val userimg: String?,
        val user: String?
    )

    /**
     * One disease result; tags is not read by the rows here.
     */
    data class SearchDisease(
        val departmentname: String,
        val id: String,
        val intro: String,
        val name: String,
        val tags: String
    )

}
