/*
 * Shows the logged-in member's doctors as a paged list, built on a KRecyclerView. onCreate sets up
 * the list: it supplies a row-creating and row-binding callback and two callbacks that both call
 * memberDoctors with the page as a String. It then requests page "1" itself. memberDoctors posts
 * the member id and page through OKHttpUtils and returns each outcome to the list via
 * finishLoadMore. Tapping a row opens DoctorInfoActivity for that doctor.
 */
package com.jalvenia.ght.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityMyDoctorsBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.room.SharedPreferencesUtils

import www.linwg.org.lib.LCardView

class MyDoctorsActivity : BaseActivity() {

    /**
     * Assigned once in onCreate before any other use; every later access goes through a safe call.
     */
    private var binding: ActivityMyDoctorsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDoctorsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        // Both trailing lambdas cast their argument to String, so a non-String value would throw
        // ClassCastException before any request is made.
        binding?.kRecyclerView?.init(
            object : KAdapter.OnCreateViewHolder<MemberDoctors> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(this@MyDoctorsActivity)
                            .inflate(R.layout.item_mine_doctors, parent, false)
                    )
                }

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: MemberDoctors?
                ) {
                    // A null item binds nothing, so none of the row's views are updated.
                    t?.let {
                        if (holder is MyViewHolder) {
                            // Uses the nullable String plus, so a null part is written as the text
                            // "null"; for example, hospital "A" with department null gives "A
                            // null".
                            holder.hospital.text =
                                t.hospitalname.plus("  ").plus(t.department)
                            // The image URL is the base URL followed by img; the placeholder shows
                            // until loading finishes, and the result is cropped to a circle.
                            Glide.with(this@MyDoctorsActivity)
                                .load(OKHttpUtils.baseUrl.plus(t.img))
                                .placeholder(R.mipmap.profile).circleCrop()
                                .into(holder.profile)
                            holder.job.text = t.position
                            holder.content.text = t.adept ?: ""
                            holder.name.text = t.doctors
                            // Only the exact strings "0" and "-1" get the dividing-line colour and
                            // their own labels. Any other value, null included, gets the main
                            // colour and the booking label.
                            when (t.docsurenum) {
                                "0" -> {
                                    holder.confirmBg.setCardBackgroundColor(
                                        resources.getColor(
                                            R.color.dividing_line_color
                                        )
                                    )
                                    holder.confirmTv.text = "无号"
                                }
                                "-1" -> {
                                    holder.confirmBg.setCardBackgroundColor(
                                        resources.getColor(
                                            R.color.dividing_line_color
                                        )
                                    )
                                    holder.confirmTv.text = "约满"
                                }
                                else -> {
                                    holder.confirmBg.setCardBackgroundColor(
                                        resources.getColor(
                                            R.color.main_color
                                        )
                                    )
                                    holder.confirmTv.text = "预约"
                                }
                            }
                            // The listener is set again on every bind, so a recycled row opens the
                            // doctor currently bound to it. The id, which may be null, goes under
                            // the "doctorsid" extra.
                            holder.itemView.setOnClickListener {
                                startActivity(
                                    Intent(
                                        this@MyDoctorsActivity, DoctorInfoActivity::class.java
                                    ).putExtra("doctorsid", t.doctorsuserid)
                                )
                            }
                        }
                    }

                }
            }, 10, { memberDoctors(it as String) }, { memberDoctors(it as String) })
        // Loads the first page at once; later pages come only through the callbacks given to init.
        memberDoctors("1")
    }

    /**
     * The page travels as a string next to the stored member id; results flow back only through
     * finishLoadMore.
     */
    private fun memberDoctors(page: String) {
        OKHttpUtils.post(
            false, listOf(
                "memberid" to SharedPreferencesUtils.getMemberId(this),
                "page" to page
            ).toTypedArray()
        ) { apic, request ->
            apic?.memberDoctors(request)
                ?.enqueue(object : MyCallback<MemberDoctors>(MemberDoctors::class.java) {
                    // A single object is wrapped in a one-element list. A null result becomes a
                    // list holding null, whose row the bind step skips.
                    override fun onSuccess(t: MemberDoctors?) {
                        binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
                    }

                    override fun onSuccessArray(t: MutableList<MemberDoctors>?) {
                        binding?.kRecyclerView?.finishLoadMore(t)
                    }

                    // Passing false ends the pending load without adding rows.
                    override fun onFailed(message: String?) {
                        binding?.kRecyclerView?.finishLoadMore(false)
                    }
                })
        }
    }

    /**
     * Every field is nullable, so the binding code must cope with missing values.
     */
    data class MemberDoctors(
        val adept: String?,
        val department: String?,
        val docsurenum: String?,
        val doctors: String?,
        val doctorsuserid: String?,
        val img: String?,
        val hospitalname: String?,
        val position: String?
    )

    /**
     * Inner, so it holds a reference to the activity; views are looked up once per holder and
     * reused on each bind.
     */
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val profile: ImageView = itemView.findViewById(R.id.profile)
        val name: TextView = itemView.findViewById(R.id.name)
        val confirmBg: LCardView = itemView.findViewById(R.id.confirm)
        val confirmTv: TextView = itemView.findViewById(R.id.confirm_tv)
        val job: TextView = itemView.findViewById(R.id.job)
        val hospital: TextView = itemView.findViewById(R.id.hospital)
        val content: TextView = itemView.findViewById(R.id.content)
    }
}
