/*
 * Builds a screen with a toolbar and a row of four tabs above a pager. Each entry in titles gives
 * one tab label and one fragment page at the same index. onCreate inflates the binding before
 * initMagicIndicator runs, because every view in the setup is reached through binding. The pager
 * adapter and the navigator adapter both read titles, so the tab count and the page count stay
 * equal. ViewPagerHelper.bind then keeps the indicator in step with the pager.
 */
package com.jalvenia.ght.main.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentPagerAdapter

import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityMyRegisterBinding
import com.jalvenia.ght.main.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MyRegisterActivity : BaseActivity() {
    private var binding: ActivityMyRegisterBinding? = null
    /**
     * The first value of each pair is the tab label and the second is the argument given to
     * MyRegisterFragment.newInstance. The order of the pairs fixes both the tab index and the page
     * index.
     */
    private val titles = arrayOf(
        "全部" to "",
        "已完成" to "1",
        "已取消" to "-1",
        "未支付" to "0"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRegisterBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // All four fragments are created once, at setup. getItem hands back these same instances,
        // so datas[i] always matches titles[i].
        val datas = titles.map { MyRegisterFragment.newInstance(it.second) }
        binding?.viewPager?.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = datas[position]
            override fun getCount() = datas.size
            override fun getItemPosition(`object`: Any): Int {
                return (`object` as View).tag as Int
            }

            // Pages are kept alive and never destroyed
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size
            // Every title gets weight 1 and adjust mode is on, so the four tabs share the width
            // equally.
            override fun getTitleWeight(context: Context?, index: Int) = 1f
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView =
                    ScaleTransitionPagerTitleView(context).apply {
                        text = titles[index].first
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        normalColor = Color.BLACK
                        // The normal and selected colours are the same, so the label colour never
                        // changes when a tab is selected.
                        selectedColor = Color.BLACK
                        setOnClickListener {
                            // Passing false jumps straight to the tapped page without a smooth
                            // scroll.
                            binding?.viewPager?.setCurrentItem(
                                index,
                                false
                            )
                        }
                    }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // The badge stays visible when its tab is selected.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                // MODE_EXACTLY makes the line a fixed 14dp wide instead of matching the title
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#3388FF"))
                return indicator
            }
        }
        commonNavigator.isAdjustMode = true
        binding?.tabLayout1?.setNavigator(commonNavigator)
        // titleContainer is read after setNavigator, which is when the navigator builds its
        // layout.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The left padding is 9dp, and the top, right and bottom padding are 6dp each.
        titleContainer.setPadding(
            UIUtil.dip2px(
                this,
                9.0
            ), UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0)
        )
        // Because dividers are shown only in the middle, the four titles get three splitters.
        titleContainer.dividerDrawable =
            resources.getDrawable(R.drawable.simple_splitter)
        ViewPagerHelper.bind(binding?.tabLayout1, binding?.viewPager)
    }
}
