/*
 * Shows a paged list of disease search results for a key passed in through the newInstance
 * arguments. onCreate reads the key back; onViewCreated sets up the KRecyclerView with a
 * row-binding callback and two page callbacks, then requests page "1". Each page request posts the
 * page and key through OKHttpUtils to diseaseSearch. A list response goes to finishLoadMore, and a
 * failure passes false to it instead. Tapping a row opens DiseaseDetailActivity with the disease
 * id and the same key.
 */
package com.jalvenia.ght.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.krecyclerview.KRecyclerView
import com.jalvenia.ght.main.search.TotalFragment.SearchDisease

class SearchDiseaseFragment : Fragment() {
    /**
     * Starts empty, so requests still send a key when the fragment is created without arguments.
     */
    private var key: String = ""
    private var kRecyclerView: KRecyclerView<SearchDisease>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Passing the current value as the default keeps the empty string when the bundle has
            // no "key" entry.
            key = it.getString("key", key)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the doctor-search layout, which only needs to contain the view with id
        // k_recycler_view.
        return inflater.inflate(R.layout.fragment_search_doctor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<SearchDisease> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_disease, parent, false))
            }

            override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: SearchDisease?) {
                // A null item binds nothing, so a recycled holder keeps the text it showed before.
                t?.let {
                    (holder as? MyViewHolder)?.apply {
                        title.text = t.name
                        content.text = t.intro
                        department.text = "建议就诊科室：" + t.departmentname
                        itemView.setOnClickListener {
                            // The key is forwarded along with the id, so the detail screen also
                            // receives the search term.
                            startActivity(Intent(activity, DiseaseDetailActivity::class.java)
                                    .putExtra("diseaseId", t.id)
                                    .putExtra("key", key)
                            )
                        }
                    }
                }
            }
        }, 10, {
            // Both page callbacks forward the page value supplied by KRecyclerView to the same
            // request method.
            searchDisease(it)
        }, {
            searchDisease(it)
        })
        // The first page is requested explicitly as the string "1", because page numbers are sent
        // as strings.
        searchDisease("1")
    }

    private fun searchDisease(page: String) {
        OKHttpUtils.post(false, "page" to page, "key" to key) { apic, request ->
            val call = apic?.diseaseSearch(request)
            call?.enqueue(object : MyCallback<SearchDisease>(SearchDisease::class.java) {
                override fun onSuccess(t: SearchDisease?) {}
                override fun onSuccessArray(t: MutableList<SearchDisease>?) {
                    kRecyclerView?.finishLoadMore(t)
                }

                override fun onFailed(message: String?) {
                    kRecyclerView?.finishLoadMore(false)
                }
            })
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.title)
        val content = itemView.findViewById<TextView>(R.id.content)
        val department = itemView.findViewById<TextView>(R.id.department)
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String) =
                SearchDiseaseFragment().apply {
                    arguments = Bundle().apply {
                        putString("key", key)
                    }
                }
    }
}
