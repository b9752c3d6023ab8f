package com.drabedex.master

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The application context that the helpers in unnamed read resources, assets and settings through. */
        lateinit var instance: App
            private set
    }
}
