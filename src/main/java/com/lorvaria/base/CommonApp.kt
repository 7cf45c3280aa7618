package com.lorvaria.base

import android.app.Application

/**
 * Holder of the global Application for the modules; the application registers itself as it attaches.
 */
class CommonApp private constructor(private val app: Application) {

    fun getApplication(): Application = app

    companion object {
        private var current: CommonApp? = null

        fun init(application: Application) {
            current = CommonApp(application)
        }

        fun getInstance(): CommonApp = current ?: throw IllegalStateException("CommonApp.init has not run")
    }
}
