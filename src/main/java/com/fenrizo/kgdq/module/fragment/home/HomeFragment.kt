/*
 * Builds the home screen: four tabs with custom views over a ViewPager2 whose pages are created
 * once and kept alive. The binding gets this fragment as page, so the layout can reach goSearch,
 * which opens the search history screen. On every tab selection, the selected tab is styled with
 * black text and an indicator icon and the rest in grey. The search bar is hidden on the fourth
 * tab.
 */
package com.fenrizo.kgdq.module.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.databinding.FragmentHomeBinding
import com.fenrizo.kgdq.module.activty.home.HistorySearchListActivity
import com.fenrizo.kgdq.module.base.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    // 定义Tab标题数组
    private val tabTitles = arrayOf(
        "推荐",
        "歌单",
        "铃声",
        "作品"
    )

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.llRoot.setPadding(
            SizeUtils.dp2px(15F), BarUtils.getStatusBarHeight(), SizeUtils.dp2px(15F), 0
        )
        mViewBinding.page = this
        initViewPager()
    }


    private fun initViewPager() {
        val tabLayout = mViewBinding.tabLayout
        val viewPager2 = mViewBinding.viewPager2
        val fragments = listOf(
            RecommendListFragment.newInstance(),
            SongListFragment.newInstance(),
            RingtoneListFragment.newInstance(),
            WorkListFragment.newInstance()
        )
        // Keeping as many offscreen pages as there are pages keeps all four fragments alive
        // instead of recreating them.
        viewPager2.offscreenPageLimit = fragments.size
        // Swiping is disabled, so the page changes only through tab taps.
        viewPager2.isUserInputEnabled =false
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // Each tab gets a custom view, so tabTitles must list its titles in the same order and
        // count as fragments.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.customView =
                createTabView(position)
        }.attach()

        // Styles tab 0 by hand because the listener is added afterwards and would miss the initial
        // selection.
        updateTabSelection(tabLayout, 0)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabSelection(tabLayout, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun createTabView(position: Int): View {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, the root layout params from the XML are not applied until
        // TabLayout attaches the view.
        val tabView = inflater.inflate(R.layout.custom_tab, null)
        val textView = tabView.findViewById<TextView>(R.id.tv_tab_text)

        textView.text = tabTitles[position]

        return tabView
    }


    private fun updateTabSelection(tabLayout: TabLayout, position: Int) {

        // Index 3 is the fourth page, the works list, the only one without the search bar.
        mViewBinding.searchBar.visibility = when (position) {
            3 -> View.GONE
            else -> View.VISIBLE
        }

        val childCount = tabLayout.tabCount
        for (i in 0 until childCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // Tabs without a custom view are skipped, so only views made by createTabView are
            // restyled.
            val view = tab.customView ?: continue
            val textView = view.findViewById<TextView>(R.id.tv_tab_text)
            val imageView = view.findViewById<ImageView>(R.id.iv_tab_icon)

            if (i == position) {
                // 只有选中的Tab显示指示器
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.ic_indicator)

                textView.setTextColor(Color.BLACK)
                textView.isSelected = true

            } else {
                // Unselected tabs use grey text and hide the indicator, so exactly one tab shows
                // it after each call.
                textView.setTextColor(Color.parseColor("#999999"))
                imageView.visibility = View.GONE
                textView.isSelected = false
            }
        }
    }

    fun goSearch(view: View) {

        HistorySearchListActivity.startActivity(requireActivity())
    }

}
