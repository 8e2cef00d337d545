/*
 * Serves as a generic base for screens built from a ViewBinding type VB and a BaseViewModel type
 * VM. In onCreate the content is laid out behind the status bar, the finish-without-animation flag
 * is read from the intent, and the view is built. The view is built by reflection on the
 * subclass's type arguments: the binding is inflated and the ViewModel is obtained. The screen is
 * then locked to portrait before the subclass hook runs. The activity is its own coroutine scope,
 * cancelled in onDestroy.
 */
package com.fenrizo.kgdq.module.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.fenrizo.kgdq.constants.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType

abstract class SplashBaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var mViewModel: VM

    lateinit var mViewBinding: VB

    /**
     * Latches: once true it stays true, so the intent's false never overrides a true set earlier,
     * and setting false later is ignored.
     */
    var isFinishWithoutAnim: Boolean = false
        set(value) {
            if (!field && value) {
                field = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content out under the status bar, so subclasses that need it must offset the top
        // themselves, which isNeedTop does.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        isFinishWithoutAnim = intent.getBooleanExtra(Constants.BUNDLE_FINISH_WITHOUT_ANIM, false)
        // Must run before onActivityCreated, since mViewBinding and mViewModel are lateinit and
        // only assigned here.
        initView()
        setScreenOrientation()
        onActivityCreated(savedInstanceState)
    }

    open fun setScreenOrientation() {
        // 设置活动的方向为竖屏（portrait）
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    open fun initView() {
        mViewBinding = onCreateViewBinding()
        val view: View = mViewBinding.root
        if (isNeedTop()) {
            // Offsets the root by the status bar height to undo the full-screen layout flag set in
            // onCreate.
            view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        // The ViewModel is scoped to this activity, so it survives configuration changes and is
        // shared with anything using the same owner.
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        setContentView(view)
    }

    /**
     * 是否为根布局添加状态栏高度的顶部内边距.
     */
    open fun isNeedTop() : Boolean {
        return false
    }


    /**
     * 能是否支持Toolbar
     */
    open fun isSupportToolbar(): Boolean {
        return false
    }


    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM> {
        // Reads only the direct superclass, so a subclass must extend this class directly with
        // concrete type arguments, VM being the second.
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[1] as Class<VM>
    }

    override fun finish() {
        super.finish()
        if (isFinishWithoutAnim) {
            // Passing 0 for both animations removes the exit transition, and it must follow
            // super.finish() to take effect.
            overridePendingTransition(0, 0)
        }
    }


    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    fun onCreateViewBinding(): VB {
        return invokeInflate(this, layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> invokeInflate(any: Any, inflater: LayoutInflater): VB {
        getTargetClass<VB>(any.javaClass).apply {
            // Calls the static inflate(LayoutInflater) that generated view binding classes
            // provide, so the receiver argument is not used.
            return getMethod("inflate", LayoutInflater::class.java).invoke(
                this,
                inflater
            ) as VB
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> getTargetClass(clazz: Class<Any>): Class<VB> {
        val type = clazz.genericSuperclass
        // Walks up the hierarchy until it finds a superclass whose first type argument has a
        // simple name ending in "Binding".
        if (type !is ParameterizedType) return getTargetClass<VB>(clazz.superclass!! as Class<Any>)
        val actualType = type.actualTypeArguments
        if (actualType.isNotEmpty()) {
            val target: Class<VB> = actualType[0] as Class<VB>
            if (target.simpleName.endsWith("Binding")) {
                return target
            }
        }
        if (clazz.superclass == null) throw InvalidClassException("The first generic type a class must be ViewBinding")
        return getTargetClass<VB>(clazz.superclass!! as Class<Any>)
    }
}
