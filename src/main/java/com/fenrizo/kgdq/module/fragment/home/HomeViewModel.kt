/*
 * View model for this package, adding no members to BaseViewModel.
 */
package com.fenrizo.kgdq.module.fragment.home

import com.fenrizo.kgdq.module.base.BaseViewModel

class HomeViewModel : BaseViewModel()
