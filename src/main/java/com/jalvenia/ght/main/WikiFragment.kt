/*
 * Shows a paged list of article titles under a header holding an image banner, a search button and
 * a row of categories. Loading starts once, on the first resume or first unhide, and fetches the
 * banners and the category list side by side. The category reply picks the first category as tags
 * and asks for page 1, while paging and category taps ask for more pages with whatever tags
 * currently holds. The header reads bannerData, articleDiseases2 and selectedItem each time it is
 * bound, so each reply rebinds it with notifyItemChanged(0) after changing those fields. Tapping a
 * row opens the article page for its id in WebActivity.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.Banner
import com.jalvenia.ght.R
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.databinding.FragmentWikiBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.search.SearchActivity
import com.jalvenia.ght.utils.ViewUtils
import com.jalvenia.ght.widget.BannerImageAdapter
import com.jalvenia.ght.widget.SelectorContentView

class WikiFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        @JvmStatic
        fun newInstance(): WikiFragment {
            val args = Bundle()
            val fragment = WikiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This and onResume both clear isFirst before calling init, so whichever runs first loads the
     * data and the other does nothing; onResume does not check whether the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFirst) {
            isFirst = false
            init()
        }
    }

    // Data is loaded only the first time the fragment becomes visible
    private var isFirst = true
    /**
     * Both requests run at once and their replies may land in either order; the list itself is
     * first requested from the category reply.
     */
    private fun init() {
        articleBanner()
        articleDisease()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            init()
        }
    }



    /**
     * Set in onCreateView and always read with safe calls, so a reply arriving without a binding
     * changes no view.
     */
    private var binding: FragmentWikiBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Filled by the banner reply; the header turns each entry into an image string, using an empty
     * string for a null entry or a null img.
     */
    val bannerData=ArrayList<ArticleBanner?>()
    /**
     * Category names in reply order with null names dropped; the header selector shows them and
     * refresh takes element 0.
     */
    val articleDiseases2=ArrayList<String>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =FragmentWikiBinding.inflate(inflater,container,false)
        return binding?.root
    }
    /**
     * Index into articleDiseases2 that the header marks as selected; set on a category tap and
     * reset to 0 on refresh.
     */
    var selectedItem=0
    /**
     * Sent with every list request; it stays empty until the category reply or a category tap sets
     * it.
     */
    var tags:String=""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context,binding?.bar)
        binding?.kRecyclerView?.let { kRecyclerView ->
        kRecyclerView.init(object : KAdapter.OnCreateViewHolder<ArticleIndex> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =MyViewHolder(
                LayoutInflater.from(kRecyclerView.context)
                .inflate(R.layout.item_article_index,parent,false)
            )

            // Null items and holders of another type are skipped; the click opens the article page
            // built from the item's id.
            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: ArticleIndex?
            ) {
                val datum =t?:return
                if(holder !is MyViewHolder)return
                holder.content.text= datum.title
                holder.itemView.setOnClickListener {
                    startActivity(Intent(activity, WebActivity::class.java).putExtra("url","https://api.wiki-app.example/app/article/content/${datum.id}.html"))
                }
            }
        },15,{
            // Refresh also resets the category to the first item, so page 1 is asked for with the
            // first category's tags, and reloads the banner and category list. The category reply
            // then sets tags to the first name it brings and loads page 1 again in place of these.
            tags=articleDiseases2.getOrNull(0)?:""
            // The tags pair is built when articleIndex is called, so resetting selectedItem
            // afterwards does not change this request.
            articleIndex(it.toString())
            selectedItem=0
            init()
        }) {
            // Asks for the page the list passes in, with the current tags, so more rows stay in
            // the selected category.
            articleIndex(it.toString())
        }
        kRecyclerView.setHeader(object :KAdapter.OnCreateViewHolder<String>{
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return HeaderHolder(
                        LayoutInflater.from(kRecyclerView.context).inflate(
                            R.layout.header_wiki,
                            parent,
                            false
                        )
                    )
            }

            // Each bind rebuilds the banner adapter from bannerData, so a new banner reply shows
            // up once position 0 is rebound.
            override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: String?) {
                    if(holder !is HeaderHolder)return
                    val list=ArrayList<String>()
                    bannerData.forEach {
                        list.add(it?.img?:"")
                    }
                    val adapter=BannerImageAdapter(kRecyclerView.context,list, object:BannerImageAdapter.OnClickListener{
                        override fun onItemClicked(index: Int) {
                        }
                    })
                holder.banner.addBannerLifecycleObserver(this@WikiFragment)
                    holder.banner.setAdapter(adapter)
                // Re-initialising with the current list and then re-selecting selectedItem keeps
                // the highlight across rebinds.
                holder.selectItemContent.init(kRecyclerView.context,-1,articleDiseases2)
                holder.selectItemContent.isNeedSelected(true)
                holder.selectItemContent.selected(selectedItem)
                holder.selectItemContent.setOnItemClickListener(object :SelectorContentView.OnItemClicked{
                    override fun onItemClicked(position: Int) {
                        selectedItem=position
                        // The second value of the selector's selected pair becomes tags; the list
                        // is cleared before page 1 so rows of the old category do not stay above
                        // the new ones.
                        tags= holder.selectItemContent.selectedContent().second
                        binding?.kRecyclerView?.clear()
                        articleIndex("1")
                    }
                })
                holder.search.setOnClickListener {
                    startActivity(Intent(activity, SearchActivity::class.java))
                }
            }
        })
        }
    }

    /**
     * Looks up the header's three views once per holder.
     */
    inner class HeaderHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        val search=itemView.findViewById<View>(R.id.search)
        val banner=itemView.findViewById<Banner<String, BannerImageAdapter>>(R.id.banner)
        val selectItemContent=itemView.findViewById<SelectorContentView>(R.id.content)
    }

    private fun articleBanner(){
        // If the callback receives a null apic, no request is made and nothing changes.
        OKHttpUtils.post(false) { apic, map ->
            apic?.articleBanner(map)?.enqueue(object : MyCallback<ArticleBanner>(ArticleBanner::class.java) {
                override fun onSuccess(t: ArticleBanner?) {
                }

                // A null reply keeps the old banners; otherwise the list is replaced whole and the
                // header at position 0 is rebound.
                override fun onSuccessArray(t: List<ArticleBanner?>?) {
                    if(t==null)return
                    bannerData.clear()
                    bannerData.addAll(t)
                    binding?.kRecyclerView?.notifyItemChanged(0)
                }

                override fun onFailed(message: String?) {
                showToast(message)
                }
            })
        }
    }
    private fun articleDisease(){
        OKHttpUtils.post(false) { apic, map ->
            apic?.articleDisease(map)?.enqueue(object :MyCallback<ArticleDisease>(ArticleDisease::class.java){
                override fun onSuccess(t: ArticleDisease?) {
                }

                override fun onSuccessArray(t: List<ArticleDisease?>?) {
                    if(t==null)return
                    articleDiseases2.clear()
                        t.forEach { a->
                            a?.name?.let {
                                articleDiseases2.add(it)
                            }
                        }
                    // Tags comes from the reply's first entry, not from articleDiseases2; for a
                    // reply of [null, {name "A"}], articleDiseases2 is ["A"] but tags is "".
                    tags=t.getOrNull(0)?.name?:""
                    // This runs after tags is set, so page 1 is requested for the new category;
                    // clear() makes it replace the rows, even after a page 2 came in meanwhile.
                    binding?.kRecyclerView?.clear()
                    articleIndex("1")
                    binding?.kRecyclerView?.notifyItemChanged(0)
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
        }
    }
    /**
     * Sends the page as a string together with the tags value at call time.
     */
    fun articleIndex(page:String){
        OKHttpUtils.post(false,"page" to page,"tags" to tags){apic, map ->
            apic?.articleIndex(map)?.enqueue(object :MyCallback<ArticleIndex>(ArticleIndex::class.java){
                override fun onFailed(message: String?) {
                    // Every outcome turns the loading indicator off, so it never stays on after a
                    // reply; a failure ends the list's loading with its error view.
                    showLoading(false)
                    binding?.kRecyclerView?.finishLoadMore(false)
                    showToast(message)
                }

                // Hands the reply, which may be null, to the list, which adds the rows after those
                // already shown.
                override fun onSuccessArray(t: List<ArticleIndex?>?) {
                    showLoading(false)
                    binding?.kRecyclerView?.finishLoadMore(t)
                }
                override fun onSuccess(t: ArticleIndex?) {
                    showLoading(false)
                }
            })
        }
    }
    /**
     * Holds the title view of one article row.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content:TextView=itemView.findViewById(R.id.content)
    }
    data class ArticleBanner(
        val img: String?,
        val url: String?
    )
    data class ArticleDisease(
        val name: String?
    )
    /**
     * Only title and id are read here: title as the row text and id in the article URL.
     */
    data class ArticleIndex(
        val diseasename: String?,
        val how: String?,
        val id: String?,
        val img: String?,
        val title: String?
    )
}
