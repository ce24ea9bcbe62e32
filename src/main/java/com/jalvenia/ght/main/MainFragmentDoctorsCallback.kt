/*
 * Turns a doctors response into clickable rows inside the fragment's contentLine1 container. Each
 * non-null doctor gets a row inflated from R.layout.fragment_main_doctor, sized and spaced from
 * dimension resources, and filled with the doctor's name, a circular avatar loaded through Glide,
 * and the adept text. Tapping a row opens DoctorInfoActivity with that doctor's id. Both the
 * single-object and the list paths hide loadingView1 first, and a null or empty result shows
 * emptyView. New rows are added after any children already in the container.
 */
package com.jalvenia.ght.main

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.widget.GlideCircleTransform

class MainFragmentDoctorsCallback(var fragment: MainFragment, c: Class<out Doctors?>?) : MyCallback<Doctors?>(c) {
    @SuppressLint("InflateParams")
    override fun onSuccess(t: Doctors?) {
        // The loading view is hidden before the null check, so it is cleared on both the empty
        // path and the content path.
        if (fragment.binding?.loadingView1 != null) fragment.binding?.loadingView1?.visibility =
            View.GONE
        if (t == null) {
            if (fragment.binding?.emptyView != null) fragment.binding?.emptyView?.visibility = View.VISIBLE
            return
        }
        if (fragment.binding != null && fragment.binding?.contentLine1 != null) {
            val view = LayoutInflater.from(fragment.activity).inflate(
                R.layout.fragment_main_doctor, null
            ) as FrameLayout
            // addView must come before reading layoutParams. The row is inflated without a parent,
            // so it has no params until the container assigns default ones, and the cast to
            // LinearLayout.LayoutParams depends on contentLine1 being a LinearLayout.
            fragment.binding?.contentLine1?.addView(view)
            val params = view.layoutParams as LinearLayout.LayoutParams
            // The !! cannot fail here because the enclosing check already found contentLine1
            // non-null. Each dimension resource is converted to pixels for the row height and its
            // bottom, left and right margins.
            params.height = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_102)
            params.bottomMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_5)
            params.leftMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_15)
            params.rightMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_15)
            view.layoutParams = params

            val name1 = view.findViewById<TextView>(R.id.name1)
            val img1 = view.findViewById<ImageView>(R.id.dc_profile1)
            val content1 = view.findViewById<TextView>(R.id.content1)

            name1?.text = t.user
            val context = fragment.binding?.contentLine1?.context
            if (context != null && img1 != null) {
                // The image URL is the HTTP base URL followed by the doctor's img path.
                // R.mipmap.profile is shown until the image loads, and GlideCircleTransform crops
                // the result.
                Glide.with(context).load(OKHttpUtils.baseUrl + t.img).placeholder(R.mipmap.profile)
                    .transform(GlideCircleTransform()).into(img1)
            }

            if (content1 != null) {
                // A null adept is shown as an empty string.
                content1.text = t.adept ?: ""
            }

            // The lambda captures t, so a tap passes this doctor's id under the "doctorsid" extra.
            view.setOnClickListener { v: View? ->
                fragment.startActivity(
                    Intent(fragment.activity, DoctorInfoActivity::class.java).putExtra("doctorsid", t.id)
                )
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onSuccessArray(t: MutableList<Doctors?>?) {
        if (fragment.binding?.loadingView1 != null) fragment.binding?.loadingView1?.visibility =
            View.GONE
        // A null list and an empty list are treated alike: emptyView is shown and no rows are
        // added.
        if (t == null || t.isEmpty()) {
            if (fragment.binding?.emptyView != null) fragment.binding?.emptyView?.visibility = View.VISIBLE
            return
        }

        for (doctor in t) {
            // A null entry is skipped without stopping the loop, and binding is checked again on
            // each pass.
            if (doctor != null && fragment.binding != null && fragment.binding?.contentLine1 != null) {
                val view = LayoutInflater.from(fragment.activity).inflate(
                    R.layout.fragment_main_doctor, null
                ) as FrameLayout
                fragment.binding?.contentLine1?.addView(view)
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.height = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_102)
                params.bottomMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_5)
                params.leftMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_15)
                params.rightMargin = fragment.binding?.contentLine1?.resources!!.getDimensionPixelSize(R.dimen.dp_15)
                view.layoutParams = params

                val name1 = view.findViewById<TextView>(R.id.name1)
                val img1 = view.findViewById<ImageView>(R.id.dc_profile1)
                val content1 = view.findViewById<TextView>(R.id.content1)

                name1?.text = doctor.user
                val context = fragment.binding?.contentLine1?.context
                if (context != null && img1 != null) {
                    Glide.with(context).load(OKHttpUtils.baseUrl + doctor.img).placeholder(R.mipmap.profile)
                        .transform(GlideCircleTransform()).into(img1)
                }

                if (content1 != null) {
                    content1.text = doctor.adept ?: ""
                }

                // The listener captures the doctor from this iteration, so each row opens its own
                // doctor's details.
                view.setOnClickListener { v: View? ->
                    fragment.startActivity(
                        Intent(fragment.activity, DoctorInfoActivity::class.java).putExtra("doctorsid", doctor.id)
                    )
                }
            }
        }
    }

    /**
     * Failure hides the loading view and shows the message through the fragment, but it does not
     * show emptyView.
     */
    override fun onFailed(message: String?) {
        if (fragment.binding?.loadingView1 != null) fragment.binding?.loadingView1?.visibility =
            View.GONE
        fragment.showToast(message)
    }
}
