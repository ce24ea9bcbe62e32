/*
 * Drives HospitalInfoActivity for hospital 1, then for hospital 7. The first test checks the
 * header fields and the Glide request on the profile image, read through its view tag. It also
 * checks the intro sheet, the toolbar title that shows only while the AppBarLayout is collapsed,
 * and the department tabs, each backed by a HospitalListFragment in a ViewPager. rows() reads only
 * a resumed fragment for the given department, so it stays empty until that page is up. The second
 * test checks that a hospital with no departments still gets one placeholder tab.
 */
package com.jalvenia.ght.main.hospital

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Hospital detail with its department tabs of doctors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HospitalInfoActivityTest {

    @Test
    fun showsHospital_introSheet_titleWhenCollapsed_departmentTabsWithDoctors() {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity::class.java).putExtra("hospitalid", "1")
        val activity = Robolectric.buildActivity(HospitalInfoActivity::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // The wait ends once the name is filled and the phone line carries its area code.
        TestBackend.await { text(R.id.name).isNotEmpty() && text(R.id.tel).contains("010") }
        assertEquals("北京仁和医院", text(R.id.name))
        assertEquals("电话：010-65120001", text(R.id.tel))
        assertEquals("北京市东城区仁和路1号", text(R.id.address))
        assertTrue(text(R.id.content1).startsWith("北京仁和医院是一所"))
        assertEquals(listOf("三甲", "医保定点", "综合医院", "急诊"), listOf(R.id.rank_name_1, R.id.rank_name_2, R.id.rank_name_3, R.id.rank_name_4).map(::text))
        // The tag Glide keeps on its target view holds the request, whose text names the model:
        // the image URL built from TestBackend.url.
        val image = activity.findViewById<View>(R.id.profile).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(image.toString().contains("model=${TestBackend.url}upload/hospital/1.jpg"))

        activity.findViewById<View>(R.id.content_btn).performClick()
        // content_btn opens a dialog whose content repeats content1's text.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(text(R.id.content1), sheet.findViewById<TextView>(R.id.content).text.toString())
        sheet.dismiss()

        val title = activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.title)
        assertEquals(View.GONE, title.visibility)
        val appBar = activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Collapses without animation; the toolbar title then shows the hospital name, and
        // expanding hides it again.
        appBar.setExpanded(false, false)
        TestBackend.await { title.visibility == View.VISIBLE }
        assertEquals("北京仁和医院", title.text.toString())
        appBar.setExpanded(true, false)
        TestBackend.await { title.visibility == View.GONE }

        val tabs = activity.findViewById<View>(R.id.tab_layout)
        // Collects every tab label containing 科, which every department name has; the placeholder
        // 暂无科室 has it too.
        val names = ArrayList<View>().also { tabs.findViewsWithText(it, "科", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(listOf("心血管内科", "消化内科", "呼吸内科", "骨科", "普外科", "妇科", "产科", "眼科"), names.map { (it as TextView).text })

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        fun rows(department: String): List<View> {
            // The isResumed check picks the fragment of the page in use when several fragments
            // exist for the pager.
            val page = activity.supportFragmentManager.fragments.filterIsInstance<HospitalListFragment>()
                .firstOrNull { it.department == department && it.isResumed } ?: return emptyList()
            val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.name) != null }
        }
        // Each entry is name@hospital, where the hospital is the text before the first space.
        fun doctors(department: String) = rows(department).map {
            it.findViewById<TextView>(R.id.name).text.toString() + "@" +
                it.findViewById<TextView>(R.id.hospital_and_department).text.toString().substringBefore(" ")
        }
        TestBackend.await { rows("心血管内科").size == 2 }
        assertEquals(listOf("张建国@北京仁和医院", "张建国@北京康宁医院"), doctors("心血管内科"))
        // The second row of the list shows its top_title.
        assertEquals(View.VISIBLE, rows("心血管内科")[1].findViewById<View>(R.id.top_title).visibility)

        // names[3] is the fourth tab, 骨科, and clicking it moves the pager to item 3.
        names[3].performClick()
        TestBackend.await { rows("骨科").size == 2 }
        assertEquals(3, pager.currentItem)
        assertEquals(listOf("陈志强@北京仁和医院", "陈志强@北京康宁医院"), doctors("骨科"))
        rows("骨科")[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, started.component!!.className)
        // The first 骨科 row opens DoctorInfoActivity with doctorsid 105.
        assertEquals("105", started.getStringExtra("doctorsid"))
    }

    @Test
    fun hospitalWithoutDepartmentsShowsOnePlaceholderTab() {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity::class.java).putExtra("hospitalid", "7")
        val activity = Robolectric.buildActivity(HospitalInfoActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<View>(R.id.tab_layout)
        val names = ArrayList<View>()
        // names is filled inside the poll, and the wait stops at the first poll that finds any
        // label.
        TestBackend.await { names.also { tabs.findViewsWithText(it, "科", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertEquals(listOf("暂无科室"), names.map { (it as TextView).text.toString() })
    }
}
