/*
 * Builds one hospital's detail page from three independent POST requests keyed by the hospital id
 * taken from the launching intent. The requests are fired together in onCreate, and their
 * callbacks arrive in no fixed order. One callback fills the header name, title and tag chips. One
 * fills the profile block: image, HTML description, phone, address and an optional location
 * button. The department callback replaces hospitalDepartments and then rebuilds both the
 * ViewPager adapter and the MagicIndicator navigator from that list, so the list must be filled
 * before initMagicIndicator runs. A collapsing app bar listener shows the toolbar title only while
 * the bar is collapsed.
 */
package com.jalvenia.ght.main.hospital

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvenia.ght.R
import com.jalvenia.ght.activity.MoreFragment
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityHospitalInfoBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.main.ScaleTransitionPagerTitleView
import com.jalvenia.ght.utils.StringUtils
import com.jalvenia.ght.widget.CommonNavigatorFix
import com.jalvenia.ght.widget.RoundCornersTransformation

import java.util.regex.Pattern

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class HospitalInfoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any request starts; the network callbacks still reach it through
     * ?. or let, so a null binding skips their view updates.
     */
    var binding: ActivityHospitalInfoBinding? = null

    private var isLoaded = false
    /**
     * Page index applied after every tab rebuild; it must stay below hospitalDepartments.size,
     * which is at least 1 once any department callback succeeds.
     */
    var tabSelected: Int = 0

    /**
     * Falls back to an empty string when the intent has no "hospitalid" extra, and is sent
     * unchanged in all three requests.
     */
    private var hospitalId: String = ""
    /**
     * Single source for both the pager fragments and the tab titles, so the two adapters always
     * report the same count.
     */
    val hospitalDepartments = ArrayList<HospitalDepartment>()

    /**
     * @param str 源字符串
     * @return 是否为数字
     */
    fun isNumeric(str: String?): Boolean {
        return if (str.isNullOrBlank()) false else {
            val pattern = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}")
            pattern.matcher(str).matches()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root view is what gets
        // installed.
        binding = ActivityHospitalInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(false)

        // Read before the requests below, which capture this value when they build their form
        // data.
        hospitalId = intent.getStringExtra("hospitalid") ?: ""

        binding?.apply {
            back(toolbar)
            // The title starts hidden to match the expanded app bar; the listener below shows it
            // only in COLLAPSED, and every other state hides it.
            toolbar.getToolbarTextView()?.visibility = View.GONE
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.COLLAPSED -> {
                            toolbar.getToolbarTextView()?.visibility = View.VISIBLE
                        }
                        State.EXPANDED -> {
                            toolbar.getToolbarTextView()?.visibility = View.GONE
                        }
                        else -> {
                            toolbar.getToolbarTextView()?.visibility = View.GONE
                        }
                    }
                }
            })
        }


        // These three calls only enqueue requests; no callback waits for another.
        hospitalDepartment()
        hospitalContent()
        hospitalInfo()

    }

    /**
     * Creates one HospitalListFragment per department, where only the first gets a true flag, then
     * wires the pager, the tab navigator and their sync. Each department callback calls it again
     * after refilling the list.
     */
    fun initMagicIndicator(tabLayout: MagicIndicator, viewPager: ViewPager) {
        val commonNavigator = CommonNavigatorFix(this)
        val list = ArrayList<Fragment>()
        hospitalDepartments.forEachIndexed { index, it ->
            list.add(HospitalListFragment.newInstance(index == 0, hospitalId, it.name ?: ""))
        }

        // With this behavior only the visible page's fragment is moved to the resumed state.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getItemPosition(`object`: Any): Int {
                return (`object` as View).tag as Int
            }

            // Left empty, so the adapter never detaches fragments that scroll out of range.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return hospitalDepartments.size
            }

            // Each title is wrapped in a badge container. Normal and selected colors are both
            // black, so selection is not shown by text color. A click jumps to the page without
            // animation.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: SimplePagerTitleView = ScaleTransitionPagerTitleView(context)
                val hospitalDepartment = hospitalDepartments[index]
                simplePagerTitleView.text = hospitalDepartment.name
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = Color.BLACK
                simplePagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index, false)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // Keeps any badge in place when its tab is selected.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            // MODE_EXACTLY makes the line a fixed 14dp wide regardless of title width, raised 2dp
            // from the bottom.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#3388FF"))
                return indicator
            }
        }
        tabLayout.navigator = commonNavigator
        // Draws the splitter drawable between adjacent titles only (SHOW_DIVIDER_MIDDLE), with a
        // slightly wider left padding.
        val titleContainer = commonNavigator.titleContainer // 得到CommonNavigator的标题容器
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.setPadding(UIUtil.dip2px(this, 9.0), UIUtil.dip2px(this, 6.0),
                UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0))
        titleContainer.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
        commonNavigator.mReselectWhenLayout = false
        // Binding happens after both adapters are set, so indicator scrolling follows the pager
        // from the first swipe.
        ViewPagerHelper.bind(tabLayout, viewPager)
    }


    /**
     * Fills the profile block; an empty or failed response leaves the layout's initial views
     * untouched.
     */
    private fun hospitalContent() {
        val data = arrayOf("id" to hospitalId)
        OKHttpUtils.post(false, data) { apic, request ->
            apic?.hospitalContent(request)?.enqueue(object : MyCallback<HospitalContent>(HospitalContent::class.java) {
                override fun onSuccess(t: HospitalContent?) {
                    t?.let { hospital ->
                        binding?.let { binding ->
                            val split = hospital.position?.split(",")
                            // The position is expected as two comma-separated numbers. For
                            // "113.2,23.1" both parts pass isNumeric and the button appears,
                            // passing them to MoreFragment. "abc" splits to one part and a
                            // negative part fails isNumeric; in either case the button keeps its
                            // layout visibility.
                            if (split != null && split.size > 1) {
                                if (isNumeric(split[0]) && isNumeric(split[1])) {
                                    binding.locationBtn?.visibility = View.VISIBLE
                                    binding.locationBtn?.setOnClickListener {
                                        MoreFragment.newInstance("", hospital.name
                                                ?: "", split[0], split[1]).show(supportFragmentManager, "")
                                    }
                                }
                            }

                            // The image URL is baseUrl followed by img. The picture is
                            // center-cropped, then all corners are rounded by the dp_8 dimension,
                            // with a placeholder shown while it loads.
                            Glide.with(this@HospitalInfoActivity)
                                    .load(OKHttpUtils.baseUrl + hospital.img)
                                    .placeholder(R.mipmap.default_hospital)
                                    .transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(this@HospitalInfoActivity, resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL)))
                                    .into(binding.profile)
                            // The same HTML content is parsed here and again inside the bottom
                            // sheet.
                            binding.content1.text = StringUtils.getHtml(hospital.content)
                            binding.tel.text = "电话：${hospital.tel}"
                            binding.address.text = hospital.address ?: ""
                            binding.contentBtn.setOnClickListener {
                                // A new dialog is built on every click, so no dialog state carries
                                // over between openings.
                                val bottomSheetDialog = BottomSheetDialog(this@HospitalInfoActivity, R.style.bottom_sheet_dialog)
                                bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet)
                                val content = bottomSheetDialog.findViewById<TextView>(R.id.content)
                                content?.text = StringUtils.getHtml(hospital.content)
                                bottomSheetDialog.show()
                            }
                        }
                    }
                }

                override fun onSuccessArray(t: MutableList<HospitalContent>?) {

                }

                override fun onFailed(message: String?) {

                }

            })
        }
    }

    /**
     * The server may answer with a single object or an array. Every success path clears the list
     * first, so repeated responses never append, and ends with at least one entry before
     * rebuilding the tabs.
     */
    private fun hospitalDepartment() {
        val data = arrayOf("id" to hospitalId)
        OKHttpUtils.post(false, data) { apic, request ->
            apic?.hospitalDepartment(request)?.enqueue(object : MyCallback<HospitalDepartment>(HospitalDepartment::class.java) {
                override fun onSuccess(t: HospitalDepartment?) {
                    t?.let {
                        hospitalDepartments.clear()
                        hospitalDepartments.add(t)
                        binding?.let { binding ->
                            val tabLayout = binding.tabLayout
                            val viewPager = binding.viewPager

                            initMagicIndicator(tabLayout, viewPager)

                            // Set after the adapter exists; otherwise there would be no pages to
                            // select.
                            binding.viewPager.currentItem = tabSelected
                        }
                    } ?: run {
                        hospitalDepartments.clear()
                        hospitalDepartments.add(HospitalDepartment("暂无科室"))
                        binding?.let { binding ->
                            val tabLayout = binding.tabLayout
                            val viewPager = binding.viewPager

                            initMagicIndicator(tabLayout, viewPager)

                            binding.viewPager.currentItem = tabSelected
                        }
                    }
                }

                // A non-empty array becomes the tab list in server order; an empty or null array
                // gets the same single placeholder as above.
                override fun onSuccessArray(t: MutableList<HospitalDepartment>?) {
                    t?.let {
                        if (it.isNotEmpty()) {
                            hospitalDepartments.clear()
                            hospitalDepartments.addAll(it)
                            binding?.let { binding ->
                                val tabLayout = binding.tabLayout
                                val viewPager = binding.viewPager

                                initMagicIndicator(tabLayout, viewPager)

                                binding.viewPager.currentItem = tabSelected
                            }
                        } else {
                            hospitalDepartments.clear()
                            hospitalDepartments.add(HospitalDepartment("暂无科室"))
                            binding?.let { binding ->
                                val tabLayout = binding.tabLayout
                                val viewPager = binding.viewPager

                                initMagicIndicator(tabLayout, viewPager)

                                binding.viewPager.currentItem = tabSelected
                            }
                        }
                    } ?: run {
                        hospitalDepartments.clear()
                        hospitalDepartments.add(HospitalDepartment("暂无科室"))
                        binding?.let { binding ->
                            val tabLayout = binding.tabLayout
                            val viewPager = binding.viewPager

                            initMagicIndicator(tabLayout, viewPager)

                            binding.viewPager.currentItem = tabSelected
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    // On failure only a toast is shown; no tabs are built and the pager keeps no
                    // adapter.
                    showToast(message)
                }

            })
        }
    }

    private fun hospitalInfo() {
        // This request sends the id under "hospitalid", while the other two use "id".
        val data = arrayOf("hospitalid" to hospitalId)
        OKHttpUtils.post(false, data) { apic, request ->
            apic?.hospitalInfo(request)?.enqueue(object : MyCallback<HospitalInfo>(HospitalInfo::class.java) {
                override fun onSuccess(t: HospitalInfo?) {
                    t?.let {
                        binding?.name?.text = it.name
                        binding?.toolbar?.setToolbarTitle(it.name)
                        // A comma-separated tag string fills up to four chips. For "A,B" chips 1
                        // and 2 show A and B while 3 and 4 stay hidden. An empty string splits to
                        // one empty element, so chip 1 is shown with no text.
                        val split = it.tags.split(",")
                        val tags = arrayOf(binding?.rankName1, binding?.rankName2, binding?.rankName3, binding?.rankName4)
                        // All chips are hidden first so none from earlier data stay visible.
                        for (i in 0..3) {
                            tags[i]?.visibility = View.GONE
                        }
                        split.forEachIndexed { index, s ->
                            if (index <= 3) {
                                tags[index]?.text = s
                                tags[index]?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onSuccessArray(t: MutableList<HospitalInfo>?) {

                }

                override fun onFailed(message: String?) {

                }

            })
        }
    }

    /**
     * Parsed by MyCallback from the class token passed to it; a null name becomes an empty string
     * when passed to a fragment.
     */
    data class HospitalDepartment(
            val name: String?
    )

    data class HospitalContent(
            val id: String?,
            val name: String?,
            val img: String?,
            val tel: String?,
            val position: String?,
            val rankname: String?,
            val typename: String?,
            val cityname: String?,
            val address: String?,
            val content: String?
    )

    /**
     * Unlike the other models these fields are non-null, and tags is split without a null check.
     */
    data class HospitalInfo(
            val address: String,
            val name: String,
            val tags: String,
            val tel: String,
    )
}
