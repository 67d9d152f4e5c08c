/*
 * Signs in, posts one run through ProfileServer, then opens AchievementActivity and waits for its
 * pager and category list to fill before reading the title. Tapping a category narrows the pager.
 * The badge sheet is opened as its own activity with an id extra and loads its title separately.
 */
package cool.dingstock.running.ui.achievement

import android.content.Intent
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.clickText
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A first 5 km run unlocks two badges; a category narrows them; the unlocked sheet shows one. */
@RunWith(RobolectricTestRunner::class)
class AchievementActivityTest {
    @Test
    fun unlockedBadgesByCategoryAndTheSheet() {
        ProfileServer.signIn("13700000123")
        ProfileServer.postRun("第一次")
        val page = Robolectric.buildActivity(AchievementActivity::class.java).setup().get()
        // Expects two unlocked badges and three categories. Both adapters fill asynchronously, so
        // the wait covers both.
        waitFor { page.binding.vpContent.adapter?.itemCount == 2 && page.binding.rvCategory.adapter?.itemCount == 3 }
        assertEquals("初次起跑", page.binding.tvAchieveTitle.text.toString())
        // The label's (1) matches the single page left after the tap.
        clickText(page.window.decorView, "单次(1)")
        waitFor { page.binding.vpContent.adapter?.itemCount == 1 }
        assertEquals("5 公里跑者", page.binding.tvAchieveTitle.text.toString())

        // The sheet takes the badge id as its id extra, and its title stays empty until loaded.
        val sheet = Robolectric.buildActivity(AchievementPop::class.java, Intent().putExtra("id", "ac4")).setup().get()
        waitFor { sheet.binding.tvAchieveTitle.text.isNotEmpty() }
        assertEquals("5 公里跑者", sheet.binding.tvAchieveTitle.text.toString())
    }
}
