/*
 * Opens the media story screen for a signed-in user. The first test waits for story m1's vote and
 * description and taps the left option. It checks the view model's vote and the user's votes on
 * the server, then taps again and expects the vote gone from both. The second adds a story with no
 * assets and expects its title to show anyway.
 */
package cool.dingstock.running.ui.media

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import cool.dingstock.running.R
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A story's pages show its vote; tapping an option votes, tapping it again takes the vote back. */
@RunWith(RobolectricTestRunner::class)
class ActivityMediaTest {
    @Test
    fun votesAndCancelsOnTheServer() {
        val mobile = "13700000061"
        ProfileServer.signIn(mobile)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMedia::class.java).putExtra("id", "m1")
        val activity = Robolectric.buildActivity(ActivityMedia::class.java, intent).setup().get()
        val vote = activity.binding.voteGroup
        // Loading is asynchronous; waiting on both the vote group and the description ensures m1's
        // page is bound before tapping.
        waitFor { vote.visibility == View.VISIBLE && activity.binding.tvDesc.text.toString() == "哪双更适合比赛？" }
        val left = vote.findViewById<View>(R.id.layout_left)
        left.performClick()
        // ViewModelProvider keyed by the activity returns the same view model the screen uses; its
        // first vote is watched for the selection change.
        val local = ViewModelProvider(activity)[ActivityMediaVM::class.java].voteGroup.value!!.votes.first()
        // o1 is the option behind the left layout; the server stores it under the user's votes,
        // keyed by vote id v1.
        waitFor { local.selectId == "o1" }
        assertEquals("o1", user(mobile).path("votes").path("v1").asText())
        left.performClick()
        waitFor { local.selectId == null }
        // Taking the vote back removes the v1 key entirely rather than leaving an empty value.
        assertFalse(user(mobile).path("votes").has("v1"))
    }

    @Test
    fun aStoryWithNoPagesShowsItsTitle() {
        ProfileServer.signIn("13700000062")
        // The media list is shared server state, so the empty story is added under its lock.
        synchronized(ProfileServer.server.state()) {
            (ProfileServer.server.state().withArray("media") as ArrayNode).add(ObjectMapper().readTree("""{"id": "m0", "avatar": "", "title": "空的故事", "subtitle": "", "assets": []}"""))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMedia::class.java).putExtra("id", "m0")
        val activity = Robolectric.buildActivity(ActivityMedia::class.java, intent).setup().get()
        waitFor { activity.binding.tvTitle.text.toString() == "空的故事" }
    }
}
