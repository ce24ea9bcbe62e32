/*
 * A form for saving a patient record. It prefills phone, ID number, sex, name and relation from
 * intent extras, requires phone, name and ID to be non-blank, then posts every field with the
 * stored member id through OKHttpUtils. The sex and relation fields hold the current choice: the
 * two sex buttons change sex, and an inner popup with three relation options changes relation. The
 * popup dims the window while it is open and restores it on dismiss. A successful save returns
 * RESULT_OK and finishes; a failure keeps the form open and shows the message.
 */
package com.jalvenia.ght.main.mine

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityAddJiuzhenRenBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.room.SharedPreferencesUtils

class AddJiuzhenRenActivity : BaseActivity() {

    private var binding: ActivityAddJiuzhenRenBinding? = null
    /**
     * 1 for male, 0 for female, as set by sexSelected; this value is sent as the sex field.
     */
    private var sex = 0
    private var relation = "本人"//关系

    /**
     * Changes the alpha of the whole activity window: 0.5 when the relation popup opens, and 1
     * from the popup's dismiss listener.
     */
    private fun darkenBackground(alpha: Float) {  // 控制背景不透明度
        val lp = window.attributes
        lp.alpha = alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddJiuzhenRenBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        statusbar(true)

        binding?.run {
            back(toolbar)

            confirm.setOnClickListener {//确认
                // The checks run in the order phone, name, ID, so only the first empty field is
                // reported; text of only whitespace counts as empty.
                if (telEt.text.toString().isBlank()) {
                    showToast("请输入手机号")
                    return@setOnClickListener
                }
                if (nameEt.text.toString().isBlank()) {
                    showToast("请输入姓名")
                    return@setOnClickListener
                }
                if (idNoEt.text.toString().isBlank()) {
                    showToast("请输入身份证号")
                    return@setOnClickListener
                }

                patientSave()
            }

            telEt.setText(intent?.getStringExtra("tel") ?: "")
            idNoEt.setText(intent?.getStringExtra("id") ?: "")
            //性别
            if (intent?.getStringExtra("sex") == "0") {
                sexSelected(false)
            } else sexSelected(true)
            sexMale.setOnClickListener { sexSelected(true) }
            sexFemale.setOnClickListener { sexSelected(false) }
            //姓名
            nameEt.setText(intent?.getStringExtra("name") ?: "")
            // A missing or blank relation extra falls back to 本人, so relation is never blank when
            // the form opens.
            relation = if ((intent?.getStringExtra("relation") ?: "").isBlank()) "本人"
            else intent?.getStringExtra("relation") ?: ""
            relationTv.text = relation
            //关系选择
            relationBtn.setOnClickListener {
                // A new popup is built on each tap; dimming is applied after it is shown and
                // undone by its dismiss listener.
                val menuWindow = MyPopupWindow(this@AddJiuzhenRenActivity)
                menuWindow.setOnDismissListener { darkenBackground(1f) }
                menuWindow.showAsDropDown(it)
                darkenBackground(0.5f)
            }
        }
    }

    /**
     * Keeps the sex field and the two check images in step, so the value sent always matches the
     * image shown as selected.
     */
    private fun sexSelected(isMale: Boolean) {
        if (isMale) {
            sex = 1
            binding?.maleIv?.setImageResource(R.mipmap.select)
            binding?.femaleIv?.setImageResource(R.mipmap.unchecke)
        } else {
            sex = 0
            binding?.maleIv?.setImageResource(R.mipmap.unchecke)
            binding?.femaleIv?.setImageResource(R.mipmap.select)
        }
    }

    //保存就诊人
    private fun patientSave() {
        // The loading indicator is cleared in both onSuccess and onFailed.
        showLoading(true)
        // patientid is taken from the intent and is empty when absent; sex is passed as an Int and
        // the other values as strings.
        OKHttpUtils.post(
            false,
            "memberid" to SharedPreferencesUtils.getMemberId(this@AddJiuzhenRenActivity),
            "idcard" to (binding?.idNoEt?.text?.toString() ?: ""),
            "patientid" to (intent?.getStringExtra("patientid") ?: ""),
            "phone" to (binding?.telEt?.text?.toString() ?: ""),
            "relation" to relation,
            "sex" to sex,
            "user" to (binding?.nameEt?.text?.toString() ?: "")
        ) { apic, request ->
            apic?.patientSave(request)?.enqueue(object :
                MyCallback<String>(String::class.java) {
                override fun onSuccessArray(t: MutableList<String>?) {

                }

                // The server's returned string is shown as the toast, and RESULT_OK tells the
                // starting activity that the save succeeded.
                override fun onSuccess(t: String) {
                    showLoading(false)
                    showToast(t)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailed(message: String) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }

    /**
     * An inner class, so its option clicks can write the activity's relation field and label
     * directly.
     */
    inner class MyPopupWindow constructor(context: Context) : PopupWindow(context) {

        init {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT

            isOutsideTouchable = true
            // Being focusable and outside-touchable with a transparent background lets a tap
            // outside the popup dismiss it.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val inflater = LayoutInflater.from(context)
            // 引入窗口配置文件
            val view = inflater.inflate(R.layout.popup_window_others_repayment, null, false)

            val popupCreditRepay: View = view.findViewById(R.id.popup_credit_repay)
            val popupEmptyRepay: View = view.findViewById(R.id.popup_empty_repay)
            val popupConsumeRepay: View = view.findViewById(R.id.popup_consume_repay)

            // Each option sets relation and the label, then dismisses, which fires the listener
            // that restores the window alpha.
            popupCreditRepay.setOnClickListener {
                relation = "本人"
                binding?.relationTv?.text = relation
                dismiss()
            }

            popupEmptyRepay.setOnClickListener {
                relation = "亲戚"
                binding?.relationTv?.text = relation
                dismiss()
            }

            popupConsumeRepay.setOnClickListener {
                relation = "朋友"
                binding?.relationTv?.text = relation
                dismiss()
            }
            //设置弹窗的View
            contentView = view
        }
    }
}
