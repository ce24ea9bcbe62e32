/*
 * Renders the "mine" tab. It shows the stored phone number partly masked and shows the VIP view
 * only when a phone is stored. Its buttons open settings or personal lists, and some of them send
 * logged-out users to LoginActivity instead. The views are looked up in onViewCreated and
 * refreshed in onResume, which runs afterwards, so returning from another activity updates the
 * label.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.login.LoginActivity
import com.jalvenia.ght.main.mine.MyDoctorsActivity
import com.jalvenia.ght.main.mine.MyPatientActivity
import com.jalvenia.ght.main.mine.MyRegisterActivity
import com.jalvenia.ght.main.mine.SettingsActivity
import com.jalvenia.ght.room.SharedPreferencesUtils

class MineFragment : BaseFragment() {
    /**
     * Keeps the first three and last three characters, so "13812345678" becomes "138*****678";
     * null or blank input gives an empty string.
     */
    private fun exPhone(phone: String?): String {
        if (phone.isNullOrBlank()) {
            return ""
        }
        return phone.substring(0, 3) + "*****" + phone.substring(phone.length - 3, phone.length)
    }

    private var telTv: TextView? = null
    private var vipTv: View? = null

    /**
     * This runs on every resume rather than once, so a login or logout done elsewhere is reflected
     * when the tab shows again.
     */
    override fun onResume() {
        super.onResume()
        val telephone = SharedPreferencesUtils.getMemberPhone(context)
        // With no stored phone the label becomes a login prompt instead of a masked number.
        telTv?.text = if (telephone.isNullOrEmpty()) "去登录" else exPhone(telephone)
        if (telephone.isNullOrEmpty()) {
            vipTv?.visibility = View.GONE
        } else {
            vipTv?.visibility = View.VISIBLE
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
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        telTv = view.findViewById(R.id.tel)
        vipTv = view.findViewById(R.id.vip)

        // A logged-in user's tap on this area does nothing.
        view.findViewById<View>(R.id.login).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        view.findViewById<ImageView>(R.id.profile).apply {
            // The bundled profile image is cropped to a circle before display.
            Glide.with(this).load(R.mipmap.profile).circleCrop().into(this)
        }

        view.findViewById<View>(R.id.settings).setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        // Login is checked at click time, not when the view is built, so state changes after
        // creation are respected; btn2 and btn3 follow the same pattern.
        view.findViewById<View>(R.id.btn1).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyRegisterActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        view.findViewById<View>(R.id.btn2).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyDoctorsActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        view.findViewById<View>(R.id.btn3).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyPatientActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }

    companion object {
        /**
         * The arguments bundle is empty, and onCreate reads nothing from it.
         */
        @JvmStatic
        fun newInstance() =
            MineFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
