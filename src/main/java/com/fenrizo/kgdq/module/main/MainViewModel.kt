/*
 * View model for this package, adding no members to BaseViewModel.
 */
package com.fenrizo.kgdq.module.main

import com.fenrizo.kgdq.module.base.BaseViewModel

class MainViewModel : BaseViewModel()
