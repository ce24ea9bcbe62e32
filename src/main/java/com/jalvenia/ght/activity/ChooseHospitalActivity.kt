/*
 * Hosts HospitalFragment under a back-enabled toolbar, reusing the doctor-choice layout for its
 * toolbar and content container; the fragment is added only on first creation.
 */
package com.jalvenia.ght.activity

import android.os.Bundle
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.main.HospitalFragment

class ChooseHospitalActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_doctor)
        statusbar(true)
        back(findViewById(R.id.toolbar))
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState != null) return
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.content, HospitalFragment.newInstance())
        ft.commit()
    }
}
