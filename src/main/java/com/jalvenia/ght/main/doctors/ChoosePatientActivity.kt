/*
 * Loads the signed-in member's patients from the server, draws one row per patient, and returns
 * the tapped patient to the calling screen. patient() sends the request, and its callback goes to
 * onFailed, to onSuccess for a single object, or to onSuccessArray for a list. Each success path
 * clears the `views` list and the container, inflates new rows, presets `selectedPosition` from
 * the "name" extra, and then calls selected(). The add and edit screens both use request code 555.
 * When they return RESULT_OK, onActivityResult runs patient() again, so the list never needs a
 * manual refresh.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityChoosePatientBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.main.mine.AddJiuzhenRenActivity
import com.jalvenia.ght.room.SharedPreferencesUtils

/**
 * Rows are built by hand inside a container view rather than by an adapter, so `views` keeps the
 * only references to them.
 */
class ChoosePatientActivity : BaseActivity() {

    /**
     * -1 means no row is highlighted; selected(-1) matches no index, so every row shows the
     * unchecked icon.
     */
    private var selectedPosition = -1
    /**
     * Holds the "name" extra, or empty when it is absent; each loaded patient's user is compared
     * with it to choose the row to pre-highlight.
     */
    private var selectedName = ""
    private var binding: ActivityChoosePatientBinding? = null
    /**
     * Row views in the order they were added; selected() walks this list, and both success
     * handlers clear it before adding new rows.
     */
    private val views = arrayListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePatientBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        selectedName = intent?.getStringExtra("name") ?: ""
        // Pull-to-refresh sends the request again; every callback branch calls finishRefresh so
        // the spinner stops.
        binding?.refreshLayout?.setOnRefreshListener { patient() }
        binding?.confirm?.setOnClickListener { addPatient()}
        patient()
    }

    /**
     * Sets the select icon on the row at index i and the unchecked icon on all others; for
     * example, with 3 rows and i=1, row 1 is checked and rows 0 and 2 are not, while an index
     * outside the list leaves all rows unchecked.
     */
    private fun selected(i: Int) {
        views.forEachIndexed { index, view ->
            if (i == index) {
                view.findViewById<ImageView>(R.id.select_iv)
                    .setImageResource(R.mipmap.select)
            } else {
                view.findViewById<ImageView>(R.id.select_iv)
                    .setImageResource(R.mipmap.unchecke)
            }
        }
    }

    /**
     * Every field is nullable, as MyCallback parses it; user is the display name, id travels as
     * "patientid", idcard as "id", and phone as "tel" or "memberphone".
     */
    data class Patient(
        val area: String?, val id: String?,
        val idcard: String?, val incard: String?, val memberid: String?, val phone: String?,
        val relation: String?, val sex: String?, val user: String?
    )

    /**
     * The request body carries only the stored member id; the false argument is passed through to
     * OKHttpUtils.post unchanged.
     */
    private fun patient() {
        val act = this
        OKHttpUtils.post(
            false,
            "memberid" to SharedPreferencesUtils.getMemberId(act)
        ) { api, request ->
            api?.patient(request)
                ?.enqueue(object : MyCallback<Patient>(Patient::class.java) {
                    // Clears the rows on screen and the count text, but keeps the add button
                    // visible so a patient can still be added.
                    override fun onFailed(msg: String?) {
                        binding?.content?.removeAllViews()
                        binding?.confirm?.visibility = View.VISIBLE
                        binding?.refreshLayout?.finishRefresh()
                        showLoading(false)
                        showToast(msg)
                        binding?.count?.text = ""
                    }

                    // The server may answer with a single patient instead of a list
                    override fun onSuccess(t: Patient?) {
                        showLoading(false)
                        // The list is cleared first so that this single row sits at index 0, the
                        // position that selectedPosition and selected(0) refer to.
                        views.clear()
                        binding?.content?.removeAllViews()
                        binding?.confirm?.visibility = View.VISIBLE
                        // The old highlight goes; a row that still matches the name sets it again.
                        selectedPosition = -1
                        if (t != null) {
                            val v = LayoutInflater.from(act)
                                .inflate(R.layout.item_patient_choose, null)
                            v.findViewById<TextView>(R.id.name).text = t.user ?: ""
                            v.findViewById<View>(R.id.edit).setOnClickListener {
                                // Opens the edit screen prefilled with this patient; a RESULT_OK
                                // return triggers a reload through onActivityResult.
                                startActivityForResult(
                                    Intent(
                                        act,
                                        AddJiuzhenRenActivity::class.java
                                    ).putExtra(
                                        "patientid", t.id
                                    ).putExtra(
                                        "id", t.idcard
                                    ).putExtra(
                                        "sex", t.sex
                                    ).putExtra(
                                        "relation", t.relation
                                    ).putExtra(
                                        "name", t.user
                                    ).putExtra(
                                        "tel", t.phone
                                    ), 555
                                )
                            }
                            // A sex value of "1" shows 男; any other value, including null or
                            // empty, shows 女. The masked phone follows it.
                            v.findViewById<TextView>(R.id.sex).text =
                                (if ((t.sex ?: "") == "1") "男" else "女") + "  " + exPhone(t.phone ?: "")
                            binding?.content?.addView(v)
                            views.add(v)
                            // Tapping a row hands the patient back with result code 555 (not
                            // RESULT_OK) and closes the screen.
                            v.setOnClickListener {
                                selected(0)
                                setResult(
                                    555,
                                    Intent().putExtra("name", t.user)
                                        .putExtra("patientid", t.id)
                                        .putExtra("memberphone", t.phone)
                                )
                                finish()
                            }
                            // This cast relies on addView having run first, since the row had no
                            // params before it was attached.
                            val layoutParams = v.layoutParams as LinearLayout.LayoutParams
                            layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.dp_15)
                            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_15)
                            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                            v.layoutParams = layoutParams
                            if (selectedName == (t.user ?: "")) {
                                selectedPosition = 0
                            }
                            // The count text is fixed here: one patient added and four more
                            // allowed.
                            binding?.count?.text = "已添加1个就诊人，还能添加4个就诊人"
                        } else {
                            // A null body is shown as zero added and five allowed.
                            binding?.count?.text = "已添加0个就诊人，还能添加5个就诊人"
                        }
                        // Runs after all rows exist; if no name matched, the value stays -1 and
                        // every row shows unchecked.
                        selected(selectedPosition)
                        binding?.refreshLayout?.finishRefresh()
                    }

                    override fun onSuccessArray(data: List<Patient?>?) {
                        showLoading(false)
                        binding?.confirm?.visibility = View.VISIBLE
                        binding?.content?.removeAllViews()
                        views.clear()
                        selectedPosition = -1
                        // Null entries are skipped, and selectedPosition takes the index in the
                        // data. If several patients share the name, the last match wins.
                        data?.forEachIndexed { index, patient ->
                            if (patient != null) {
                                if (selectedName == patient.user) {
                                    selectedPosition = index
                                }
                                val v = LayoutInflater.from(act)
                                    .inflate(R.layout.item_patient_choose, null)
                                v.findViewById<TextView>(R.id.name).text = patient.user
                                v.findViewById<TextView>(R.id.sex).text =
                                    (if (patient.sex == "1") "男" else "女") + "  " + exPhone(patient.phone)
                                binding?.content?.addView(v)
                                views.add(v)
                                v.findViewById<View>(R.id.edit).setOnClickListener {
                                    startActivityForResult(
                                        Intent(
                                            act,
                                            AddJiuzhenRenActivity::class.java
                                        ).putExtra(
                                            "patientid", patient.id
                                        ).putExtra(
                                            "id", patient.idcard
                                        ).putExtra(
                                            "sex", patient.sex
                                        ).putExtra(
                                            "relation", patient.relation
                                        ).putExtra(
                                            "name", patient.user
                                        ).putExtra(
                                            "tel", patient.phone
                                        ), 555
                                    )
                                }
                                v.setOnClickListener {
                                    selected(index)
                                    setResult(
                                        555,
                                        Intent().putExtra("name", patient.user)
                                            .putExtra("patientid", patient.id)
                                            .putExtra("memberphone", patient.phone)
                                    )
                                    finish()
                                }
                                val layoutParams = v.layoutParams as LinearLayout.LayoutParams
                                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.dp_15)
                                layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_15)
                                layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                                v.layoutParams = layoutParams
                            }
                        }

                        selected(selectedPosition)
                        // Five or more patients hide the add button; with exactly 5, the count
                        // reads 5 added and 0 allowed.
                        if ((data?.size ?: 0) >= 5) {
                            binding?.confirm?.visibility = View.GONE
                        }
                        binding?.refreshLayout?.finishRefresh()
                        // The remaining count is 5 minus the list size, so 3 patients read
                        // "已添加3个就诊人，还能添加2个就诊人".
                        binding?.count?.text =
                            "已添加" + data?.size + "个就诊人，还能添加" + (5 - (data?.size ?: 0)) + "个就诊人"
                    }
                })
        }
    }

    /**
     * Only results for request 555 that ended in RESULT_OK reload the list. The loading indicator
     * starts after the request is sent, and the callbacks hide it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 555 && resultCode == RESULT_OK) {
            patient()
            showLoading(true)
        }
    }

    /**
     * Opens the same add screen with no extras, under the shared request code 555, so a successful
     * add reloads the list.
     */
    private fun addPatient() {
        startActivityForResult(
            Intent(
                this,
                AddJiuzhenRenActivity::class.java
            ), 555
        )
    }

    /**
     * Keeps the first three and last three characters around five asterisks, so "12345678901"
     * becomes "123*****901". Null or blank input returns "". A non-blank value is expected to have
     * at least three characters for the substrings to be in range.
     */
    fun exPhone(phone: String?): String {
        if (phone.isNullOrBlank()) {
            return ""
        }
        return phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3, phone.length)
    }
}
