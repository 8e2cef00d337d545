/*
 * Drives a song search screen with two panels: history tags while the search box is empty, and a
 * result list once a search runs. A keyword, typed or taken from a tag, is recorded in
 * HistorySearchListViewModel and filtered there. The searchResults observer then swaps the panels
 * according to isSearching. Row taps and row buttons hand the shown list to playVm to play,
 * toggle, like or open sing mode. Two playVm observers write play and like state back into the
 * rows, and curIndex together with the current song decides whether a tap restarts a song or
 * toggles it.
 */
package com.fenrizo.kgdq.module.activty.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityHistorySearchListBinding
import com.fenrizo.kgdq.databinding.ItemHistoryTagBinding
import com.fenrizo.kgdq.databinding.ItemSongListBinding
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.GlobalBottomPlayerManager
import com.fenrizo.kgdq.util.loadFullScreenAds

class HistorySearchListActivity :
    BaseActivity<ActivityHistorySearchListBinding, HistorySearchListViewModel>() {


    /**
     * Shared bottom player, fetched lazily; it is shown on the first play from this screen and
     * hidden in onDestroy.
     */
    private val globalPlayerManager by lazy { GlobalBottomPlayerManager.getInstance() }

    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity).startActivity(HistorySearchListActivity::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.rootView.setPadding(
            0,
            BarUtils.getStatusBarHeight(),
            0,
            0
        ) // 适配沉浸式状态栏
        // initRecyclerView creates the lazy adapter before the observers touch it, and
        // initSearchHistory draws tags from history the view model already loaded in its init.
        initViews()
        initRecyclerView()
        initSearchHistory()
        observeViewModel()
        initObserver()
        loadFullScreenAds()

    }

    private fun initViews() {
        mViewBinding.viewModel = mViewModel
        mViewBinding.ivBack.setOnClickListener {
            finish() // 返回操作
        }
        // Clearing the text fires afterTextChanged with empty text, which resets the search and
        // shows the history panel.
        mViewBinding.ivClear.setOnClickListener {
            // 清空搜索输入框
            mViewBinding.etSearch.text.clear()
        }

        // 搜索框文本监听
        mViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 控制清空按钮显示/隐藏
                mViewBinding.ivClear.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // 非搜索状态切回历史视图
                if (s.isNullOrEmpty()) {
                    // clearSearch sets isSearching false before emitting an empty list, so the
                    // searchResults observer takes its else branch and rebuilds the tags;
                    // showHistoryView then swaps the panels.
                    mViewModel.clearSearch()
                    showHistoryView()
                }
            }
        })

        // 搜索按钮点击
        mViewBinding.tvSearch.setOnClickListener {
            // Trimmed, so a box holding only spaces counts as empty and never reaches the view
            // model.
            val keyword = mViewBinding.etSearch.text.toString().trim()
            if (keyword.isEmpty()) {
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 添加历史记录，刷新历史标签，执行搜索，收起键盘
            mViewModel.addSearchHistory(keyword)
            // Reloads the observable list from storage right after the save; the tag views
            // themselves are rebuilt only by initSearchHistory.
            mViewModel.loadSearchHistory()
            // Sets isSearching true before results arrive, so the observer switches to the result
            // list.
            mViewModel.searchSongs(keyword)
            hideKeyboard()
        }

        // 清空历史记录点击
        mViewBinding.ivClearHistory.setOnClickListener {
            // After clearHistory the rebuild leaves the tag panel empty, because initSearchHistory
            // removes all views and returns early on empty history.
            if (mViewModel.searchHistory.isNotEmpty()) {
                mViewModel.clearHistory()
                initSearchHistory()
            } else {
                Toast.makeText(this, "暂无搜索历史", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 初始化歌曲列表
    private fun initRecyclerView() {
        mViewBinding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvSearchResults.adapter = searchAdapter
    }

    private fun observeViewModel() {
        // 观察搜索结果（扁平化集合）
        mViewModel.searchResults.observe(this) { songList ->
            // 根据搜索状态切换显示视图
            if (mViewModel.isSearching.value == true) {
                showSearchResultsView()
                searchAdapter.setList(songList)
            } else {
                initSearchHistory() // 刷新搜索历史
            }
        }
    }

    /**
     * Rebuilds the tag panel from scratch with one tag per searchHistory entry, in list order. It
     * runs at start, after history is cleared, and when results arrive outside search mode.
     */
    private fun initSearchHistory() {
        val flHistoryTags = mViewBinding.flHistoryTags
        flHistoryTags.removeAllViews() // 清空原有标签

        if (mViewModel.searchHistory.isEmpty()) {
            return
        }

        // 循环创建标签视图
        for (item in mViewModel.searchHistory) {
            // 使用 DataBinding 动态创建标签视图
            val itemBinding = ItemHistoryTagBinding.inflate(
                layoutInflater,
                flHistoryTags,
                false
            )
            // Each tag is inflated unattached so it can be set up before the addView below;
            // executePendingBindings applies the keyword at once.
            itemBinding.keyword = item
            itemBinding.executePendingBindings()

            // 标签点击：自动填充搜索框并执行搜索
            itemBinding.root.setOnClickListener {
                // Routing through the search button gives a tag search the same path as a typed
                // one: history update, search and keyboard hiding.
                mViewBinding.etSearch.setText(item)
                mViewBinding.tvSearch.performClick()
            }

            // 添加到 FlexboxLayout
            flHistoryTags.addView(itemBinding.root)
        }
    }

    private fun showHistoryView() {
        mViewBinding.rlHistoryHeader.visibility = View.VISIBLE
        mViewBinding.rvSearchResults.visibility = View.GONE
    }

    private fun showSearchResultsView() {
        mViewBinding.rlHistoryHeader.visibility = View.GONE
        mViewBinding.rvSearchResults.visibility = View.VISIBLE
    }

    /**
     * Looks the box up by id, drops its focus, then hides the keyboard through the overload below.
     */
    private fun hideKeyboard() {
        // 禁用搜索框焦点
        val etSearch = findViewById<EditText>(R.id.etSearch)
        etSearch?.clearFocus()
        // 关闭软键盘
        etSearch?.let { hideKeyboard(it) }
    }

    /**
     * Uses only the view's window token, so any view in this window works.
     */
    fun hideKeyboard(view: View) {
        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(view.windowToken, 0)
    }


    // RecyclerView适配器
    private val searchAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemSongListBinding>> by lazy {
        // The three child ids are registered so taps on them reach setOnItemChildClickListener
        // rather than the row click; the inflated empty view is shown whenever the list has no
        // items.
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemSongListBinding>>(R.layout.item_song_list) {
            init {
                addChildClickViewIds(R.id.ivPlay, R.id.tv_goSing, R.id.ivLike)
                // 设置空视图
                val emptyView = LayoutInflater.from(this@HistorySearchListActivity)
                    .inflate(R.layout.layout_empty_state, null)
                setEmptyView(emptyView)
            }

            override fun convert(holder: BaseDataBindingHolder<ItemSongListBinding>, item: SongList) {
                // executePendingBindings applies the new song at once, so a recycled row does not
                // keep the previous song's values until the next frame.
                holder.dataBinding?.let {
                    it.viewModel = item
                    it.executePendingBindings()
                }
            }
        }.apply {
            // Shows the bottom player first if it is hidden, before any playback call.
            setOnItemClickListener { adapter, _, position ->
                if (!globalPlayerManager.isShowing()) {
                    showGlobalPlayer()
                }
                val item = adapter.getItem(position) as SongList
                // Tapping the row that was last started from this list, while its song is still
                // the current one, toggles play and pause instead of restarting the song.
                if (position == curIndex && item.songId == playVm.currentSong.value?.songId) {
                    playVm.togglePlay()
                } else {
                    // Hands playVm a copy of the current results as the list, then starts the
                    // tapped song; for example, tapping row 3 twice plays it and then pauses it,
                    // as long as it is still the current song.
                    playVm.setSongList(searchAdapter.data.toList())
                    playVm.playSong(item)
                    curIndex = position
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as SongList
                when (view.id) {
                    R.id.ivPlay -> {
                        if (!globalPlayerManager.isShowing()) {
                            showGlobalPlayer()
                        }
                        // Same restart-or-toggle rule as the row tap.
                        if (position == curIndex && item.songId == playVm.currentSong.value?.songId) {
                            playVm.togglePlay()
                        } else {
                            playVm.setSongList(searchAdapter.data.toList())
                            playVm.playSong(item)
                            curIndex = position
                        }
                    }
                    R.id.tv_goSing -> {
                        // 先暂停播放
                        playVm.player.pause()
                        playVm.player.seekTo(0) // 进度设为0
                        // Called after the pause and the seek, so the progress update sees the
                        // reset position before the sing screen opens.
                        playVm.updateProgress()
                        LrcFullActivity.startActivity(this@HistorySearchListActivity, item)
                    }
                    R.id.ivLike -> {
                        // Flips the row's flag first. The current song goes through setLike, any
                        // other song through setOtherLike with the whole item, and then the row
                        // redraws and the new state goes to toggleCollect.
                        item.isLikeSelected = !item.isLikeSelected

                        val currentPlayingSong = playVm.currentSong.value
                        if (currentPlayingSong?.songId == item.songId) {
                            playVm.setLike(item.isLikeSelected)
                        } else {
                            playVm.setOtherLike(item)
                        }
                        adapter.notifyItemChanged(position)

                        mViewModel.toggleCollect(item, item.isLikeSelected)
                    }
                }
            }
        }
    }

    /**
     * Position last started from this list; -1 means none, so the first tap on any row always
     * starts playback.
     */
    private var curIndex: Int = -1

    private fun initObserver() {

        // On each play-state change, walks every row so that only the current song's row keeps
        // isSelected, set to the playing flag.
        playVm.isPlaying.observe(this) {
            val playingSong = playVm.currentSong.value
            // 用 forEachIndexed 遍历，同步索引和数据
            searchAdapter.data.forEachIndexed { index, song ->
                // 1. 清空上一条选中态
                if (song.isSelected && song.songId != playingSong?.songId) {
                    song.isSelected = false
                    searchAdapter.notifyItemChanged(index)
                }

                // 2. 匹配当前播放歌曲，同步播放状态
                if (song.songId == playingSong?.songId) {
                    song.isSelected = it // 无论是否播放完，都同步服务的状态
                    searchAdapter.notifyItemChanged(index) // 即使数据没变，也要刷新UI
                }
            }
        }
        // Copies the current song's like flag into matching rows, so a like changed elsewhere
        // shows here too.
        playVm.currentSong.observe(this) { song ->
            LogUtils.e("currentSong ----- $song")
            searchAdapter.data.forEachIndexed { index, item ->
                if (item.songId == song?.songId) {
                    item.isLikeSelected = song.isLikeSelected
                    searchAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun showGlobalPlayer() {
        globalPlayerManager.show(20f, this, playVm, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is recreated for a configuration change, so the
        // shared player is hidden only on a real exit.
        if (isFinishing) globalPlayerManager.hide()
    }
}
