/*
 * Tests ChoosePatientActivity for a member with four saved patients. The row named in the "name"
 * extra is marked, and the count line leaves room for one more. Adding a fifth through
 * AddJiuzhenRenActivity hides the add button, editing renames a row, and tapping a row returns it
 * as the result. saveIn runs the add/edit screen from the intent the chooser started, fills
 * EditTexts by id, confirms and passes the result back, so the chooser sees it as a normal return.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.mine.AddJiuzhenRenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choose patient (ChoosePatientActivity): list with the chosen one marked, add/edit, at most five, pick. */
@RunWith(RobolectricTestRunner::class)
class ChoosePatientActivityTest {

    @Test
    fun marksChosenAddsUpToFiveEditsAndReturnsPick() {
        TestBackend.use()
        val member = TestBackend.login("13800001001")
        // Patient i gets phone 1380000100i and an id number ending in i, so patient 2's phone is
        // 13800001002.
        for (i in 1..4) TestBackend.post("App/patient/save", "memberid" to member, "user" to "病人$i", "phone" to "1380000100$i", "idcard" to "11010119900101000$i")
        val choose = Robolectric.buildActivity(ChoosePatientActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChoosePatientActivity::class.java).putExtra("name", "病人2")).setup().get()
        val content = choose.findViewById<LinearLayout>(R.id.content)
        // rows reads the children again on every call, so it sees each reload.
        val rows = { (0 until content.childCount).map { content.getChildAt(it) } }
        val name = { row: View -> row.findViewById<TextView>(R.id.name).text.toString() }
        TestBackend.await { rows().size == 4 }
        // createdFromResId tells which mipmap each select_iv came from; only index 1, the 病人2
        // named in the extra, carries select.
        assertEquals(listOf(R.mipmap.unchecke, R.mipmap.select, R.mipmap.unchecke, R.mipmap.unchecke),
            rows().map { shadowOf(it.findViewById<ImageView>(R.id.select_iv).drawable).createdFromResId })
        // The phone is masked to its first three and last three digits around five stars:
        // 13800001002 shows as 138*****002.
        assertEquals("男  138*****002", rows()[1].findViewById<TextView>(R.id.sex).text.toString())
        // The limit is five: four added leaves one.
        assertEquals("已添加4个就诊人，还能添加1个就诊人", choose.findViewById<TextView>(R.id.count).text.toString())

        // add a fifth: the list reloads and the add button hides
        choose.findViewById<View>(R.id.confirm).performClick()
        saveIn(choose, shadowOf(choose).nextStartedActivity, R.id.tel_et to "13800001005", R.id.name_et to "病人5", R.id.id_no_et to "110101199001010005")
        TestBackend.await { rows().size == 5 }
        // With five patients the add button is GONE.
        assertEquals(View.GONE, choose.findViewById<View>(R.id.confirm).visibility)

        // Edit starts the same add screen carrying the row's current name and tel.
        rows()[0].findViewById<View>(R.id.edit).performClick()
        val edit = shadowOf(choose).nextStartedActivity
        assertEquals(listOf("病人1", "13800001001"), listOf(edit.getStringExtra("name"), edit.getStringExtra("tel")))
        saveIn(choose, edit, R.id.name_et to "病人一")
        TestBackend.await { name(rows()[0]) == "病人一" }

        rows()[2].performClick()
        // A tapped row sets result code 555 with name, memberphone and a non-empty patientid.
        assertEquals(555, shadowOf(choose).resultCode)
        val result = shadowOf(choose).resultIntent
        assertEquals(listOf("病人3", "13800001003"), listOf(result.getStringExtra("name"), result.getStringExtra("memberphone")))
        assertTrue(result.getStringExtra("patientid")!!.isNotEmpty())
    }

    /** Runs the add/edit screen [chooser] started with [request], fills [fields], saves and hands back its result. */
    private fun saveIn(chooser: ChoosePatientActivity, request: Intent, vararg fields: Pair<Int, String>) {
        assertEquals(AddJiuzhenRenActivity::class.java.name, request.component!!.className)
        val add = Robolectric.buildActivity(AddJiuzhenRenActivity::class.java, request).setup().get()
        fields.forEach { (id, text) -> add.findViewById<EditText>(id).setText(text) }
        add.findViewById<View>(R.id.confirm).performClick()
        TestBackend.await { add.isFinishing }
        shadowOf(chooser).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }
}
