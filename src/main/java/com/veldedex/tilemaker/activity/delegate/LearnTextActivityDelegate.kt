/*
 * Learn-text delegate adding editor and gallery launches to back/next navigation.
 */
package com.veldedex.tilemaker.activity.delegate

interface LearnTextActivityDelegate : ActivityDelegate {
    fun launchEditor()
    fun launchGallery()
}
