/*
 * Gives fragments the same create-to-destroy EventBus subscription as EventBusActivity,
 * registering after super.onCreate and removing before super.onDestroy.
 */
package com.jalvenia.ght.base

import android.os.Bundle

import org.greenrobot.eventbus.EventBus

/**
 * BaseFragment registered on the default EventBus from onCreate to onDestroy, so it still gets
 * events while hidden or while its view is gone. Subclasses declare the @Subscribe methods.
 */
open class EventBusFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass declares a @Subscribe method; register throws for a class without one.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded so a repeated onCreate on one instance does not register it twice.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
