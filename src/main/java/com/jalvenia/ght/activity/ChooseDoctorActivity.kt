/*
 * Shows the doctor list for one department by hosting RegisteDocFragment in the content container,
 * under a toolbar with back navigation.
 */
package com.jalvenia.ght.activity

import android.os.Bundle
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.main.RegisteDocFragment

class ChooseDoctorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_doctor)
        statusbar(true)
        back(findViewById(R.id.toolbar))
        // A missing extra falls back to an empty department string.
        val department = intent?.getStringExtra("department") ?: ""
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState != null) return
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.content, RegisteDocFragment.newInstance(department))
        ft.commit()
    }
}
