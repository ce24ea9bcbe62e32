/*
 * Tests HospitalFragment both in MainActivity's second tab and inside ChooseHospitalActivity, on a
 * screen tall enough that all hospital rows are laid out at once. Either screen first shows a
 * dialog explaining the location permission. Closing it issues the system request, and the test
 * answers that request by calling onRequestPermissionsResult itself. With the permission granted
 * and a last known network location set, rows show distances, the department and sort panels
 * filter, reorder and reset the list, and a row opens HospitalInfoActivity. With the permission
 * denied, rows have empty distances, and recreating the activity must leave a single fragment.
 */
package com.jalvenia.ght.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.activity.ChooseHospitalActivity
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog

/** Hospitals, in the second tab of MainActivity and in ChooseHospitalActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HospitalFragmentTest {
    /**
     * Both location permissions, in the order the request is expected to list them and the order
     * the result arrays follow.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Only laid-out rows that contain the given view id are counted.
     */
    private fun rows(root: View, id: Int): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** Opens the panel of [button], taps the cell showing [text], then presses [action]. */
    private fun choose(root: View, button: Int, text: String, action: Int = R.id.confirm_button) {
        root.findViewById<View>(button).performClick()
        // The selector panel must be visible before its cells are searched.
        TestBackend.await { root.findViewById<View>(R.id.select_item_content).visibility == View.VISIBLE }
        val cells = ArrayList<View>()
        root.findViewById<ViewGroup>(R.id.selector_content).findViewsWithText(cells, text, View.FIND_VIEWS_WITH_TEXT)
        // single fails if the text matches no cell or more than one.
        var cell = cells.single { (it as TextView).text == text }
        // The click listener may sit on a container rather than on the text view, so the loop
        // climbs to the nearest ancestor that has one.
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        root.findViewById<View>(action).performClick()
    }

    /** Closes the explanation dialog and returns the system request that follows it. */
    private fun closeExplanation(activity: Activity): ShadowActivity.PermissionsRequest {
        TestBackend.await { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("申请位置权限说明", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leads to the system request, which is recorded on the shadow
        // activity.
        TestBackend.await { shadowOf(activity).lastRequestedPermission != null }
        return shadowOf(activity).lastRequestedPermission
    }

    @Test
    fun secondTab_permissionThenListFilterSortResetAndOpenHospital() {
        TestBackend.use()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_2).performClick()
        val asked = closeExplanation(main)
        assertEquals(location.toList(), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*location)
        val here = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 39.99; longitude = 116.31 }
        // Granting at the application and setting the last known location happen before the result
        // callback, so a location is ready when the fragment reacts to it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here)
        // IntArray(2) is two zeros, the value of PERMISSION_GRANTED, so both permissions are
        // reported granted.
        main.onRequestPermissionsResult(asked.requestCode, location, IntArray(2))

        val root = main.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single().requireView()
        val all = listOf("北京仁和医院", "北京康宁医院", "北京童康儿童医院")
        TestBackend.await { rows(root, R.id.hospital) == all }
        val km = rows(root, R.id.position).map { it.removeSuffix("km").toDouble() }
        // The distances rank 北京康宁医院 nearest, then 北京童康儿童医院, then 北京仁和医院, which is the order the
        // distance sort must give later.
        assertEquals(listOf(km[1], km[2], km[0]), km.sorted())

        choose(root, R.id.sort1_btn, "儿科")
        TestBackend.await { rows(root, R.id.hospital) == listOf("北京童康儿童医院") }
        assertEquals("儿科", root.findViewById<TextView>(R.id.sort1_tv).text)
        // With reset as the action, the filter is cleared and the label goes back to its
        // placeholder.
        choose(root, R.id.sort1_btn, "儿科", R.id.reset)
        TestBackend.await { rows(root, R.id.hospital) == all }
        assertEquals("选择科室", root.findViewById<TextView>(R.id.sort1_tv).text)

        choose(root, R.id.sort2_btn, "距离排序")
        TestBackend.await { rows(root, R.id.hospital) == listOf("北京康宁医院", "北京童康儿童医院", "北京仁和医院") }
        choose(root, R.id.sort2_btn, "挂号量排序")
        TestBackend.await { rows(root, R.id.hospital) == listOf("北京仁和医院", "北京童康儿童医院", "北京康宁医院") }
        // A cell tapped and then reset leaves no sort chosen, so the default order and label come
        // back.
        choose(root, R.id.sort2_btn, "医保", R.id.reset)
        TestBackend.await { rows(root, R.id.hospital) == all }
        assertEquals("综合排序", root.findViewById<TextView>(R.id.sort2_tv).text)

        // In the default order, child 1 is 北京康宁医院, whose id is "2".
        root.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(HospitalInfoActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("hospitalid"))
    }

    @Test
    fun chooseHospital_permissionDeniedStillListsWithoutDistance() {
        TestBackend.use()
        val controller = Robolectric.buildActivity(ChooseHospitalActivity::class.java).setup()
        val activity = controller.get()
        val asked = closeExplanation(activity)
        // Two -1 values, which is PERMISSION_DENIED, so both permissions are refused.
        activity.onRequestPermissionsResult(asked.requestCode, location, IntArray(2) { -1 })
        val root = activity.findViewById<View>(R.id.content)
        TestBackend.await { rows(root, R.id.hospital).size == 3 }
        // Without a location the rows still load, but each distance text is empty.
        assertEquals(listOf("", "", ""), rows(root, R.id.position))

        // turned, the screen is built again around the one list it had
        controller.recreate()
        // Exactly one fragment means the rebuilt activity added none beside the one restored from
        // saved state.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().size)
    }
}
