/*
 * Robolectric tests that drive the ranking, group and team-creation screens against the shared
 * state held by ProfileServer's server, seen as JSON rows. Each test seeds rows under that state's
 * lock and signs a user in before building the page, because the page loads once it is created. It
 * then polls with waitFor until the asynchronous load shows on screen, acts through views, and
 * checks both the views and the server rows. Tests use their own mobile numbers and ids, so rows
 * left by one test don't match another's lookups. Pages are destroyed at the end.
 */
package cool.dingstock.running.ui.rank

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.therouter.TheRouter
import cool.dingstock.running.R
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.server
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.rank.friend.ActivityRankFriend
import cool.dingstock.running.ui.rank.group.ActivityRankGroup
import cool.dingstock.running.ui.team.ActivityChooseAddress
import cool.dingstock.running.ui.team.TeamCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * Friend ranking with a reaction to the champion; a member leaves a group; the founder shares an invite and edits
 * the group; a team is created with a picked logo (uploaded) at a place chosen on the address page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankTeamTest {

    /**
     * Looks up the named table while holding the state's lock and returns the live ArrayNode, so
     * later edits to it change the server state itself. Callers that mutate it take the lock
     * again, because the lock is held only for the lookup. The cast fails if the key holds no
     * array.
     */
    private fun rows(key: String) = synchronized(server.state()) { server.state()[key] as ArrayNode }

    /** A second runner with a 5 km run today; returns its id. */
    private fun runner(mobile: String): String {
        // The token is issued first and the user row is read afterwards, so the returned id is the
        // server's id for this number and not the number itself.
        server.issueToken(mobile)
        val id = user(mobile)["id"].asText()
        synchronized(server.state()) {
            // Both timestamps are the current time, so the run counts as today's. 5000 m in
            // 1_800_000 ms is 5 km in 30 minutes, a 6 min/km pace. The id "w" plus the mobile
            // keeps each runner's workout row distinct.
            rows("workouts").addObject().put("id", "w$mobile").put("userId", id).put("start", System.currentTimeMillis())
                .put("posted", true).put("postedAt", System.currentTimeMillis()).put("content", "今天 5 公里")
                .putObject("stats").put("distance", 5000.0).put("duration", 1_800_000L)
        }
        return id
    }

    /**
     * Finds a visible label and clicks the nearest view that handles clicks. The looper is idled
     * first, so a menu or sheet opened by the previous click is attached before the search.
     */
    private fun tapText(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search in child order that returns the first TextView whose text matches
        // exactly. The !! below makes the test fail at once if the label is missing.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root)!!
        // A label inside a menu row is usually not clickable itself, so the search climbs to the
        // first clickable ancestor, which receives the click.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /**
     * Seeds one friend with a run and adds that friend to the signed-in user's friends before the
     * page is built. It then checks the champion, the single page of posts, one reaction sent to
     * the champion, and reporting and blocking the friend's post.
     */
    @Test
    fun friendRankingShowsTheChampionAndTakesAReaction() {
        val friend = runner("13700002601")
        ProfileServer.signIn("13700002602")
        // Only the signed-in user's record gains the friend id. The edit is made under the lock
        // and before the activity exists, so the page's first load already includes it.
        synchronized(server.state()) { (user("13700002602") as ObjectNode).withArray("friends").add(friend) }
        val page = Robolectric.buildActivity(ActivityRankFriend::class.java).setup()
        val activity = page.get()
        val rank = activity.binding.viewTeamRank
        val champion = rank.findViewById<TextView>(R.id.tv_champion_nickname)
        waitFor { champion.text.isNotEmpty() }
        // Only the friend has a seeded run here, so the friend's username is expected as champion.
        assertEquals(user("13700002601")["username"].asText(), champion.text.toString())
        // the friend's post is the only page: the next one comes back empty and ends paging
        val posts = activity.binding.viewTeamPost.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>
        waitFor { posts.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(1, posts.data.size)
        val reactions = rank.findViewById<ViewGroup>(R.id.reaction_layout)
        // The count is read before the tap, so the later drop by exactly one proves the tapped
        // emoji left the row.
        val count = reactions.childCount
        assertTrue(count > 0)
        reactions.getChildAt(0).findViewById<View>(R.id.iv_emoji_info).performClick()
        waitFor { reactions.childCount == count - 1 }
        // the dropped emoji falls and comes to rest
        val drops = rank.findViewById<ViewGroup>(R.id.physics_layout)
        // Idling runs the queued main-looper work of the drop, so exactly one emoji view is
        // expected to be resting in the physics layout.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, drops.childCount)
        // The newest reaction row is the last one. It must point from the signed-in user to the
        // friend, the champion.
        val given = rows("rankReactions").last()
        assertEquals(friend to UserManager.getUser()!!.id, given["to"].asText() to given["from"].asText())
        // the friend's post: report it (it stays), then block it (it goes, and stays hidden on the server)
        val list = activity.binding.viewTeamPost.findViewById<RecyclerView>(R.id.rv_list)
        // A RecyclerView creates child views only when it is laid out, so the list and the first
        // post's reaction grid are measured and laid out at fixed sizes before children are read.
        // The grid's last cell opens the post actions. The actions are reopened before the second
        // choice.
        fun openActions() {
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            val grid = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_reactions)
            grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
            grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.iv_reaction).performClick()
        }
        openActions()
        ProfileServer.clickText(activity.window.decorView, "举报")
        // Reporting adds one server row but keeps the post in the list, as the next assertion
        // checks.
        waitFor { rows("reports").size() == 1 }
        assertEquals(1, posts.data.size)
        openActions()
        ProfileServer.clickText(activity.window.decorView, "屏蔽")
        waitFor { posts.data.isEmpty() }
        // Blocking both empties the list and adds one entry to the user's blocked array on the
        // server.
        assertEquals(1, user("13700002602")["blocked"].size())
        page.pause().stop().destroy()
    }

    /**
     * A member, not the founder, opens the group page from the group id under the "groupId" extra,
     * leaves through the app-bar menu, and the server's member list loses only that member.
     */
    @Test
    fun aMemberLeavesTheGroup() {
        val founder = runner("13700002603")
        ProfileServer.signIn("13700002604")
        val me = UserManager.getUser()!!.id
        synchronized(server.state()) {
            rows("groups").addObject().put("id", "g2604").put("founder", founder).put("name", "周末长距离").put("desc", "每周六")
                .putArray("members").add(founder).add(me)
        }
        val intent = Intent(Intent.ACTION_VIEW).putExtra("groupId", "g2604")
        val page = Robolectric.buildActivity(ActivityRankGroup::class.java, intent).setup()
        val activity = page.get()
        // The menu is opened only after the group name shows, so the leave action runs against a
        // loaded group.
        waitFor { activity.binding.tvClubName.text == "周末长距离" }
        activity.binding.appBar.performClick()
        tapText(activity.window.decorView, "退出群组")
        waitFor { activity.isFinishing }
        // Order is kept, so exactly the founder must remain.
        assertEquals(listOf(founder), rows("groups").first { it["id"].asText() == "g2604" }["members"].map { it.asText() })
        page.pause().stop().destroy() // off the bus for the tests that follow
    }

    /**
     * The founder opens the group page, shares an invite link that must match the code stored on
     * the group, then edits the name in the editor the page starts. After saving, the page shows
     * the new name and a freshly loaded post list.
     */
    @Test
    fun theFounderInvitesAndEdits() {
        runner("13700002606")
        ProfileServer.signIn("13700002606")
        // The same number is runner and signed-in user, so the founder owns both the seeded run
        // and the group.
        val me = UserManager.getUser()!!.id
        synchronized(server.state()) {
            rows("groups").addObject().put("id", "g2606").put("founder", me).put("name", "夜跑组").putArray("members").add(me)
        }
        TheRouter.init(RuntimeEnvironment.getApplication())
        // This page gets the group id under the "id" extra.
        val intent = Intent(Intent.ACTION_VIEW).putExtra("id", "g2606")
        val page = Robolectric.buildActivity(ActivityRankGroup::class.java, intent).setup()
        val activity = page.get()
        ActivityManager.getInstance().add(activity)
        waitFor { activity.binding.tvClubName.text == "夜跑组" }

        activity.binding.appBar.performClick()
        tapText(activity.window.decorView, "邀请加入")
        waitFor { activity.window.decorView.findViewById<View>(R.id.iv_qrcode) != null }
        val qr = activity.window.decorView.findViewById<View>(R.id.iv_qrcode)
        // Walks up from the QR image through its parents to the first ancestor that also contains
        // the share-link button; that ancestor is the share sheet. first throws if no such
        // ancestor exists.
        val sheet = generateSequence(qr) { it.parent as? View }.first { it.findViewById<View>(R.id.view_share_link) != null }
        assertEquals("夜跑组 扫码加入组队", "${sheet.findViewById<TextView>(R.id.tv_name).text} ${sheet.findViewById<TextView>(R.id.tv_desc).text}")
        sheet.findViewById<View>(R.id.view_share_link).performClick()
        // The share-link tap is expected to have stored an invite on the group. Its first key is
        // the code, and fieldNames().next() throws if the group has no invites.
        val code = rows("groups").first { it["id"].asText() == "g2606" }["invites"].fieldNames().next()
        val link = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The link is passed as the failure message, so a mismatch shows the full clipboard text.
        assertTrue(link, link.endsWith("drc/invite?code=$code"))
        activity.onBackPressedDispatcher.onBackPressed()

        activity.binding.appBar.performClick()
        tapText(activity.window.decorView, "编辑信息")
        var edit: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so the poll that sees
        // it saves it in edit.
        waitFor { shadowOf(activity).nextStartedActivity?.also { edit = it } != null }
        // The editor is built from the captured intent, so it must open with the group's current
        // name filled in.
        val editor = Robolectric.buildActivity(TeamCreateActivity::class.java, edit).setup().get()
        assertEquals("夜跑组", editor.binding.edtTeamName.text.toString())
        editor.binding.edtTeamName.setText("夜跑组二队")
        val posts = activity.binding.viewTeamPost.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>
        assertEquals(1, posts.data.size)
        // The current row object is kept so the wait below can use identity: !== passes only once
        // the list holds newly loaded rows, even if they are equal to the old ones.
        val shown = posts.data[0]
        editor.binding.bottomBtn.binding.tvBtn.performClick()
        // the page reloads from the group's first page of posts
        waitFor { activity.binding.tvClubName.text == "夜跑组二队" && posts.data.firstOrNull() !== shown }
        assertEquals(1, posts.data.size)
        page.pause().stop().destroy()
    }

    @Test
    fun aTeamIsCreatedAtTheChosenPlace() {
        ProfileServer.signIn("13700002605")
        val activity = Robolectric.buildActivity(TeamCreateActivity::class.java).setup().get()
        val before = rows("groups").size()
        // Tapping create on the empty form must add no group.
        activity.binding.bottomBtn.binding.tvBtn.performClick()
        assertEquals(before, rows("groups").size())

        activity.binding.layoutAddress.performClick()
        var pick: Intent? = null
        // The address row starts the picker for a result. The intent is captured once and reused
        // to build the picker and to route its result.
        waitFor { shadowOf(activity).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        val picker = Robolectric.buildActivity(ActivityChooseAddress::class.java, pick).setup().get()
        // Sends a location message into the picker's web bridge, with coordinates, a city and a
        // place name. The picker must finish after it.
        picker.binding.dcWebview.jsBridge.postMessage(
            """{"module":"location","action":"common","callbackId":"1","params":{"latitude":30.65,"longitude":104.07,"city":"成都","poi":"东郊记忆"}}"""
        )
        assertTrue(picker.isFinishing)
        // Robolectric does not pass results between separately built activities, so the picker's
        // result intent is handed back to the creator by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("成都", activity.binding.tvAddress.text.toString())

        // Both permissions are granted first, so the logo tap is expected to start the gallery at
        // once, with no prompt. The next line reads it without waiting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        activity.binding.ivTeamLogo.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        val logo = File(RuntimeEnvironment.getApplication().cacheDir, "logo.png")
        // A 40×40 RGB PNG is written to the cache directory and returned as the gallery's pick
        // through its file URI.
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", logo)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))

        // The name has spaces around it; the stored name is expected without them.
        activity.binding.edtTeamName.setText(" 东郊晨跑 ")
        activity.binding.bottomBtn.binding.tvBtn.performClick()
        waitFor { activity.isFinishing }
        // The newest group row is the team just created.
        val team = rows("groups").last()
        assertEquals(listOf("东郊晨跑", UserManager.getUser()!!.id, "东郊记忆"),
            listOf(team["name"].asText(), team["founder"].asText(), team["location"]["poi"].asText()))
        // the logo went to the upload store and the team points at it
        assertTrue(URL(team["avatar"].asText()).readBytes().isNotEmpty())
    }
}
