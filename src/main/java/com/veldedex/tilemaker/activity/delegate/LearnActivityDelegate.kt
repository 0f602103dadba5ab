/*
 * Learn-screen delegate adding five topic launch callbacks to back/next navigation.
 */
package com.veldedex.tilemaker.activity.delegate

interface LearnActivityDelegate : ActivityDelegate {
    fun launchHistory()
    fun launchInspiration()
    fun launchSymmetry()
    fun launchMotifs()
    fun launchTools()
}
