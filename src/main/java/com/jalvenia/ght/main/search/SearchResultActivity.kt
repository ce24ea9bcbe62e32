/*
 * Shows search results for the text in the "search" intent extra as four swipeable fragment pages
 * under a tab strip. The pager adapter holds the fragments in a fixed list, and the tab adapter
 * builds one title per entry of a title array in the same order, so index n means the same page in
 * both. Tab clicks, swipes and EventSelectContent events tagged "pager" all move one ViewPager,
 * and ViewPagerHelper sends its scrolling back to the tabs.
 */
package com.jalvenia.ght.main.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.jalvenia.ght.R
import com.jalvenia.ght.base.EventBusActivity
import com.jalvenia.ght.databinding.ActivitySearchResultBinding
import com.jalvenia.ght.login.EventSelectContent
import com.jalvenia.ght.main.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe

class SearchResultActivity : EventBusActivity() {

    /**
     * Set in onCreate; every later use goes through a safe call, so a null binding turns those
     * calls into no-ops.
     */
    var binding: ActivitySearchResultBinding? = null
    /**
     * Falls back to an empty string when the extra is absent, and each page fragment gets this
     * value once, when it is created in initMagicIndicator.
     */
    private var searchText = ""

    /**
     * Lets other screens switch the page. The content must be a page index written in digits,
     * because toInt throws on anything else; for example "2" selects the third page. This switch
     * scrolls smoothly, unlike a tab click.
     */
    @Subscribe
    fun event(event: EventSelectContent) {
        if (event.myTag == "pager") {
            binding?.viewPager?.setCurrentItem(event.content.toInt(), true)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)
        statusbar(true)
        searchText = intent?.getStringExtra("search") ?: ""
        binding?.run {
            back(toolbar)
            searchTv.text = searchText
            // Tapping the search box only closes this screen, because every page was already built
            // with the current query.
            search.setOnClickListener {
                finish()
            }
        }
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // All four fragments are created up front and getItem returns these same instances, so
        // their order here must match categoryTitleArray.
        val list = arrayListOf<Fragment>()
        val categoryTitleArray = arrayOf(
            "综合", "医院",
            "医生", "疾病"
        )
        list.add(TotalFragment.newInstance(searchText))
        list.add(SearchHospitalFragment.newInstance(searchText))
        list.add(SearchDoctorFragment.newInstance(searchText))
        list.add(SearchDiseaseFragment.newInstance(searchText))

        binding?.viewPager?.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return list[position]
                }

                override fun getCount(): Int {
                    return list.size
                }

                override fun getItemPosition(`object`: Any): Int {
                    return (`object` as View).tag as Int
                }

                // Pages are kept; nothing is destroyed
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
            }

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryTitleArray.size
            }

            @SuppressLint("ResourceAsColor")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = categoryTitleArray[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = Color.BLACK
                // Jumps straight to the page without animation; the indicator follows through the
                // pager binding set up at the end.
                simplePagerTitleView.setOnClickListener {
                    binding?.viewPager?.setCurrentItem(index, false)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                // MODE_EXACTLY draws the line at the fixed 14dp width set above, whatever the
                // title's width, and raises it 2dp from the bottom.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#3388FF"))
                return indicator
            }

            // The equal weight for every title, together with isAdjustMode, makes the four tabs
            // split the strip's width evenly.
            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1.0f
            }
        }
        commonNavigator.isAdjustMode = true
        binding?.tabLayout?.navigator = commonNavigator
        // 设置分割线
        val linearLayout = commonNavigator.titleContainer // must after setNavigator
        // Draws the splitter only between titles, so four tabs get three dividers.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.setPadding(
            UIUtil.dip2px(this, 9.0),
            UIUtil.dip2px(this, 6.0),
            UIUtil.dip2px(this, 6.0),
            UIUtil.dip2px(this, 6.0)
        )
        linearLayout.dividerDrawable =
            resources.getDrawable(R.drawable.simple_splitter)
        // Passes the pager's scroll and selection changes to the tab strip, so a swipe moves the
        // indicator and the selected title.
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)
    }
}
