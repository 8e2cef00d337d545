/*
 * Base for the app's screens: it inflates the subclass's view binding and creates its view model
 * by reading the generic type arguments through reflection, then hands control to
 * onActivityCreated. onCreate runs these steps in a fixed order, so mViewBinding and mViewModel
 * are set before onActivityCreated runs. A PlayViewModel kept in the Application's ViewModelStore
 * is shared across screens. A main-thread coroutine scope lives until onDestroy cancels it, and an
 * intent extra can turn off the exit animation on finish.
 */
package com.fenrizo.kgdq.module.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.fenrizo.ads.security.SecureBaseActivity
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.constants.Constants
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : SecureBaseActivity(),
    CoroutineScope by MainScope() {

    lateinit var mViewBinding: VB
    lateinit var mViewModel: VM

    private var finishWithoutAnimFlag = false

    /**
     * Lazy, so the lookup runs once per activity. The Application must implement
     * ViewModelStoreOwner; because every screen asks the same store for the same class, all of
     * them get one shared instance.
     */
    val playVm by lazy {
        ViewModelProvider(
            application as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[PlayViewModel::class.java]
    }

    var isFinishWithoutAnim: Boolean
        get() = finishWithoutAnimFlag
        set(value) {
            // Only a change from false to true is taken: once set, the flag stays true and later
            // assignments of false are ignored.
            if (!this.finishWithoutAnimFlag && value) {
                this.finishWithoutAnimFlag = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("PlayViewModel", "BaseActivity get PlayViewModel instance: ${playVm.hashCode()}")
        //让内容延伸到状态栏下方
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // A missing extra gives false, which keeps the normal exit animation.
        isFinishWithoutAnim = intent.getBooleanExtra(Constants.BUNDLE_FINISH_WITHOUT_ANIM, false)
        initView()
        setScreenOrientation()
        onActivityCreated(savedInstanceState)
    }


    open fun setScreenOrientation() {
        // 禁止横竖屏自动旋转
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun initView() {
        mViewBinding = onCreateViewBinding()
        val rootView = mViewBinding.root
        if (isNeedTop()) {
            // Content is laid out under the status bar (see onCreate), so screens that opt in push
            // their root down by the status bar's height.
            rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        //创建viewModel
        val viewModelClass = getViewModelClass()
        // Scoped to this activity, so the same instance comes back after a configuration change.
        mViewModel = ViewModelProvider(this)[viewModelClass]
        //填充view
        setContentView(rootView)
    }

    private fun getViewModelClass(): Class<VM> {
        // Reads only the direct superclass, so this works only when the runtime class extends
        // BaseActivity itself with concrete type arguments; index 1 is VM, as in
        // BaseActivity<ActivityMainBinding, MainViewModel>.
        val parameterizedType = this.javaClass.genericSuperclass as ParameterizedType
        return parameterizedType.actualTypeArguments[1] as Class<VM>
    }

    override fun finish() {
        super.finish()
        if (isFinishWithoutAnim) {
            // Called after super.finish so that the zero transitions replace the exit animation.
            overridePendingTransition(0, 0)
        }
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, ending the coroutines this activity launched.
        cancel()
    }

    override fun onStop() {
        super.onStop()
    }

    fun onCreateViewBinding(): VB {
        return invokeInflate(this, layoutInflater)
    }

    fun <VB : ViewBinding> invokeInflate(
        component: Any,
        inflater: LayoutInflater
    ): VB {
        // inflate is a static method of the binding class, so invoke ignores the receiver and uses
        // only the inflater.
        return getTargetClass<VB>(component.javaClass).run {
            getMethod("inflate", LayoutInflater::class.java)
                .invoke(this, inflater) as VB
        }
    }

    @Throws(InvalidClassException::class)
    private fun <VB : ViewBinding> getTargetClass(component: Class<*>): Class<VB> {
        // Walks up the hierarchy. For BaseActivity<ActivityMainBinding, MainViewModel>, argument 0
        // is ActivityMainBinding, whose name ends with Binding, so it is returned. Otherwise the
        // search goes on with the next superclass and throws when none is left.
        if (component.genericSuperclass !is ParameterizedType) return getTargetClass(
            component.superclass
        )
        val parameterizedType = component.genericSuperclass as ParameterizedType
        val arguments = parameterizedType.actualTypeArguments
        if (arguments.isNotEmpty()) {
            val type = arguments[0] as Class<VB>
            if (type.simpleName.endsWith("Binding")) {
                return type
            }
        }
        component.superclass?.let { return getTargetClass(it) } ?: throw InvalidClassException(
            "The first generic type a class must be ViewBinding"
        )
    }

    open fun onClickBack(view: View) {
        finish()
    }

    open fun clickBack() {
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    open fun isNeedTop(): Boolean {
        return false
    }

    open fun isSupportToolbar(): Boolean {
        return false
    }

}
