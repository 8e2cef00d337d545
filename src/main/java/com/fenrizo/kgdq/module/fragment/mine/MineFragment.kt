/*
 * Builds the profile screen. It binds itself and its view model into the data-binding layout, pads
 * the root below the status bar, fills the playlist list from the view model's fixed items, and
 * starts the view model's two song-count collectors. An avatar path saved in shared preferences
 * under "avatarPath" is shown on creation. Tapping the avatar asks for gallery permission and then
 * opens a one-image picker, whose result updates the view model, the image view and the saved
 * path. The other rows open activities or show toasts.
 */
package com.fenrizo.kgdq.module.fragment.mine

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.adpater.MinePlaylistAdapter
import com.fenrizo.kgdq.databinding.FragmentMineBinding
import com.fenrizo.kgdq.module.activty.home.HistorySearchListActivity
import com.fenrizo.kgdq.module.activty.home.MyWorksSongListActivity
import com.fenrizo.kgdq.module.activty.mine.FeedbackActivity
import com.fenrizo.kgdq.module.activty.mine.MyCollectSongListActivity
import com.fenrizo.kgdq.module.base.BaseFragment
import com.fenrizo.kgdq.permission.PermissionExt
import com.fenrizo.kgdq.ui.widget.SpaceItemDecoration
import com.fenrizo.kgdq.util.GlideImageEngine
import com.fenrizo.kgdq.util.spGetString
import com.fenrizo.kgdq.util.spPutString
import com.fenrizo.kgdq.web.AgreementActivity

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    // 歌单列表 RecyclerView 适配器，延迟初始化
    private val playlistAdapter by lazy {
        // Being lazy, the adapter is first built inside initRecyclerView, so setList reads the
        // view model's three fixed playlist items only once the fragment's view model is in use.
        MinePlaylistAdapter().apply {
            // 绑定初始数据
            setList(mViewModel.playlistList)
            // 设置子项点击事件监听器（删除按钮暂无处理）
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btnDelete -> {
                    }
                }
            }
        }
    }

    /**
     * Fragment创建完成后的初始化方法
     * @param view 根视图
     * @param savedInstanceState 保存状态
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // 设置数据绑定变量
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Without a lifecycle owner the binding does not observe LiveData, so layout expressions
        // reading likeCount or workCount through the bound viewModel would not refresh.
        mViewBinding.lifecycleOwner = this
        // 获取状态栏高度并设置内边距，实现全面屏适配
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // The top padding equals the status bar height so content starts below it, the sides get
        // 15dp each and the bottom gets none.
        mViewBinding.llRoot.setPadding(
            SizeUtils.dp2px(15f),
            statusBarHeight,
            SizeUtils.dp2px(15f),
            0
        )
        // 初始化歌单 RecyclerView
        initRecyclerView()

        // This and the next call each launch a long-running collector in the view model's scope
        // that keeps the counts current while data changes.
        mViewModel.getWorkSongsList()

        mViewModel.getCollectSongsList()

        // The name label shows the device's Android ID, not the view model's userName field.
        mViewBinding.tvUserName.text = DeviceUtils.getAndroidID()


        // 隐私政策点击跳转
        mViewBinding.llPrivacyPolicy.setOnClickListener {
            AgreementActivity.startPrivacy(requireActivity())
        }
        // 用户协议点击跳转
        mViewBinding.llUserAgreement.setOnClickListener {
            AgreementActivity.startUserAgreement(requireActivity())
        }
        // 显示版本号
        mViewBinding.tvVersion.text = "1.0"

        // 联系我们点击事件（弹出联系方式）
        mViewBinding.llContact.setOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.mine_contact_value), Toast.LENGTH_SHORT).show()
        }
        // 意见反馈点击事件（跳转反馈页面）
        mViewBinding.llFeedback.setOnClickListener {
            FeedbackActivity.startActivity(requireActivity())
        }
        // 检查更新点击事件（提示已是最新版本）
        mViewBinding.llVersion.setOnClickListener {
            Toast.makeText(requireContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show()
        }


        // 读取本地存储的头像路径，自动显示
        val savedAvatar = spGetString(this, "avatarPath", "")
        // spGetString falls back to "", and isNullOrEmpty also covers null, so either case leaves
        // whatever image the layout already sets.
        if (!savedAvatar.isNullOrEmpty()) {
            Glide.with(this).load(savedAvatar).into(mViewBinding.ivAvatar)
        }
        // 头像点击事件，申请权限后弹出相册选择
        mViewBinding.ivAvatar.setOnClickListener {
            // Arguments are this fragment, the permission list for the running API level, a
            // rationale message and a denial message, then two callbacks; only the second does
            // anything, opening the picker.
            PermissionExt.requestPermissionsWithDescription(
                this,
                galleryPermissions,
                "需要相册权限才能选择头像",
                "权限被拒绝，无法选择头像",
                { },
                {
                    openGallery()
                }
            )
        }

    }
    /**
     * A getter, so the SDK check runs on each access: API 33 (TIRAMISU) and above ask only for
     * READ_MEDIA_IMAGES, older devices for read and write external storage.
     */
    private val galleryPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    private fun openGallery() {
        // The picker shows images only, loads thumbnails through Glide and allows one selection,
        // so the result holds at most one item.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result, an empty list or a missing realPath all give null, and then
                    // the avatar is left unchanged.
                    val avatar = result?.getOrNull(0)?.realPath
                    if (avatar != null) {
                        // The path is kept in the view model, shown right away, and saved so the
                        // next onFragmentCreated reloads it from "avatarPath".
                        mViewModel.avatar = avatar
                        Glide.with(this@MineFragment).load(avatar).into(mViewBinding.ivAvatar)
                        spPutString(this@MineFragment, "avatarPath", avatar)
                    }
                }

                // Cancelling keeps the current avatar and saved path.
                override fun onCancel() {}
            })
    }
    /**
     * 初始化歌单列表 RecyclerView
     */
    private fun initRecyclerView() {
        // The spacing decoration is given 0, so items are laid out vertically with no added gap.
        mViewBinding.rvPlaylist.apply {
            // 设置线性布局管理器，垂直方向
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // 添加条目间距装饰器
            addItemDecoration(SpaceItemDecoration(0, LinearLayoutManager.VERTICAL))
            // 设置适配器
            adapter = playlistAdapter
        }
    }

    /**
     * 跳转到“我喜欢的”音乐页面
     * @param view 触发跳转的视图
     */
    fun goMineCollect(view: View) {
        // Takes a View so it fits the signature of a click handler reached through the bound page
        // variable.
        MyCollectSongListActivity.startActivity(requireActivity())
    }
    /**
     * 跳转到“我的歌曲”音乐页面
     * @param view 触发跳转的视图
     */
    fun goMineWorks(view: View) {
        MyWorksSongListActivity.startActivity(requireActivity())
    }

    /**
     * 跳转到“我的歌单”音乐页面
     * @param view 触发跳转的视图
     */
    fun goMineSongsList(view: View) {
        MyCollectSongListActivity.startActivity(requireActivity())
    }

    /**
     * 跳转到搜索页面
     */
    fun goSearch() {
        HistorySearchListActivity.startActivity(requireActivity())
    }
}
