/*
 * Ties a subclass's EventBus subscription to the span from create to destroy: registration follows
 * super.onCreate and removal comes before super.onDestroy, so subscribers only see an activity
 * that is created and not yet destroyed.
 */
package com.jalvenia.ght.base

import android.os.Bundle

import org.greenrobot.eventbus.EventBus

/**
 * BaseActivity that is registered on the default EventBus for its whole life, so subclasses only
 * declare their @Subscribe methods. Registering in onCreate rather than onStart keeps screens that
 * lie behind another one (CheckMsgActivity, PaySuccessActivity under BookingDetailsActivity)
 * receiving events such as "succeed".
 */
open class EventBusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass declares a @Subscribe method; register throws for a class without one.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check stops a second register of the same instance, which EventBus
            // rejects with an exception.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistered before super.onDestroy, so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
