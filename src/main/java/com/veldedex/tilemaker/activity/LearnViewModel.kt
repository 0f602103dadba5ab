/*
 * An observable data-binding model that adds no fields or methods to BaseObservable.
 */
package com.veldedex.tilemaker.activity

import androidx.databinding.BaseObservable

class LearnViewModel : BaseObservable()
