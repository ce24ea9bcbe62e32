/*
 * Loads the signed-in member's patients from the server and shows one card each in the binding's
 * content container, with an add button after the cards. patient() posts the stored member id
 * through OKHttpUtils. The callback answers in one of three ways: a single Patient, a list, or a
 * failure. Each handler first clears the container and then rebuilds it, so a repeated load never
 * leaves stale cards behind. Pull-to-refresh and any RESULT_OK coming back from
 * AddJiuzhenRenActivity under request code 555 both call patient() again, and every callback path
 * ends the refresh spinner.
 */
package com.jalvenia.ght.main.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityMyPatientBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.room.SharedPreferencesUtils

class MyPatientActivity : BaseActivity() {
    /**
     * Stays null until onCreate inflates it, which is why every use goes through safe calls.
     */
    var binding: ActivityMyPatientBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMyPatientBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        // A pull gesture reloads the whole list; the finishRefresh() call in each callback stops
        // the spinner.
        binding?.refreshLayout?.setOnRefreshListener {
            patient()
        }
        patient()
    }
    private fun patient() {
        // Sends the member id read from SharedPreferencesUtils as the memberid parameter; the
        // response is parsed into Patient via the class token given to MyCallback.
        OKHttpUtils.post(false, arrayOf("memberid" to SharedPreferencesUtils.getMemberId(this)),
            onSucceed = { apiClass, request ->
                apiClass?.patient(request)?.enqueue(object : MyCallback<Patient>(Patient::class.java){
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: Patient?) {
                        // Runs when the server returns a single object instead of an array; it
                        // shows at most one card and always adds the add button.
                        showLoading(false)
                        binding?.content?.removeAllViews()
                        if (t != null) {
                            // Inflating with a null root leaves the view without layout params
                            // until it is added to a parent.
                            val inflate=LayoutInflater.from(this@MyPatientActivity).inflate(R.layout.item_patient,null)
                            // Falls back to an empty name when user is null.
                            inflate.findViewById<TextView>(R.id.name).text="${t.user?:""}"
                            inflate.findViewById<View>(R.id.edit_btn).setOnClickListener {
                                // Opens the editor filled with this patient's fields; the result
                                // comes back under code 555, the same code addPatient uses, so
                                // onActivityResult reloads after either an edit or an add.
                                startActivityForResult(
                                    Intent(
                                        this@MyPatientActivity,
                                        AddJiuzhenRenActivity::class.java
                                    ).putExtra("patientid", t.id)
                                        .putExtra("id", t.idcard)
                                        .putExtra("sex", t.sex)
                                        .putExtra("relation", t.relation)
                                        .putExtra("name", t.user)
                                        .putExtra("tel", t.phone)
                                    , 555
                                )
                            }
                            // A sex value of "1" shows one label and any other value, including
                            // null, shows the other, followed by the masked phone number.
                            inflate.findViewById<TextView>(R.id.sex).text="${if((t.sex?:"")=="1")"男" else "女"}  ${exPhone(t.phone?:"")}"
                            binding?.content?.addView(inflate)
                            // Reading layoutParams only after addView is required, because addView
                            // supplies default params to the parent-less view. The cast assumes
                            // content is a LinearLayout.
                            val inflateLayoutParams= inflate.layoutParams as LinearLayout.LayoutParams
                            inflateLayoutParams.marginStart=resources.getDimensionPixelSize(R.dimen.dp_15)
                            inflateLayoutParams.marginEnd=resources.getDimensionPixelSize(R.dimen.dp_15)
                            inflateLayoutParams.topMargin=resources.getDimensionPixelSize(R.dimen.dp_10)
                            inflate.layoutParams=inflateLayoutParams
                        }
                        // This add button has no count check, unlike the list path.
                        val inflate=LayoutInflater.from(this@MyPatientActivity).inflate(R.layout.confirm_btn,null)
                        inflate.findViewById<TextView>(R.id.title).text="添加就诊人"
                        binding?.content?.addView(inflate)
                        val inflateLayoutParams= inflate.layoutParams as LinearLayout.LayoutParams
                        inflateLayoutParams.marginStart=resources.getDimensionPixelSize(R.dimen.dp_15)
                        inflateLayoutParams.marginEnd=resources.getDimensionPixelSize(R.dimen.dp_15)
                        inflateLayoutParams.topMargin=resources.getDimensionPixelSize(R.dimen.dp_30)
                        inflate.layoutParams=inflateLayoutParams
                        inflate.setOnClickListener {
                            addPatient()
                        }
                        binding?.refreshLayout?.finishRefresh()
                    }

                    // Handles an array response by removing the old views and then adding one card
                    // per non-null entry, in server order.
                    override fun onSuccessArray(t: MutableList<Patient>?) {
                        showLoading(false)
                        binding?.content?.removeAllViews()
                        t?.forEach { patient ->
                            if (patient != null) {
                                val inflate=LayoutInflater.from(this@MyPatientActivity).inflate(R.layout.item_patient,null)
                                inflate.findViewById<TextView>(R.id.name).text=patient.user
                                inflate.findViewById<View>(R.id.edit_btn).setOnClickListener {
                                    startActivityForResult(
                                        Intent(
                                            this@MyPatientActivity,
                                            AddJiuzhenRenActivity::class.java
                                        ).putExtra("patientid", patient.id)
                                            .putExtra("id", patient.idcard)
                                            .putExtra("sex", patient.sex)
                                            .putExtra("relation", patient.relation)
                                            .putExtra("name", patient.user)
                                            .putExtra("tel", patient.phone)
                                            , 555
                                    )
                                }
                                // exPhone accepts null, so patient.phone is passed through without
                                // a fallback.
                                inflate.findViewById<TextView>(R.id.sex).text="${if(patient.sex=="1")"男" else "女"}  ${exPhone(patient.phone)}"
                                binding?.content?.addView(inflate)
                                val inflateLayoutParams= inflate.layoutParams as LinearLayout.LayoutParams
                                inflateLayoutParams.marginStart=resources.getDimensionPixelSize(R.dimen.dp_15)
                                inflateLayoutParams.marginEnd=resources.getDimensionPixelSize(R.dimen.dp_15)
                                inflateLayoutParams.topMargin=resources.getDimensionPixelSize(R.dimen.dp_10)
                                inflate.layoutParams=inflateLayoutParams
                            }
                        }
                        // The add button appears only while the list has fewer than 5 entries; a
                        // null list counts as 0. The size also counts any null entries that the
                        // loop skipped. For example, 5 entries hide the button and 4 show it.
                        if ((t?.size?:0) < 5) {
                            val inflate=LayoutInflater.from(this@MyPatientActivity).inflate(R.layout.confirm_btn,null)
                            inflate.findViewById<TextView>(R.id.title).text="添加就诊人"
                            binding?.content?.addView(inflate)
                            val inflateLayoutParams= inflate.layoutParams as LinearLayout.LayoutParams
                            inflateLayoutParams.marginStart=resources.getDimensionPixelSize(R.dimen.dp_15)
                            inflateLayoutParams.marginEnd=resources.getDimensionPixelSize(R.dimen.dp_15)
                            inflateLayoutParams.topMargin=resources.getDimensionPixelSize(R.dimen.dp_30)
                            inflate.layoutParams=inflateLayoutParams
                            inflate.setOnClickListener {
                                addPatient()
                            }
                        }
                        binding?.refreshLayout?.finishRefresh()
                    }

                    // On failure no cards are shown, but the add button is still offered so a
                    // patient can be created. The toast shows the server's or client's message.
                    override fun onFailed(message: String?) {
                        binding?.content?.removeAllViews()
                        val inflate=LayoutInflater.from(this@MyPatientActivity).inflate(R.layout.confirm_btn,null)
                        inflate.findViewById<TextView>(R.id.title).text="添加就诊人"
                        binding?.content?.addView(inflate)
                        val inflateLayoutParams= inflate.layoutParams as LinearLayout.LayoutParams
                        inflateLayoutParams.marginStart=resources.getDimensionPixelSize(R.dimen.dp_15)
                        inflateLayoutParams.marginEnd=resources.getDimensionPixelSize(R.dimen.dp_15)
                        inflateLayoutParams.topMargin=resources.getDimensionPixelSize(R.dimen.dp_30)
                        inflate.layoutParams=inflateLayoutParams
                        inflate.setOnClickListener {
                            addPatient()
                        }
                        binding?.refreshLayout?.finishRefresh()
                        showLoading(false)
                        showToast(message)
                    }
                })
            })
    }

    /**
     * Reloads only when the editor reports RESULT_OK under code 555; a cancelled editor leaves the
     * current list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==555&&resultCode== Activity.RESULT_OK) {
            patient()
            showLoading(true)
        }
    }

    /**
     * Mirrors the server's patient record. Every field is nullable, so a missing key leaves null
     * instead of failing the parse.
     */
    data class Patient(val area: String?,
                       val id: String?,
                       val idcard: String?,
                       val incard: String?,
                       val memberid: String?,
                       val phone: String?,
                       val relation: String?,
                       val sex: String?,
                       val user: String?)

    /**
     * Opens the editor with no extras, in contrast to the edit button, which passes the patient's
     * fields.
     */
    fun addPatient() {
        startActivityForResult(Intent(this@MyPatientActivity,AddJiuzhenRenActivity::class.java),555)
    }

    // Masks the phone number, keeping only the first and last three characters
    fun exPhone(phone: String?): String {
        // Returns an empty string for null, empty or whitespace-only input.
        if (phone.isNullOrBlank()) {
            return ""
        }
        // For example, "13812345678" has length 11, so it keeps substring(0,3)="138" and
        // substring(8,11)="678" and gives "138*****678". Five asterisks are always used, whatever
        // the input length.
        return "${phone.substring(0,3)}*****${phone.substring(phone.length-3,phone.length)}"
    }
}
