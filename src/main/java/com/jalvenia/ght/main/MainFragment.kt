/*
 * Builds the home screen: a banner, a department tab strip and a disease tab strip, each backed by
 * a ViewPager of placeholder pages, plus buttons that open area, search, hospital, doctor and
 * disease screens. init fires four independent network requests, and each reply goes to a callback
 * object constructed with this fragment. titles1 and titles2 feed both the tab navigators and,
 * through initMagicIndicator and initMagicIndicator2, the page lists. Clicking a tab title
 * requests doctors or articles for that name and clears the matching content area first. isFirst
 * and provinceId decide when onResume or onHiddenChanged must reload everything.
 */
package com.jalvenia.ght.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.jalvenia.ght.R
import com.jalvenia.ght.activity.ChooseAreaActivity
import com.jalvenia.ght.activity.ChooseDoctorActivity
import com.jalvenia.ght.activity.ChooseHospitalActivity
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.databinding.FragmentMainBinding
import com.jalvenia.ght.http.Banner
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.main.search.SearchActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.jalvenia.ght.utils.CommonUtils
import com.jalvenia.ght.widget.CommonNavigatorFix
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MainFragment : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through ?., so a call that arrives when no view exists
     * does nothing instead of throwing.
     */
    var binding: FragmentMainBinding? = null

    /**
     * Placeholder pages, one per entry of titles1 (fragments1) or titles2 (fragments2), rebuilt by
     * initMagicIndicator and initMagicIndicator2.
     */
    private val fragments1 = ArrayList<Fragment>()
    private val fragments2 = ArrayList<Fragment>()
    private var adapter1: FragmentPagerAdapter? = null
    private var adapter2: FragmentPagerAdapter? = null
    /**
     * Tab data for the two strips; internal, so other classes in this module can fill them before
     * the matching initMagicIndicator call.
     */
    internal val titles1 = ArrayList<Department>()
    internal val titles2 = ArrayList<Disease>()

    data class Department(
        val img: String?,
        val name: String?,
    )

    data class Disease(
        val name: String?,
    )

    private var commonNavigator1: CommonNavigatorFix? = null
    private var commonNavigator2: CommonNavigatorFix? = null
    /**
     * Shared by onHiddenChanged and onResume so that whichever runs first does the one initial
     * load and the other skips it.
     */
    private var isFirst: Boolean = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first time the fragment becomes visible; later show events never reload here,
        // and province changes are caught only in onResume.
        if (!hidden && isFirst) {
            isFirst = false
            provinceId = SharedPreferencesUtils.getProvinceId()
            init()
        }
    }

    /**
     * The four requests are enqueued independently, so their replies can arrive in any order;
     * pull-to-refresh calls this same method.
     */
    private fun init() {
        banner()
        department()
        disease()
        department2()
    }

    /**
     * Last province id a load was started for; an empty string until the first init.
     */
    private var provinceId: String = ""
    override fun onResume() {
        super.onResume()
        // The area label is refreshed on every resume, even when no reload follows.
        binding?.areaName?.text = SharedPreferencesUtils.getProvinceName()
        if (isFirst) {
            isFirst = false
            provinceId = SharedPreferencesUtils.getProvinceId()
            init()
        } else {
            // Reloads only when the stored province changed since the last load, for example after
            // returning from ChooseAreaActivity with a new area; an unchanged id keeps the current
            // data.
            if (SharedPreferencesUtils.getProvinceId() != provinceId) {
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CommonUtils.setHeight(binding?.bar)
        binding?.let {
            it.refreshLayout.setOnRefreshListener {
                init()
            }
            it.findDoc.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        DiseaseWikiActivity::class.java
                    )
                )
            }
            it.area.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ChooseAreaActivity::class.java
                    )
                )
            }
            it.search.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        SearchActivity::class.java
                    )
                )
            }
            // This button, moreDoctor and moreDepartment all open the same doctor picker with no
            // extras.
            it.keshiGuahao.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ChooseDoctorActivity::class.java
                    )
                )
            }
            it.hospital.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ChooseHospitalActivity::class.java
                    )
                )
            }
            it.moreDoctor.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ChooseDoctorActivity::class.java
                    )
                )
            }
            it.moreDepartment.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ChooseDoctorActivity::class.java
                    )
                )
            }
            // The placeholder pages come from fragments1, so getCount is 0 until
            // initMagicIndicator fills it; only the visible page is moved to RESUMED.
            adapter1 = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return fragments1[position]
                }

                override fun getCount(): Int {
                    return fragments1.size
                }

                // Pages are kept instead of being destroyed
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }

                // POSITION_NONE makes every notifyDataSetChanged treat all current pages as
                // removed, so the pager re-asks getItem for each position after the list is
                // rebuilt.
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
            }
            adapter2 = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return fragments2[position]
                }

                override fun getCount(): Int {
                    return fragments2.size
                }

                // Pages are kept instead of being destroyed
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                }

                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
            }
            binding?.viewPager1?.adapter = adapter1
            binding?.viewPager2?.adapter = adapter2
            commonNavigator1 = CommonNavigatorFix(activity)
            // The tab count follows titles1, so the strip stays empty until titles1 is filled and
            // the navigator is notified.
            commonNavigator1?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles1.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    // The title view is declared as SimplePagerTitleView and wrapped in a
                    // BadgePagerTitleView, which is what the navigator receives.
                    val simplePagerTitleView: SimplePagerTitleView =
                        ScaleTransitionPagerTitleView(context)
                    simplePagerTitleView.text = titles1[index].name
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // Normal and selected colours are both black, so the selected tab is marked
                    // only by the indicator line.
                    simplePagerTitleView.normalColor = Color.BLACK
                    simplePagerTitleView.selectedColor = Color.BLACK
                    // In this file, the doctor list is loaded only by this click, not by swiping
                    // pages; the page jump has no animation.
                    simplePagerTitleView.setOnClickListener {
                        doctors(titles1[index].name)
                        binding?.viewPager1?.setCurrentItem(index, false)
                    }
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(false)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    // MODE_EXACTLY keeps the line at a fixed 14dp wide whatever the title width,
                    // drawn 2dp above the bottom edge.
                    linePagerIndicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                    linePagerIndicator.setColors(Color.parseColor("#3388FF"))
                    return linePagerIndicator
                }
            }
            binding?.tabLayout1?.navigator = commonNavigator1
            val titleContainer = commonNavigator1?.titleContainer
            // Dividers go only between titles, not before the first or after the last; the left
            // padding is 9dp, the other three sides 6dp.
            titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer?.setPadding(
                UIUtil.dip2px(activity, 9.0),
                UIUtil.dip2px(activity, 6.0),
                UIUtil.dip2px(activity, 6.0),
                UIUtil.dip2px(activity, 6.0)
            )
            titleContainer?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
            // Links pager scrolling and page selection to the tab strip so the indicator follows
            // the current page.
            ViewPagerHelper.bind(binding?.tabLayout1, binding?.viewPager1)
            commonNavigator2 = CommonNavigatorFix(activity)
            // Same setup as the department strip, but driven by titles2 and loading articles on
            // click.
            commonNavigator2?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles2.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    val simplePagerTitleView: SimplePagerTitleView =
                        ScaleTransitionPagerTitleView(context)
                    simplePagerTitleView.text = titles2[index].name
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    simplePagerTitleView.normalColor = Color.BLACK
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener {
                        articles(titles2[index].name)
                        binding?.viewPager2?.setCurrentItem(index, false)
                    }
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(false)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    linePagerIndicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                    linePagerIndicator.setColors(Color.parseColor("#3388FF"))
                    return linePagerIndicator
                }
            }
            binding?.tabLayout2?.navigator = commonNavigator2
            val titleContainer2 = commonNavigator2?.titleContainer
            titleContainer2?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer2?.setPadding(
                UIUtil.dip2px(activity, 9.0),
                UIUtil.dip2px(activity, 6.0),
                UIUtil.dip2px(activity, 6.0),
                UIUtil.dip2px(activity, 6.0)
            )
            titleContainer2?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
            ViewPagerHelper.bind(binding?.tabLayout2, binding?.viewPager2)
        }
    }

    /**
     * Reads the stored province id directly rather than provinceId, so a pull-to-refresh also uses
     * the latest stored area; if apis is null, no request is sent and nothing is reported.
     */
    private fun banner() {
        OKHttpUtils.post(
            false,
            "areatype" to "province",
            "areaid" to SharedPreferencesUtils.getProvinceId(), "app" to "1"
        ) { apis, request ->
            if (apis != null) {
                apis.adver(request)?.enqueue(MainFragmentBannerCallback(this, Banner::class.java))
            }
        }
    }

    /**
     * department and disease send the same single parameter and differ only in the endpoint and
     * the callback that receives the reply.
     */
    private fun department() {
        OKHttpUtils.post(false, "temp" to "1") { apis, request ->
            if (apis != null) {
                apis.department(request)?.enqueue(MainFragmentDepartmentCallback(this, Department::class.java))
            }
        }
    }

    private fun disease() {
        OKHttpUtils.post(false, "temp" to "1") { apis, request ->
            if (apis != null) {
                apis.disease(request)?.enqueue(MainFragmentDiseaseCallback(this, Disease::class.java))
            }
        }
    }

    /**
     * Subclassing ArrayList gives the element type a concrete Class object that can be passed to
     * the callback, which a generic ArrayList<Department2DataItem> cannot provide.
     */
    class Department2Data : ArrayList<Department2DataItem>()

    data class Department2DataItem(
        val img: String,
        val name: String
    )

    /**
     * Rebuilds the department pages from titles1: with three departments, fragments1 gets three
     * new EmptyFragments, the adapter and navigator both redraw three entries, and page 0 is
     * selected; an empty titles1 leaves no pages and no tabs.
     */
    internal fun initMagicIndicator() {
        fragments1.clear()
        for (i in titles1) {
            fragments1.add(EmptyFragment())
        }
        adapter1?.notifyDataSetChanged()
        /**
         * The navigator is notified after the adapter so that the titles it rebuilds match the new
         * page count.
         */
        commonNavigator1?.notifyDataSetChanged()
        commonNavigator1?.mReselectWhenLayout = true
        binding?.viewPager1?.setCurrentItem(0)
    }

    /**
     * Same rebuild for the disease strip, driven by titles2 and fragments2.
     */
    internal fun initMagicIndicator2() {
        fragments2.clear()
        for (i in titles2) {
            fragments2.add(EmptyFragment())
        }
        adapter2?.notifyDataSetChanged()
        commonNavigator2?.notifyDataSetChanged()
        commonNavigator2?.mReselectWhenLayout = true
        binding?.viewPager2?.setCurrentItem(0)
    }

    /**
     * The only request in init sent with no parameters.
     */
    private fun department2() {
        OKHttpUtils.post(false) { apis, request ->
            if (apis != null) {
                apis.department2(request)?.enqueue(MainFragmentDepartment2Callback(this, Department2Data::class.java))
            }
        }
    }

    /**
     * Shows the loading view, hides the empty view and clears previous doctor rows before sending,
     * so old results never stay on screen during a load; a null department is sent as an empty
     * string.
     */
    internal fun doctors(department: String?) {
        binding?.loadingView1?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
        binding?.contentLine1?.removeAllViews()
        OKHttpUtils.post(false, "department" to (department ?: "")) { apis, request ->
            if (apis != null) {
                apis.doctors(request)?.enqueue(MainFragmentDoctorsCallback(this, Doctors::class.java))
            }
        }
    }

    /**
     * Like doctors, but emptyView is left as it is; a null tag is sent as an empty string.
     */
    internal fun articles(tags: String?) {
        binding?.loadingView2?.visibility = View.VISIBLE
        binding?.contentLine2?.removeAllViews()
        OKHttpUtils.post(false, "tags" to (tags ?: "")) { apis, request ->
            if (apis != null) {
                apis.articles(request)?.enqueue(MainFragmentArticlesCallback(this, Articles::class.java))
            }
        }
    }

    companion object {
        /**
         * Gives each new fragment an empty, non-null arguments Bundle.
         */
        @JvmStatic
        fun newInstance() =
            MainFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
