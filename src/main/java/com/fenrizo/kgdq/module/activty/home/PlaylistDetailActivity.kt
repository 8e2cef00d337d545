/*
 * Shows a playlist screen that opens on one song, loads the merged song list through the view
 * model, starts playing that song and lists each loaded track with play and favorite buttons. The
 * adapter's click handler and the two observers on playVm keep each row's isSelected and
 * isLikeSelected flags in step with the shared player state. curIndex records which row was last
 * started, so a second tap on it toggles playback instead of restarting it. The global bottom
 * player is shown again on every post-resume and hidden only when the activity is finishing.
 */
package com.fenrizo.kgdq.module.activty.home

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityPlaylistDetailBinding
import com.fenrizo.kgdq.databinding.ItemPlaylistSongBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.module.fragment.home.PlaylistDetailViewModel
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.GlobalBottomPlayerManager
import com.fenrizo.kgdq.util.loadFullScreenAds

class PlaylistDetailActivity : BaseActivity<ActivityPlaylistDetailBinding, PlaylistDetailViewModel>() {
    private val globalPlayerManager by lazy { GlobalBottomPlayerManager.getInstance() }
    /**
     * -1 matches no adapter position, so the first play tap on any row always goes through
     * setSongList and playSong.
     */
    private var curIndex: Int = -1

    val songAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemPlaylistSongBinding>> by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemPlaylistSongBinding>>(R.layout.item_playlist_song) {
            init {
                addChildClickViewIds(R.id.ivPlay, R.id.ivFavorite)
            }

            override fun convert(holder: BaseDataBindingHolder<ItemPlaylistSongBinding>, item: SongList) {
                holder.dataBinding?.let { binding ->
                    binding.viewModel = item
                    binding.executePendingBindings()
                }
            }
        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivPlay -> {
                        val songList = adapter.getItem(position) as SongList
                        // A tap on the row last started only toggles playback; any other row hands
                        // the whole list to the player, plays the tapped song and becomes the new
                        // curIndex.
                        if (position == curIndex) {
                            playVm.togglePlay()
                        } else {
                            playVm.setSongList(mViewModel.allSongs)
                            playVm.playSong(songList)
                            this@PlaylistDetailActivity.curIndex = position
                        }
                    }
                    R.id.ivFavorite -> {
                        val songList = adapter.getItem(position) as SongList
                        // The row item's flag is flipped first. If the tapped song is the one
                        // playing, setLike updates it through the current-song path; otherwise
                        // setOtherLike gets the item. The row then redraws, and toggleCollect
                        // receives the new value.
                        songList.isLikeSelected = !songList.isLikeSelected
                        if (playVm.currentSong.value?.songId.equals(songList.songId)) {
                            playVm.setLike(songList.isLikeSelected)
                        } else {
                            playVm.setOtherLike(songList)
                        }
                        adapter.notifyItemChanged(position)

                        mViewModel.toggleCollect(songList, songList.isLikeSelected)
                    }
                }
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on each resume, so returning from another screen shows the bottom player again.
        showGlobalPlayer()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.bodyView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        // 初始化视图
        initViews()
        initRecyclerView()
        // The song sent by startActivity becomes the view model's current song before the
        // observers are attached and the list is loaded.
        val song = intent.getSerializableExtra(KEY_SONG_LIST) as SongList
        mViewModel.currentSong.value = song
        initObserve(song)
        loadFullScreenAds()
    }

    private fun initViews() {
        mViewBinding.viewModel = mViewModel

        // 返回按钮
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        // 收藏按钮（头部）
        mViewBinding.ivFavoriteHeader.setOnClickListener {
            playVm.currentSong.value?.let { song ->
                playVm.setLike(!song.isLikeSelected)
            }
        }

        // 播放全部
        mViewBinding.btnPlayAll.setOnClickListener {
        }

        // 解锁按钮
        mViewBinding.btnUnlock.setOnClickListener {
        }
    }

    private fun initRecyclerView() {
        mViewBinding.rvSongList.apply {
            layoutManager = LinearLayoutManager(this@PlaylistDetailActivity)
            adapter = songAdapter
        }
    }

    private fun initObserve(songList: SongList) {
        playVm.isPlaying.observe(this) { isPlaying ->
            val currentSong = playVm.currentSong.value

            // For example, when the song in row 3 pauses, row 3 gets isSelected false. Any other
            // row still marked selected is cleared, so at most the current song's row stays
            // highlighted.
            songAdapter.data.forEachIndexed { index, item ->
                if (item.isSelected && item.songId != currentSong?.songId) {
                    item.isSelected = false
                    songAdapter.notifyItemChanged(index)
                }
                if (item.songId == currentSong?.songId) {
                    item.isSelected = isPlaying
                    songAdapter.notifyItemChanged(index)
                }
            }
        }

        playVm.currentSong.observe(this) { song ->
            LogUtils.e("currentSong ----- $song")

            // Copies the player's like state onto the matching row, so a favorite toggled from the
            // header or the bottom player also shows in the list.
            songAdapter.data.forEachIndexed { index, item ->
                if (item.songId == song?.songId) {
                    item.isLikeSelected = song.isLikeSelected
                    songAdapter.notifyItemChanged(index)
                }
            }

            mViewModel.currentSong.value = song
        }

        // When the list arrives it replaces allSongs, updates the count, gives the list to the
        // player and starts the song the screen was opened with, before the adapter is filled.
        mViewModel.loadMergedSongList { mergedSongList ->
            LogUtils.e("mergedSongList -----")

            mViewModel.allSongs.clear()
            mViewModel.allSongs.addAll(mergedSongList)

            mViewModel.count.value = mergedSongList.size

            playVm.setSongList(mergedSongList)

            // first throws NoSuchElementException when no merged track has the opening song's id.
            val track = mergedSongList.first { it.songId == songList.songId }

            playVm.playSong(track)
            // A tap on the row now playing pauses it instead of restarting it.
            curIndex = mergedSongList.indexOf(track)

            songAdapter.setList(mergedSongList)
        }
    }

    private fun showGlobalPlayer() {
        globalPlayerManager.show(20f, this, playVm, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroy that is not a finish, such as a configuration change, leaves the shared bottom
        // player visible.
        if (isFinishing) {
            globalPlayerManager.hide()
        }
    }

    override fun isNeedTop(): Boolean {
        return false
    }

    companion object {
        private const val KEY_SONG_LIST = "song_list"

        /**
         * song is stored under KEY_SONG_LIST and read back in onActivityCreated.
         */
        fun startActivity(activity: FragmentActivity, song: SongList? = null) {
            ActivityStarter.create(activity)
                .withData(KEY_SONG_LIST, song)
                .startActivity(PlaylistDetailActivity::class.java)
        }
    }
}
