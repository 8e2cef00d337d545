/*
 * Fragment counterpart of the activity base. onCreateView inflates the view binding found by
 * reflection on the generic arguments and creates a fragment-scoped view model. onViewCreated then
 * applies the status bar padding, may register with EventBus, and calls onFragmentCreated.
 * Registration happens at most once per fragment instance and is undone in onDestroy, not in
 * onDestroyView. The shared PlayViewModel comes from the Application's store, the MainScope
 * coroutines are cancelled in onDestroy, and two ad helpers return fixed values.
 */
package com.fenrizo.kgdq.module.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), CoroutineScope by MainScope() {

    lateinit var mViewBinding: VB
    lateinit var mViewModel: VM

    /**
     * Needs the fragment to be attached, since requireActivity throws otherwise. It is first read
     * in onViewCreated and cached after that.
     */
    val playVm by lazy {
        ViewModelProvider(
            requireActivity().application as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[PlayViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initView(inflater, container)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    open fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mViewBinding = onCreateViewBinding(inflater, container)
        val rootView = mViewBinding.root
        //创建viewModel
        val viewModelClass = getViewModelClass()
        // ViewModelProvider(this) scopes the model to the fragment, not to its view, so the model
        // outlives a view that is recreated from the back stack.
        mViewModel = ViewModelProvider(this)[viewModelClass]
        return rootView
    }

    private fun getViewModelClass(): Class<VM> {
        // Like the activity version, this reads only the direct superclass; index 1 is VM.
        val parameterizedType = this.javaClass.genericSuperclass as ParameterizedType
        return parameterizedType.actualTypeArguments[1] as Class<VM>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 打印共享的PlayViewModel实例，便于确认各页面拿到的是同一个实例
        Log.e("PlayViewModel", "BaseFragment get PlayViewModel instance: ${playVm.hashCode()}")
        if (isNeedTop()) {
            // Pads the root view returned by onCreateView by the status bar height, because no
            // other inset handling is applied here.
            view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        // Registration happens in onViewCreated and unregistration in onDestroy. Subclasses that
        // override isNeedRegisterEventBus must return the same value at both points. A view made
        // again (back from the back stack) finds the fragment still registered.
        if (isNeedRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Runs last, so subclasses find the binding, the view model and any EventBus registration
        // already in place.
        this.onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return invokeInflate(this, inflater, container)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines launched from this fragment's scope end with it.
        cancel()
        // Unregisters only when the flag is true at this point; see the note in onViewCreated.
        if (isNeedRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun <VB : ViewBinding> invokeInflate(
        component: Any,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        // Uses the three-argument static inflate with attachToParent false, because the fragment
        // manager adds the returned view to the container itself.
        return getTargetClass<VB>(component.javaClass).run {
            getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
                .invoke(this, inflater, container, false) as VB
        }
    }

    @Throws(InvalidClassException::class)
    private fun <VB : ViewBinding> getTargetClass(component: Class<*>): Class<VB> {
        // Same walk as in the activity: the first type argument whose simple name ends with
        // Binding wins, searched from the runtime class upward.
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取全屏广告场景
     */
    protected fun getFullScreenAdScene(): String {
        // Always the companion constant; the method is not open, so subclasses cannot change it.
        return AD_SCENE_FULL_SCREEN
    }



    open fun isNeedRegisterEventBus(): Boolean {
        return false
    }

    open fun isNeedTop(): Boolean {
        return false
    }

    companion object {
        const val TAG = "BaseFragment"
        const val AD_SCENE_FULL_SCREEN = "base_fragment_full_screen"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMyCollectSongEvent(event: MyCollectSongEvent) {
    }
    
    /**
     * 判断是否应该显示全屏广告
     */
    protected fun shouldShowFullScreenAd(): Boolean {
        // The method is not open, so every fragment gets this same true.
        return true // 默认显示广告
    }

}
