/*
 * Shows a searchable list of diseases grouped into sections, with a header of hot disease tags and
 * a letter side bar for jumping between sections. onCreate wires the search box, the row binding
 * and a sticky section decoration, then starts the hot-tag and index requests. Each index response
 * rebuilds the shared recyclerViewData and titles lists, which the sticky decoration and the side
 * bar read. Tapping a hot tag fills the search box and reruns the index query, and tapping a row
 * opens the detail screen.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.annotations.SerializedName
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityDiseaseWikiBinding
import com.jalvenia.ght.http.APIClass
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.search.DiseaseDetailActivity
import com.jalvenia.ght.widget.FlowLayout
import com.jalvenia.ght.widget.LetterSideBarView
import com.jalvenia.ght.widget.SectionData
import com.jalvenia.ght.widget.StickyHeaderItemDecoration

class DiseaseWikiActivity : BaseActivity() {
    /**
     * Nullable, and every network callback reaches it through ?., so a response that arrives with
     * no binding set does nothing.
     */
    var binding: ActivityDiseaseWikiBinding? = null
    /**
     * The sticky decoration gets this exact list instance in onCreate, and diseaseIndex refills it
     * in place, so the decoration sees each new response.
     */
    val recyclerViewData = arrayListOf<DiseaseIndex>()
    /**
     * Side bar entries: a section title paired with the index in the response list where that
     * section starts, plus the hot entry at -1.
     */
    val titles = arrayListOf<Pair<String, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiseaseWikiBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(false)
        binding?.let { amb ->
            back(amb.toolbar)
            amb.search.setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_SEARCH == actionId) diseaseIndex(amb.search.text.toString())
                false
            }
            amb.kRecyclerView.init(object : KAdapter.OnCreateViewHolder<DiseaseIndex> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(LayoutInflater.from(this@DiseaseWikiActivity).inflate(R.layout.item_recycler_disease, parent, false))
                }

                // Binds intro and name, and the click passes the id as "diseaseId" and the name as
                // "key" to DiseaseDetailActivity.
                override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: DiseaseIndex?) {
                    t ?: return
                    (holder as? MyViewHolder)?.let {
                        it.content.text = t.intro
                        it.name.text = t.name
                        it.itemView.setOnClickListener {
                            startActivity(Intent(this@DiseaseWikiActivity, DiseaseDetailActivity::class.java).putExtra("diseaseId", t.id).putExtra("key", t.name))
                        }
                    }
                }
            }, 10, {}, {})
            amb.kRecyclerView.addDecoration(
                    StickyHeaderItemDecoration(recyclerViewData, this, 0, 0, 0, 0)
            )
        }
        // The two requests are independent: one supplies the tag header, the other the list; an
        // empty tag string is sent for the initial list.
        diseaseHot()
        diseaseIndex("")
    }

    fun diseaseIndex(tags: String) {
        OKHttpUtils.post(false, "tags" to tags) { apic: APIClass?, params: HashMap<String, Any?> ->
            apic?.diseaseIndex(params)?.enqueue(object : MyCallback<DiseaseIndex>(DiseaseIndex::class.java) {
                override fun onSuccessArray(t: List<DiseaseIndex>?) {
                    // Both lists are cleared first, so repeated searches replace the previous
                    // results instead of appending to them.
                    recyclerViewData.clear()
                    titles.clear()
                    // A blank entry goes first, matched by the "热" title at -1 for the hot header;
                    // another blank entry closes the list.
                    recyclerViewData.add(DiseaseIndex("", "", "", ""))
                    titles.add("热" to -1)
                    var last = ""
                    t?.forEachIndexed { index, diseaseIndex ->
                        diseaseIndex?.let { k ->
                            recyclerViewData.add(k)
                            // A title is added only when the group changes; for groups A, A, B the
                            // titles become ("热",-1), ("A",0), ("B",2). Null items are skipped but
                            // still advance the index.
                            if (last != k.sectionTitle) {
                                last = k.sectionTitle
                                titles.add(k.sectionTitle to index)
                            }
                        }
                    }
                    recyclerViewData.add(DiseaseIndex("", "", "", ""))
                    // The recycler receives the raw response list t, while recyclerViewData feeds
                    // only the decoration.
                    binding?.kRecyclerView?.finishLoadMore(t)
                    binding?.kRecyclerView?.removeRefresh()
                    binding?.sbvLetter?.setLetters(titles)
                    // The listener is replaced on every response; a selected side bar position is
                    // passed straight to setPosition.
                    binding?.sbvLetter?.setOnSelectedListener(object : LetterSideBarView.OnSelectedListener {
                        override fun onSelected(position: Int) {
                            binding?.kRecyclerView?.setPosition(position)
                        }
                    })
                }

                override fun onSuccess(t: DiseaseIndex?) {
                }

                override fun onFailed(message: String) {
                    // Ends the load state with false and shows the server or network message.
                    binding?.kRecyclerView?.finishLoadMore(false)
                    showToast(message)
                }
            })
        }
    }

    private fun diseaseHot() {
        OKHttpUtils.post(false) { apic: APIClass?, params: HashMap<String, Any?> ->
            apic?.diseaseHot(params)?.enqueue(object : MyCallback<DiseaseHot>(DiseaseHot::class.java) {
                override fun onSuccessArray(datas: MutableList<DiseaseHot>?) {
                    val activity = this@DiseaseWikiActivity
                    // The header binder captures datas from this response, so each hot response
                    // replaces the tag set shown.
                    activity.binding?.kRecyclerView?.setHeader(object : KAdapter.OnCreateViewHolder<String> {
                        override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                            return HeaderHolder(layoutInflater.inflate(R.layout.item_recycler_view_header, parent, false))
                        }

                        override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: String?) {
                            (holder as? HeaderHolder)?.let { h ->
                                h.flowLayout.run {
                                    // Clearing the flow layout first keeps a rebind from
                                    // duplicating the tags.
                                    removeAllViews()
                                    datas?.forEach {
                                        layoutInflater.inflate(R.layout.disease_text_view, this, false).also { v ->
                                            val textView = v.findViewById<TextView>(R.id.tv)
                                            // A tag tap puts its name in the search box and runs
                                            // the same query a typed search would.
                                            textView.setOnClickListener { _ ->
                                                activity.binding?.search?.setText(it?.name ?: "")
                                                activity.diseaseIndex(it?.name ?: "")
                                            }
                                            textView.text = it?.name
                                        }.let { v -> addView(v) }
                                    }
                                }
                            }
                        }
                    })
                }

                override fun onSuccess(t: DiseaseHot?) {
                }

                override fun onFailed(message: String) {
                }
            })
        }
    }

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flowLayout: FlowLayout = itemView.findViewById(R.id.flow_layout)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var content: TextView = itemView.findViewById(R.id.content)
    }

    /**
     * One row of the index; sectionTitle overrides SectionData so the sticky decoration and the
     * grouping loop in diseaseIndex can read it.
     */
    data class DiseaseIndex(
            val id: String?,
            @SerializedName("group")
            override val sectionTitle: String = "",
            val name: String?,
            val intro: String?
    ) : SectionData()
}
