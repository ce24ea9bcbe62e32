/*
 * Exercises WikiFragment inside MainActivity. The tab's RecyclerView holds a banner, a
 * SelectorContentView of categories at adapter position 0, article rows and a search view, while a
 * KRecyclerView under a SmartRefreshLayout holds the paged articles of the chosen category. The
 * test switches categories by clicking selector cells, pulls up for page two and pulls down to
 * refresh. Where the refresh layout runs on timers, it advances the paused main Looper inside each
 * await. Row clicks are checked only through the intents they start.
 */
package com.jalvenia.ght.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.allTexts
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.krecyclerview.KRecyclerView
import com.jalvenia.ght.main.search.SearchActivity
import com.jalvenia.ght.widget.BannerImageAdapter
import com.jalvenia.ght.widget.SelectorContentView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job: the health wiki tab (banner, categories, paged articles per category, refresh, search, article page). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class WikiFragmentTest {


    @Test
    fun wikiTabShowsStandInArticles_categorySwitchReplacesThem_refreshResets_rowsOpenScreens() {
        TestBackend.use()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // btn_3 switches MainActivity to the wiki tab.
        main.findViewById<View>(R.id.btn_3).performClick()
        val wiki = main.supportFragmentManager.fragments.filterIsInstance<WikiFragment>().single().requireView()
        val list = wiki.findViewById<RecyclerView>(R.id.recycler_view)
        // containsAll is used because the list's texts mix article titles with category names such
        // as 眼健康.
        TestBackend.await { list.allTexts().containsAll(listOf("高血压患者的日常饮食注意事项", "降压药什么时候吃效果最好", "眼健康")) }
        assertEquals(2, list.findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).realCount)
        fun selector() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SelectorContentView>(R.id.content)
        // selectedContent gives the index and label; the first category is chosen when the tab
        // opens.
        assertEquals(0 to "高血压", selector().selectedContent())
        // The selector lays categories out as rows of cells, so two levels are flattened and the
        // one cell whose tv matches is clicked; single fails on no match or on duplicates.
        fun category(name: String) = selector().let { s -> (0 until s.childCount).map { s.getChildAt(it) as ViewGroup } }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .single { it.findViewById<TextView>(R.id.tv).text == name }

        category("糖尿病").performClick()
        TestBackend.await { list.allTexts().containsAll(listOf("糖尿病人如何科学控糖", "血糖监测的正确方法")) }
        // Switching replaces the articles rather than appending to them.
        assertFalse(list.allTexts().contains("高血压患者的日常饮食注意事项"))

        // 眼健康 has 17 articles: pulling up loads page 2, also after switching away and back
        val articles = wiki.findViewById<KRecyclerView<WikiFragment.ArticleIndex>>(R.id.k_recycler_view)
        // Each poll advances the Looper by 500ms so the load-more animation and request can
        // finish; the first page holds 15 articles and page two adds the last 2, making 17.
        val pullUpToPageTwo = {
            wiki.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
            TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); articles.getData().size == 17 }
        }
        category("眼健康").performClick()
        TestBackend.await { articles.getData().size == 15 }
        pullUpToPageTwo()
        // Switching away and back must restart paging at page one: 15 again, not 17, and a second
        // pull must again reach 17.
        category("糖尿病").performClick()
        TestBackend.await { articles.getData().size == 2 }
        category("眼健康").performClick()
        TestBackend.await { articles.getData().size == 15 }
        pullUpToPageTwo()
        assertEquals("紫外线对眼睛的伤害", articles.getData().last().title)
        category("糖尿病").performClick()
        TestBackend.await { articles.getData().size == 2 }

        // Position 1 is the row just below the selector; its click opens WebActivity with the
        // article's content url.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/app/article/content/3.html"))
        list.findViewById<View>(R.id.search).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Pulled down with 糖尿病 chosen: every page that comes in is of the first category.
        val pages = ArrayList<List<String?>>()
        // Records the article titles each time the adapter reports a full change during the
        // refresh.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { pages.add(articles.getData().map { it.title }) }
        })
        // autoRefresh(0) starts the pull-down with no delay.
        wiki.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh(0)
        TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); pages.size == 2 }
        // Every recorded list holds only first-category articles, so the selection is reset before
        // any refreshed data arrives and no 糖尿病 page is shown on the way.
        assertTrue(pages.all { it.contains("高血压患者的日常饮食注意事项") && !it.contains("血糖监测的正确方法") })
        assertEquals(0 to "高血压", selector().selectedContent())
    }
}
