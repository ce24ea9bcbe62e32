/*
 * Bottom-anchored dialog that hands the stored address to one of three map apps through
 * ThirdPartyMapsGuide. newInstance packs the values into the arguments, and onViewCreated reads
 * them back and wires the buttons. Each button dismisses the dialog after its handoff.
 */
package com.jalvenia.ght.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.jalvenia.ght.R
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.jalvenia.ght.utils.ThirdPartyMapsGuide

/**
 * 对话框
 */
class MoreFragment : DialogFragment() {
    private var address: String = ""
    private var longitude: String = ""
    private var latitude: String = ""
    private var myTag: String? = null

    companion object {
        fun newInstance(
            myTag: String?,
            address: String?,
            longitude: String?,
            latitude: String?
        ): MoreFragment {
            // The values go into the arguments rather than fields so the framework restores them
            // when the fragment is recreated; null strings are stored as given.
            val fragment = MoreFragment()
            val args = Bundle()
            args.putString("myTag", myTag)
            args.putString("address", address)
            args.putString("longitude", longitude)
            args.putString("latitude", latitude)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        // This runs after super.onStart(), which shows the dialog, so the transparent background
        // and full width apply to the shown window.
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the dialog gets its content view, which
        // happens after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.CustomBottomSheetDialog)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)

        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        myTag = arguments?.getString("myTag")
        // Missing values become empty strings; only myTag keeps null.
        longitude = arguments?.getString("longitude") ?: ""
        address = arguments?.getString("address") ?: ""
        latitude = arguments?.getString("latitude") ?: ""

        view.findViewById<View>(R.id.confirm_button).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn1).setOnClickListener {
            ThirdPartyMapsGuide.goToGaoDeMap(activity, address)
            dismiss()
        }
        view.findViewById<View>(R.id.btn2).setOnClickListener {
            ThirdPartyMapsGuide.goToTencentMap(activity, address)
            dismiss()
        }
        view.findViewById<View>(R.id.btn3).setOnClickListener {
            // This handoff also passes the stored province name along with the address.
            ThirdPartyMapsGuide.baiduMap(
                activity, address,
                SharedPreferencesUtils.getProvinceName()
            )
            dismiss()
        }
}
}
