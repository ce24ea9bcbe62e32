/*
 * Drives RegisteDocFragment through Robolectric in two hosts: the main screen's register tab, and
 * ChooseDoctorActivity opened with a department extra. The rows are read straight off the
 * RecyclerView's attached children. Each step clicks a view, then waits with TestBackend.await
 * until the list, a label or a toast reflects the backend's answer before asserting. The
 * department filter (sort1) and the sort order (sort2) each open a panel that is closed by
 * confirmButton or reset, so every change is open, tap an entry, then confirm.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.activity.ChooseDoctorActivity
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import com.jalvenia.ght.shows
import com.jalvenia.ght.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Doctors by department (register tab, ChooseDoctorActivity with a department). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class RegisteDocFragmentTest {

    /**
     * Runs before every test; the third test calls TestBackend.use() again after its serve() so
     * the second activity gets ordinary replies.
     */
    @Before
    fun backend() = TestBackend.use()

    /** The rows shown: doctor name to its button text. */
    private fun RegisteDocFragment.rows(): List<Pair<String, String>> {
        // Only children the RecyclerView has laid out are counted, and the 3000dp screen height in
        // @Config lets all ten rows be attached at once.
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Children with no R.id.name view are dropped by mapNotNull, so each remaining pair is a
        // doctor name with its confirm_tv text.
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.name)?.let { it.text.toString() to row.findViewById<TextView>(R.id.confirm_tv).text.toString() }
        }
    }

    @Test
    fun registerTabListsDoctorsAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.register).performClick()
        // single() fails if the tab added no RegisteDocFragment or more than one.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<RegisteDocFragment>().single()
        // The rows below are read only after ten doctor rows are on screen.
        TestBackend.await { fragment.rows().size == 10 }
        assertEquals("张建国" to "预约挂号", fragment.rows().first())
        // toMap looks up the button by doctor name; a doctor with no slots shows 无号 instead of
        // 预约挂号.
        assertEquals("无号", fragment.rows().toMap()["何建华"])
        // Tapping a row by its name must start DoctorInfoActivity with that doctor's id in the
        // doctorsid extra.
        fragment.requireView().tap("周晓明")
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, next.component!!.className)
        assertEquals("108", next.getStringExtra("doctorsid"))
    }

    @Test
    fun chooseDoctorShowsDepartmentThenFiltersSortsAndResets() {
        // With the department extra set, the list opens already filtered: one row, and the
        // department name in sort1Tv.
        val controller = Robolectric.buildActivity(ChooseDoctorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChooseDoctorActivity::class.java).putExtra("department", "心血管内科")).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RegisteDocFragment>().single()
        val screen = fragment.requireView()
        val binding = fragment.binding!!
        TestBackend.await { fragment.rows().isNotEmpty() }
        assertEquals(listOf("张建国" to "预约挂号"), fragment.rows())
        assertEquals("心血管内科", binding.sort1Tv.text.toString())
        // Opening the department panel loads the department names; the wait ends once one of them
        // is on screen.
        binding.sort1Btn.performClick()
        TestBackend.await { screen.shows("外科") }
        // Reset drops the department filter, bringing back all ten rows and the 选择科室 label.
        binding.reset.performClick()
        TestBackend.await { fragment.rows().size == 10 }
        assertEquals("选择科室", binding.sort1Tv.text.toString())

        // Each pair is a sort label and the doctor expected first under it; the wait ends when
        // that doctor heads the list.
        for ((sort, first) in listOf("挂号量排序" to "周晓明", "评价数排序" to "李秀英", "满意度排序" to "刘芳")) {
            binding.sort2Btn.performClick()
            screen.tap(sort)
            binding.confirmButton.performClick()
            TestBackend.await { fragment.rows().firstOrNull()?.first == first }
            assertEquals(sort, binding.sort2Tv.text.toString())
        }
        // Reset with the sort panel open restores the default order and the 综合排序 label.
        binding.sort2Btn.performClick()
        binding.reset.performClick()
        TestBackend.await { fragment.rows().firstOrNull()?.first == "张建国" }
        assertEquals("综合排序", binding.sort2Tv.text.toString())

        binding.sort1Btn.performClick()
        screen.tap("外科")
        binding.confirmButton.performClick()
        // Filtering to 外科 leaves exactly two doctors, in this order.
        TestBackend.await { fragment.rows().map { it.first } == listOf("陈志强", "何建华") }
        assertEquals("外科", binding.sort1Tv.text.toString())

        // turned, the screen is built again around the one list it had
        controller.recreate()
        // After recreate the fragment manager holds exactly one RegisteDocFragment, not a restored
        // one plus a new one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<RegisteDocFragment>().size)
    }

    @Test
    fun departmentPanel_failureShowsTheMessage_leavingWhileItLoadsIsSafe() {
        // Cleared so the final await can pass only after a department load that happens later in
        // this test.
        RegistDocUtils.titles.clear()
        val fragment = { controller: ActivityController<ChooseDoctorActivity> ->
            controller.get().supportFragmentManager.fragments.filterIsInstance<RegisteDocFragment>().single() }
        val first = Robolectric.buildActivity(ChooseDoctorActivity::class.java).setup()
        // The reply is HTTP 200 but carries code 500 in its body, and the fragment must show its
        // msg as a toast.
        TestBackend.serve(200 to "{\"code\":500,\"msg\":\"科室加载失败\"}")
        fragment(first).binding!!.sort1Btn.performClick()
        TestBackend.await { ShadowToast.getTextOfLatestToast() == "科室加载失败" }

        // The second activity goes back to ordinary backend replies.
        TestBackend.use()
        val second = Robolectric.buildActivity(ChooseDoctorActivity::class.java).setup()
        fragment(second).binding!!.sort1Btn.performClick()
        // The activity is destroyed while its department request is still out; the test passes if
        // the load still fills titles without throwing.
        second.pause().stop().destroy()
        TestBackend.await { RegistDocUtils.titles.isNotEmpty() }
    }
}
