/*
 * Serves a fixed list of fragments to a ViewPager2, and attaches itself to the pager as soon as it
 * is constructed. Each fragment's hashCode becomes its item id. The ids that createFragment has
 * handed out are recorded, so containsItem can tell the base adapter which saved fragments still
 * belong to the current list.
 */
package com.tornebex.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class CustomFragmentStateAdapter(
    fragment: Fragment,
    private val viewPager2: ViewPager2,
    private var fragments: List<Fragment>,
    private val maxOffscreenPageLimit: Int? = null,
    private val callback: FragmentBindListener? = null
) : FragmentStateAdapter(fragment) {

    private val createdIds = ArrayList<Long>()
    private val fragmentIds = ArrayList<Long>()

    init {
        viewPager2.adapter = this
        setFragments(fragments)
    }

    fun setFragments(fragments: List<Fragment>) {
        // An empty list is ignored, and the previous fragments and ids are kept.
        if (fragments.isEmpty()) {
            return
        }
        val fragmentSize = fragments.size
        this.fragments = fragments
        // Keeps every page alive up to the optional cap: 5 fragments with a cap of 3 give a limit
        // of 3, and with no cap they give 5.
        viewPager2.offscreenPageLimit =
            maxOffscreenPageLimit?.let { fragmentSize.coerceAtMost(maxOffscreenPageLimit) }
                ?: fragmentSize

        if (fragmentIds.isNotEmpty()) {
            fragmentIds.clear()
        }
        for (fragment in fragments) {
            fragmentIds.add(fragment.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    /**
     * An id counts only once createFragment has run for it, and only while it is in the current
     * list. Ids are never removed from createdIds.
     */
    override fun containsItem(itemId: Long): Boolean =
        createdIds.contains(itemId) && fragmentIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        fragmentIds.getOrNull(position)?.let { itemId ->
            if (!createdIds.contains(itemId)) {
                createdIds.add(itemId)
            }
        }
        // Positions past the end of the list get a blank Fragment; getItemId returns -1 for them.
        val fragment = fragments.getOrNull(position) ?: Fragment()
        callback?.onBindFragment(fragment, position)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = fragmentIds.getOrNull(position) ?: -1

    interface FragmentBindListener {
        fun onBindFragment(fragment: Fragment, position: Int)
    }
}
