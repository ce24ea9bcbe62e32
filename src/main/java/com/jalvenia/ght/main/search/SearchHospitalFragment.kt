/*
 * Shows hospital search results for one key in a KRecyclerView. It works the same way as the
 * doctor search: the key passes through the arguments bundle, onViewCreated requests page "1", and
 * refresh and load-more call searchHospital again with the page the list supplies. Each
 * SearchHospital item fills a MyViewHolder row with a rounded image, the name, rankname and
 * typename. Tapping a row opens HospitalInfoActivity with the hospital's id and address.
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
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jalvenia.ght.R
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.krecyclerview.KRecyclerView
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import com.jalvenia.ght.widget.RoundCornersTransformation

private const val ARG_PARAM1 = "key"

class SearchHospitalFragment : Fragment() {
    /**
     * Filled in onCreate from the arguments; it keeps this initial value when newInstance was not
     * used.
     */
    private var key: String = ""

    /**
     * Stays null until onViewCreated; callbacks that run earlier skip it through ?.
     */
    var kRecyclerView: KRecyclerView<TotalFragment.SearchHospital>? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param key key
         * @return A new instance of fragment SearchHospitalFragment.
         */
        @JvmStatic
        fun newInstance(key: String) =
            SearchHospitalFragment().apply {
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
        // page = 10 goes to the list along with the row factory; both lambdas forward the list's
        // page string unchanged to searchHospital.
        kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<TotalFragment.SearchHospital> {

            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_hospital, parent, false)
                return MyViewHolder(itemView)
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: TotalFragment.SearchHospital?
            ) {
                t?.let {
                    if (holder !is MyViewHolder) return
                    // requireContext throws if the fragment is detached. Glide applies the
                    // transformations in order, so the image is center-cropped first and then its
                    // corners are rounded by dp_8, converted to pixels. img is a path appended to
                    // baseUrl.
                    Glide.with(requireContext())
                        .load(OKHttpUtils.baseUrl+t.img)
                        .placeholder(R.mipmap.default_hospital)
                        .transform(MultiTransformation(
                            CenterCrop(),
                            RoundCornersTransformation(context,resources.getDimensionPixelSize(R.dimen.dp_8),
                                RoundCornersTransformation.CornerType.ALL)
                        ))
                        .into(holder.profile)

                    holder.hospital.text = t.name
                    holder.rank_name.text = t.rankname
                    holder.rank.text = t.typename

                    // Rebuilt on each bind so the captured id and address match the item now in
                    // the row.
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(
                                activity,
                                HospitalInfoActivity::class.java
                            )
                                .putExtra("hospitalid", t.id)
                                .putExtra("address", t.address)
                        )
                    }
                }
            }
        }, page = 10, onRefresh = {
            searchHospital(it)
        }, onLoadMore = {
            searchHospital(it)
        })

        // First request, for page "1", made right after the list is set up.
        searchHospital("1")
    }

    /**
     * 获取医院信息
     */
    private fun searchHospital(page:String) {
        // The page and key travel as pairs; apic may be null, in which case hospitalSearch is
        // never called.
        OKHttpUtils.post(false, "page" to page, "key" to key) { apic, map ->
            apic?.hospitalSearch(map)?.enqueue(object :MyCallback<TotalFragment.SearchHospital>(TotalFragment.SearchHospital::class.java){
                override fun onSuccess(t: TotalFragment.SearchHospital?) {

                }

                // Only signals a finished, unsuccessful load; no rows are added.
                override fun onFailed(message: String?) {
                    kRecyclerView?.finishLoadMore(false)
                }

                // Hands the parsed array, possibly null, to the list in one call.
                override fun onSuccessArray(t: MutableList<TotalFragment.SearchHospital>?) {
                    kRecyclerView?.finishLoadMore(t)
                }

            })
        }
    }

    /**
     * Looks up the four row views once per holder, so binding only sets their contents.
     */
    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val profile:ImageView = itemView.findViewById(R.id.profile)
        val hospital:TextView = itemView.findViewById(R.id.hospital)
        val rank_name:TextView = itemView.findViewById(R.id.rank_name)
        val rank:TextView = itemView.findViewById(R.id.rank)
    }
}
