/*
 * Shows doctor search results for one key in a KRecyclerView. newInstance stores the key in the
 * arguments and onCreate reads it back, so it is set before onViewCreated asks for page "1". Each
 * search posts the page and key through OKHttpUtils to doctorSearch. The returned list goes to
 * kRecyclerView, whose refresh and load-more callbacks call searchDoctor again. The anonymous
 * OnCreateViewHolder inflates rows into MyViewHolder and fills each from a SearchDoctors item;
 * tapping a row opens DoctorInfoActivity for that doctor's id.
 */
package com.jalvenia.ght.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.krecyclerview.KRecyclerView
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import www.linwg.org.lib.LCardView

private const val ARG_PARAM1 = "key"

class SearchDoctorFragment : Fragment() {

    /**
     * Sent with every request; onCreate falls back to this current value when the argument is
     * missing.
     */
    private var key: String = ""

    /**
     * Null until onViewCreated finds the list; the request callbacks reach it through ?. so
     * nothing runs on a null list.
     */
    var kRecyclerView: KRecyclerView<TotalFragment.SearchDoctors>? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param key Key.
         * @return A new instance of fragment SearchDoctorFragment.
         */
        @JvmStatic
        fun newInstance(key: String) =
            SearchDoctorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, key)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            key = it.getString(ARG_PARAM1,key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_doctor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        // init takes the row factory, page = 10 and two lambdas; both rerun searchDoctor with
        // whatever page string the list hands them, so the list decides which page comes next.
        kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<TotalFragment.SearchDoctors> {

            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_doctor, parent, false)
                return MyViewHolder(itemView)
            }

            override fun onBindMyViewHolder(position: Int,holder: RecyclerView.ViewHolder, t: TotalFragment.SearchDoctors?) {
                t?.let {
                    if (holder !is MyViewHolder) return
                    // Glide bound to the fragment follows its lifecycle; userimg is a path
                    // appended to baseUrl, and the placeholder shows until the circle-cropped
                    // image loads.
                    Glide.with(this@SearchDoctorFragment)
                        .load(OKHttpUtils.baseUrl+t.userimg)
                        .placeholder(R.mipmap.profile)
                        .circleCrop()
                        .into(holder.profile)

                    holder.name.text = t.user
                    holder.job.text = t.position
                    // A null department becomes "", so hospital "A" with no department shows "A"
                    // followed by three spaces.
                    holder.hospitalanddepartment.text = "${t.hospital}   ${t.department ?: ""}"
                    // Null, blank or "0" shows "---", so "12" shows "12" but "0" shows "---"; rate
                    // below follows the same rule.
                    holder.ensure_num.text = if (t.ordernum.isNullOrBlank() || t.ordernum == "0") "---" else t.ordernum
                    holder.rate.text = if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum == "0") "---" else t.evaluatehnum
                    // hpnum "95" shows "95%", while blank, "0" or the literal text "null" shows
                    // "100%".
                    holder.satisfaction.text = "${if (t.hpnum.isNullOrBlank() || t.hpnum == "null" || t.hpnum == "0") "100" else t.hpnum}%"
                    holder.content.text = "擅长${t.adept ?: ""}"

                    // Status "0" and "-1" grey the button with two different labels; any other
                    // value, null included, gets the main color and the booking label.
                    when(t.status){
                        "0" -> {
                            holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                            holder.confirmTv.text = "无号"
                        }
                        "-1" -> {
                            holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                            holder.confirmTv.text = "约满"
                        }
                        else -> {
                            holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                            holder.confirmTv.text = "预约"
                        }
                    }

                    // Reset on every bind and captures this item's id, so a recycled row opens the
                    // doctor it now shows.
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(
                                activity,
                                DoctorInfoActivity::class.java
                            )
                                .putExtra("doctorsid", t.id)
                        )
                    }
                }
            }


        },page = 10, onRefresh = {
            searchDoctor(it)
        }, onLoadMore = {
            searchDoctor(it)
        })

        // Loads the first page as soon as the list is set up.
        searchDoctor("1")
    }

    /**
     * 搜索医生信息
     */
    private fun searchDoctor(page:String) {
        // If apic is null no request is enqueued and the list gets no result.
        OKHttpUtils.post(false, "page" to page, "key" to key) { apic, map ->
            apic?.doctorSearch(map)?.enqueue(object :MyCallback<TotalFragment.SearchDoctors>(TotalFragment.SearchDoctors::class.java){
                override fun onSuccess(t: TotalFragment.SearchDoctors?) {

                }

                // On failure the list is told the load finished with false instead of rows.
                override fun onFailed(message: String?) {
                    kRecyclerView?.finishLoadMore(false)
                }

                // Results come back as an array here, and the list, possibly null, goes straight
                // to finishLoadMore.
                override fun onSuccessArray(t: MutableList<TotalFragment.SearchDoctors>?) {
                    kRecyclerView?.finishLoadMore(t,)

                }

            })
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val profile:ImageView = itemView.findViewById(R.id.profile)
        val name:TextView = itemView.findViewById(R.id.name)
        val job:TextView = itemView.findViewById(R.id.job)
        val hospitalanddepartment:TextView = itemView.findViewById(R.id.hospital_and_department)
        val ensure_num:TextView = itemView.findViewById(R.id.ensure_num)
        val rate:TextView = itemView.findViewById(R.id.rate)
        val satisfaction:TextView = itemView.findViewById(R.id.satisfaction)
        val content:TextView = itemView.findViewById(R.id.content)
        val confirmBg:LCardView = itemView.findViewById(R.id.confirm)
        val confirmTv:TextView = itemView.findViewById(R.id.confirm_tv)
    }

}
