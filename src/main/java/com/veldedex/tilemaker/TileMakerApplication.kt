/*
 * Application subclass whose startup only runs the base onCreate.
 */
package com.veldedex.tilemaker

import android.app.Application

class TileMakerApplication :Application(){
    override fun onCreate() {
        super.onCreate()
    }
}
