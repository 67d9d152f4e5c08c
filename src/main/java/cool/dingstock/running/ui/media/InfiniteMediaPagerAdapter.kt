/*
 * Gives a ViewPager2 a large virtual page count that wraps onto the real list, so swiping seems to
 * continue in both directions. Virtual positions map to real indices by modulo, and item ids are
 * those real indices, which is why containsItem accepts ids from 0 up to size minus 1. Fragments
 * come from MediaViewFragment.newInstance and are kept in an LRU cache keyed by real index.
 * getVirtualPosition gives a starting page near the middle of the range.
 */
package cool.dingstock.running.ui.media

import androidx.collection.LruCache
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cool.dingstock.running.data.model.feed.FeedAssetsData

/**
 * 支持循环滑动的图片视频适配器，使用虚拟位置
 */
class InfiniteMediaPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val dataList: List<FeedAssetsData>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    /**
     * Holds up to 10 fragments; a cache hit returns the same fragment object for every virtual
     * position that shares its real index.
     */
    private val mediaViewCache = LruCache<Int, MediaViewFragment>(10)


    companion object {
        private const val VIRTUAL_COUNT = 100000
        private const val CACHE_SIZE = 10
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId in 0 until dataList.size
    }

    /**
     * 获取真实数据索引
     */
    fun getRealPosition(virtualPosition: Int): Int {
        if (dataList.isEmpty()) return 0
        // For example, with 3 items, virtual position 49999 maps to real index 1.
        return virtualPosition % dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val realPosition = getRealPosition(position)
        val data = dataList[realPosition]
        // A cached fragment for this real index is returned instead of creating a new one.
        mediaViewCache.get(realPosition)?.let { return it }
        val vf = MediaViewFragment.newInstance(data)
        mediaViewCache.put(realPosition, vf)
        return vf
    }

    /**
     * 获取指定位置的数据
     */
    fun getDataAt(position: Int): FeedAssetsData? {
        val realPosition = getRealPosition(position)
        // With an empty list, getRealPosition returns 0, which fails this check, so the method
        // returns null.
        return if (realPosition < dataList.size) dataList[realPosition] else null
    }

    override fun getItemCount(): Int {
        // 如果数据集为空，返回0
        if (dataList.isEmpty()) {
            // With no pages, createFragment is never asked to index an empty list.
            return 0
        }
        // 返回一个很大的数字来支持无限循环
        return VIRTUAL_COUNT
    }

    override fun getItemId(position: Int): Long {
        // 返回稳定的ID
        return getRealPosition(position).toLong()
    }

    /**
     * 获取初始位置（把真实数据放在中间）
     */
    fun getVirtualPosition(realPosition: Int): Int {
        // An empty list has only position 0, as in getRealPosition.
        if (dataList.isEmpty()) return 0
        // 从一个足够大的数字开始，确保有足够的空间向左滑动
        val centerOffset = VIRTUAL_COUNT / dataList.size / 2
        // For example, with 3 items, 100000 / 3 / 2 = 16666, so real index 1 maps to 49999.
        return centerOffset * dataList.size + realPosition
    }

    /**
     * 获取真实的数据长度
     */
    fun getRealDataSize(): Int = dataList.size

    /**
     * 获取真实数据
     */
    fun getRealData(position: Int): FeedAssetsData {
        // This method takes a real index directly, unlike getDataAt, so an index outside the list
        // throws.
        return dataList[position]
    }
}
