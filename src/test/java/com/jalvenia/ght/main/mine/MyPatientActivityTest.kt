package com.jalvenia.ght.main.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My patients (MyPatientActivity): the list, add (hidden at five) and edit through AddJiuzhenRenActivity, reloaded after a save. */
@RunWith(RobolectricTestRunner::class)
class MyPatientActivityTest {

    @Test
    fun listAddUpToFiveAndEdit_reloadAfterSave() {
        TestBackend.use()
        val member = TestBackend.login("13900000063")
        listOf("赵一", "钱二", "孙三", "李四").forEachIndexed { i, name ->
            TestBackend.post("App/patient/save", "memberid" to member, "user" to name, "phone" to "13800000000", "idcard" to "11010119900101123$i") }
        val activity = Robolectric.buildActivity(MyPatientActivity::class.java).setup().get()
        val content = activity.findViewById<LinearLayout>(R.id.content)
        val names = { (0 until content.childCount).mapNotNull { content.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() } }
        val add = { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.title) != null } }
        TestBackend.await { names().size == 4 }
        assertEquals(listOf("赵一", "钱二", "孙三", "李四"), names())
        assertEquals("男  138*****000", content.getChildAt(0).findViewById<TextView>(R.id.sex).text.toString())

        add()!!.performClick()
        save(activity) { it.findViewById<TextView>(R.id.tel_et).text = "13700000000"
            it.findViewById<TextView>(R.id.name_et).text = "周五"
            it.findViewById<TextView>(R.id.id_no_et).text = "110101199001011239" }
        TestBackend.await { names().size == 5 }
        assertEquals("周五", names()[4])
        assertNull(add())

        content.getChildAt(0).findViewById<View>(R.id.edit_btn).performClick()
        save(activity) { assertEquals("赵一", it.findViewById<TextView>(R.id.name_et).text.toString())
            it.findViewById<TextView>(R.id.name_et).text = "赵六" }
        TestBackend.await { names()[0] == "赵六" }
        assertEquals(5, names().size)
    }

    @Test
    fun onePatientOrAFailedListStillOffersAdd() {
        val one = "{\"code\":200,\"data\":{\"id\":\"9\",\"user\":\"赵一\",\"sex\":\"1\",\"phone\":\"13800000000\"}}"
        for (answer in listOf(one, "{\"code\":500,\"msg\":\"暂无就诊人\"}")) {
            TestBackend.serve(200 to answer)
            val activity = Robolectric.buildActivity(MyPatientActivity::class.java).setup().get()
            val content = activity.findViewById<LinearLayout>(R.id.content)
            TestBackend.await { content.findViewById<View>(R.id.title) != null }
            content.getChildAt(content.childCount - 1).performClick()
            assertEquals(AddJiuzhenRenActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        }
        TestBackend.use()
    }

    /** Opens the add/edit screen [activity] started, lets [fill] enter the fields, saves and hands the result back. */
    private fun save(activity: Activity, fill: (Activity) -> Unit) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(AddJiuzhenRenActivity::class.java, started.intent).setup().get()
        fill(edit)
        edit.findViewById<View>(R.id.confirm).performClick()
        TestBackend.await { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    }
}
