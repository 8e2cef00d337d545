/*
 * Hosts the three main pages (home, singing and mine) in a ViewPager2 that is driven only by a tab
 * bar. onActivityCreated sets up the tabs, the pager, and the two-way link between them. It also
 * shows the global bottom player and starts an asynchronous MediaController connection to
 * PlaybackService. A notification permission request is queued for 800 ms later. On first launch
 * the ad SDK starts only after the privacy policy is accepted. The handler and the controller
 * future are kept as fields so onDestroy can cancel the pending request and release the
 * controller.
 */
package com.fenrizo.kgdq.module.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.app.MyApplication
import com.fenrizo.kgdq.constants.CommonConstants
import com.fenrizo.kgdq.databinding.ActivityMainBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.module.data.TabEntity
import com.fenrizo.kgdq.module.fragment.home.HomeFragment
import com.fenrizo.kgdq.module.fragment.mine.MineFragment
import com.fenrizo.kgdq.module.fragment.sing.SingingFragment
import com.fenrizo.kgdq.permission.PermissionExt
import com.fenrizo.kgdq.popup.showPrivacyPolicyPopup
import com.fenrizo.kgdq.service.PlaybackService
import com.fenrizo.kgdq.util.GlobalBottomPlayerManager
import com.fenrizo.kgdq.util.SpUtil
import com.fenrizo.kgdq.util.loadFullScreenAds
import com.fenrizo.kgdq.util.toast

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * The pager adapter's createFragment returns these same instances, so each page object is
     * created only once per activity instance.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>(
            HomeFragment(),
            SingingFragment(),
            MineFragment()
        )
    }


    /**
     * Set by the permission callbacks; it is read only when onActivityCreated runs.
     */
    private var hasRequestedPermission = false  // 标记是否已请求权限

    // Kept so that onDestroy can drop the delayed permission request and release the controller.
    private val handler = Handler(Looper.getMainLooper())
    private var controllerFuture: ListenableFuture<MediaController>? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initTab()
        initViewPager()
        initTabAndViewPager2Link()
        initPlayer()
        showGlobalPlayer()

        initMediaController()

        // 使用 Handler 延迟检查权限（而不是直接调用）
        if (!hasRequestedPermission) {
            // The delayed post goes through the stored handler, so onDestroy's
            // removeCallbacksAndMessages drops it if the activity is destroyed within 800 ms.
            handler.postDelayed({
                checkAndRequestPermissions()
            }, 800) // 延迟 800ms
        }

        // 首次启动先征得隐私政策同意，同意后才初始化广告 SDK
        if (SpUtil.spGetBoolean("isFirst", true)) {
            showPrivacyPolicyPopup(CommonConstants.USER_AGREEMENT, CommonConstants.PRIVACY_POLICY, onConfirm = {
                SpUtil.spPutBoolean("isFirst", false)
                MyApplication.getInstance().initGroMoreSdk()
            }, onCancel = { finish() })
        } else {
            MyApplication.getInstance().initGroMoreSdk()
        }
    }


    private fun initMediaController() {
        // 初始化 MediaController
        val sessionToken = SessionToken(this, ComponentName(this, PlaybackService::class.java))
        // buildAsync connects in the background; storing the future lets onDestroy release it
        // whether or not the connection finished. The listener runs on whichever thread completes
        // the future, because of directExecutor.
        val controllerFuture: ListenableFuture<MediaController> =
            MediaController.Builder(this, sessionToken).buildAsync()
        this.controllerFuture = controllerFuture
        controllerFuture.addListener({
            val controller = controllerFuture.get() // 获取 MediaController 实例
        }, MoreExecutors.directExecutor())
    }

    /**
     * 初始化导航栏
     */
    private fun initTab() {
        mViewBinding.tabLayout.setTabData(tabEntities)
        mViewBinding.viewPager.setCurrentItem(0, false)
    }

    /**
     * 初始化ViewPager2
     */
    fun initViewPager() {
        // The offscreen limit equals the page count (3), so every page stays alive. Swiping is
        // disabled, so pages change only through the tab bar.
        mViewBinding.viewPager.setOffscreenPageLimit(fragments.size) //预加载
        mViewBinding.viewPager.isUserInputEnabled = false //禁止滑动
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
    }

    /**
     * 初始化Tab和ViewPager2的关联
     */
    private fun initTabAndViewPager2Link() {
        mViewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without a scroll animation.
                mViewBinding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change, including those started by a tab tap, calls loadFullScreenAds
                // before the tab highlight is synced to the pager position.
                loadFullScreenAds()
                mViewBinding.tabLayout.setCurrentTab(position)
            }
        })
    }


    /**
     * The tab order must match the fragments list, because a tab position is used directly as the
     * pager index.
     */
    private val tabEntities by lazy {
        ArrayList<CustomTabEntity>().apply {
            add(
                TabEntity(
                    resources.getString(R.string.tab1_name),
                    R.drawable.tab1_select,
                    R.drawable.tab1_unselect
                )
            )
            add(
                TabEntity(
                    resources.getString(R.string.tab2_name),
                    R.drawable.tab2_select,
                    R.drawable.tab2_unselect
                )
            )
            add(
                TabEntity(
                    resources.getString(R.string.tab3_name),
                    R.drawable.tab3_select,
                    R.drawable.tab3_unselect
                )
            )
        }
    }


    override fun onPostResume() {
        super.onPostResume()
    }

    private val globalPlayerManager by lazy { GlobalBottomPlayerManager.getInstance() }

    private fun initPlayer() {
        observePlayer()
    }

    private fun observePlayer() {

    }


    private fun initPlaybackService() {
        val intent = Intent(this, PlaybackService::class.java)
        // From Android O onward the service is started with startForegroundService; older versions
        // use startService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 清理操作
        handler.removeCallbacksAndMessages(null)
        controllerFuture?.let { MediaController.releaseFuture(it) }
        // The player is hidden only when the activity is really finishing, so a recreation such as
        // a rotation keeps it shown.
        if (isFinishing) {
            globalPlayerManager.hide()
        }
    }


    private fun checkAndRequestPermissions() {
        // Only POST_NOTIFICATIONS is requested. A denial shows a toast and clears
        // hasRequestedPermission, while a grant sets it.
        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)

        PermissionExt.requestPermissionsWithDescription(
            this,
            permissions,
            description = "需要通知权限才能后台播放",
            deniedMessage = "通知权限未授权",
            onDenied = {
                toast("需要通知权限才能后台播放")
                hasRequestedPermission = false
            },
            onGranted = {
                // 权限授予成功
                hasRequestedPermission = true
            }
        )
    }


    private fun showGlobalPlayer() {
        // The activity is passed as the lifecycle owner, so the manager can tie its observation of
        // playVm to this screen's lifecycle.
        globalPlayerManager.show(
            activity = this,
            playViewModel = playVm,
            lifecycleOwner = this
        )
    }

}
