/*
 * Search entry screen: a non-blank query submitted with the keyboard's search action, or a tap on
 * one of the hot tags, opens SearchResultActivity with the text in the "search" extra. The tags
 * come from a single searchTags request made in onCreate. A list response rebuilds the flow layout
 * from scratch, with one inflated text view per tag.
 */
package com.jalvenia.ght.main.search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivitySearchBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils

class SearchActivity : BaseActivity() {

    private var binding: ActivitySearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(true)
        back(binding?.toolbar)
        // Returning false for every action lets the editor keep its default handling, including
        // for the search action handled here.
        binding?.search?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // isBlank rejects whitespace-only input as well as empty input, e.g. "  " shows
                // the prompt instead of starting a search.
                if (binding!!.search.text.toString().isBlank()) {
                    showToast("请输入要搜索的内容")
                } else {
                    startActivity(Intent(this, SearchResultActivity::class.java)
                            .putExtra("search", binding!!.search.text.toString()))
                }
            }
            return@setOnEditorActionListener false
        }
        diseaseHot()
    }

    private fun diseaseHot() {
        OKHttpUtils.post(false) { apic, request ->
            val call = apic?.searchTags(request)
            call?.enqueue(object : MyCallback<DiseaseHot>(DiseaseHot::class.java) {
                override fun onSuccess(t: DiseaseHot?) {}
                override fun onSuccessArray(t: MutableList<DiseaseHot>?) {
                    if (t != null) {
                        // Clearing first means a repeated response replaces the tags instead of
                        // appending duplicates.
                        binding?.flowLayout?.removeAllViews()
                        for (item in t) {
                            val tv = layoutInflater.inflate(R.layout.search_text_view, binding?.flowLayout, false)
                            tv.findViewById<TextView>(R.id.tv).apply {
                                setOnClickListener {
                                    // A tag tap also fills the search box, so the box shows the
                                    // searched term when the user comes back; a null name becomes
                                    // an empty query.
                                    binding?.search?.setText(item.name ?: "")
                                    startActivity(Intent(this@SearchActivity, SearchResultActivity::class.java)
                                            .putExtra("search", item.name ?: "")
                                    )
                                }
                                text = item.name
                            }
                            binding?.flowLayout?.addView(tv)
                        }
                    }
                }

                override fun onFailed(message: String?) {}
            })
        }
    }

    data class DiseaseHot(val name: String?)
}
