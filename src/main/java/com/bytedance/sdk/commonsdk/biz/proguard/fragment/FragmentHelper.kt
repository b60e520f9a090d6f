/*
 * Walks nested FragmentManagers to find the innermost fragment that should see a back press. At
 * each level the fragments are scanned from last to first. The search descends into the child
 * manager of the first NavHostFragment or consuming BackPressFragment it finds. When a level has
 * no fragments or no match, it returns the fragment passed down from the level above.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.commonsdk.biz.proguard.basefragment.BackPressFragment

object FragmentHelper {

    fun getFragmentsOrEmpty(fragmentManager: FragmentManager?): List<Fragment> {
        return fragmentManager?.fragments ?: emptyList()
    }

    fun getChildManagerOrNull(fragment: Fragment?): FragmentManager? {
        // childFragmentManager throws when the fragment is not attached to a host; null here
        // becomes an empty list, ending the recursion.
        return try {
            fragment?.childFragmentManager
        } catch (e: Exception) {
            null
        }
    }

    fun findDeepestNavHost(fragmentManager: FragmentManager): BackPressFragment? {
        return findDeepestNavHostFrom(fragmentManager, null)
    }

    /**
     * 从后往前查找 NavHostFragment 或拦截返回键的 Fragment，并递归进入其子 FragmentManager
     */
    fun findDeepestNavHostFrom(
        fragmentManager: FragmentManager?,
        parentFragment: BackPressFragment?,
    ): BackPressFragment? {
        val fragments = getFragmentsOrEmpty(fragmentManager)
        // A null or empty manager stops the walk at the parent found so far.
        if (fragments.isEmpty()) return parentFragment

        // Later fragments in the list are checked first, and only the first match is followed;
        // earlier matches are ignored.
        for (index in fragments.indices.reversed()) {
            val fragment = fragments[index]
            val isNavHost = isNavHostFragment(fragment)
            val isConsumeFragment = fragment is BackPressFragment && fragment.consumesBackPress()

            if (isNavHost || isConsumeFragment) {
                // A NavHostFragment that is not a BackPressFragment passes null down, so an empty
                // level under it returns null. Example: BackPressFragment A under a NavHost, with
                // no children, returns A.
                return findDeepestNavHostFrom(getChildManagerOrNull(fragment), fragment as? BackPressFragment)
            }
        }

        return parentFragment
    }

    fun isNavHostFragment(fragment: Fragment?): Boolean {
        return fragment is NavHostFragment
    }
}
