/*
 * View model for this package, adding no members to BaseViewModel.
 */
package com.fenrizo.kgdq.module.fragment.sing

import com.fenrizo.kgdq.module.base.BaseViewModel

class SingingViewModel : BaseViewModel()
