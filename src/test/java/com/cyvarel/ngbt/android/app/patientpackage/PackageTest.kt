/*
 * Drives PackageActivity over the package that BackendRule's server serves and checks its rows,
 * action bar title, empty view, item clicks, tooltips, result handling and back navigation. The
 * helpers share the current activity in a: start builds it and waits for the list adapter, titles
 * lays the RecyclerView out so every row has a view holder and reads each title, and click finds a
 * row by that title and clicks a view in it. refresh fires the swipe layout's listener and waits
 * for a new adapter, which is also how a failed reload is observed.
 */
package com.cyvarel.ngbt.android.app.patientpackage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.*
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyvarel.ngbt.android.app.BackendRule
import com.cyvarel.ngbt.android.app.R
import com.cyvarel.ngbt.android.app.navigation.*
import com.cyvarel.ngbt.android.app.network.entity.*
import com.cyvarel.ngbt.android.app.patientpackage.menu.PackageMenuFragment

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PackageTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var a: PackageActivity
    /**
     * Rows of the seeded package in adapter order; the footers always follow them.
     */
    private val seed = listOf("Coaching", "Sessions with your coach", "Group session", "Ask your coach", "Learning",
        "Media library", "Workshops")
    private val footers = listOf("Renew package", "Get additional items")

    @Test
    fun bothStartsAndEmptyView() {
        start(false)
        assertEquals(seed + footers, titles())
        assertEquals("Package", a.actionBar?.title)
        assertFalse(empty())
        start(true)
        // The additional start inserts the two extra rows before the footers and changes the
        // title.
        assertEquals(seed + "Extra sessions" + "Extra session" + footers, titles())
        assertEquals("Package and extras", a.actionBar?.title)
        // A package with no groups shows the empty view.
        backend.server.packageEntity = JsonObject().apply { add("groups", JsonArray()) }
        start(false)
        assertTrue(empty())
    }

    @Test
    fun refreshRenewAndFooters() {
        start(false)
        // The new group is added only to the server's state; the list shows it after a refresh.
        backend.server.packageEntity.getAsJsonArray("groups")
            .add(JsonObject().apply { addProperty("title", "Nutrition"); add("items", JsonArray()) })
        refresh()
        assertEquals(seed + "Nutrition" + footers, titles())
        click("Renew package")
        backend.waitUntil { ShadowDialog.getLatestDialog() != null }
        // Renewing posts to the server, which sets renewed, and the answer opens a dialog.
        assertTrue(backend.server.renewed)
        assertEquals("Package renewed", dialogTitle())
        click("Get additional items")
        assertEquals(Navigator.ACTION_ONLINE_STORE, started())
        backend.server.failing = true
        // A failed reload still replaces the adapter, which refresh waits for, and the empty view
        // shows.
        refresh()
        assertTrue(empty())
    }

    @Test
    fun itemActionsAndTooltips() {
        start(false)
        click("Media library")
        assertEquals(Navigator.ACTION_MEDIA_LIBRARY, started())
        click("Workshops")
        assertEquals(Navigator.ACTION_EVENTS, started())
        click("Ask your coach")
        // Asking a question is started for a result, so it is read from the for-result queue.
        assertEquals(Navigator.ACTION_NEW_QUESTION, shadowOf(a).nextStartedActivityForResult.intent.action)
        click("Sessions with your coach")
        // Coach sessions schedule a long video appointment; group sessions leave both types
        // undefined.
        assertScheduled(AppointmentType.VIDEO, DurationType.LONG)
        click("Group session")
        assertScheduled(AppointmentType.UNDEFINED, DurationType.UNDEFINED)
        click("Group session", R.id.packageItemDetails)
        val tooltip = tooltip()
        assertEquals("No sessions left in your package.", text(tooltip.contentView))
        click("Sessions with your coach", R.id.packageItemDetails)
        // While a tooltip is showing, another details click keeps it and opens none.
        assertSame(tooltip, tooltip())
        tooltip.dismiss()
        // Tooltips stay blocked for 500 ms after a dismiss, so the clock is moved past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        click("Sessions with your coach", R.id.packageItemDetails)
        // Tooltip lines are joined with a comma and a line break.
        assertEquals("Dietitian,\nCoach", text(tooltip().contentView))
    }

    @Test
    fun resultPopupAndBack() {
        start(false)
        click("Group session")
        val scheduler = shadowOf(a).nextStartedActivityForResult.intent
        val result = { code: Int, redirect: Boolean ->
            shadowOf(a).receiveResult(scheduler, code, Intent().putExtra("REDIRECT_TO_HEALTH_BACKGROUND", redirect))
            idle()
        }
        // Neither a cancelled result nor an OK result without the redirect extra opens a dialog;
        // only OK with the extra does.
        result(Activity.RESULT_CANCELED, true)
        result(Activity.RESULT_OK, false)
        assertNull(ShadowDialog.getLatestDialog())
        result(Activity.RESULT_OK, true)
        assertEquals("Go further", dialogTitle())
        a.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, PackageMenuFragment())
            .addToBackStack(null).commit()
        idle()
        // The first home press pops the fragment back stack and keeps the activity; the second,
        // with the stack empty, finishes it.
        shadowOf(a).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(0, a.supportFragmentManager.backStackEntryCount)
        assertFalse(a.isFinishing)
        shadowOf(a).clickMenuItem(android.R.id.home)
        assertTrue(a.isFinishing)
    }

    private fun start(additional: Boolean) {
        val intent = PackageActivity.getIntent(RuntimeEnvironment.getApplication(), additional)
        a = Robolectric.buildActivity(PackageActivity::class.java, intent).setup().get()
        // Waits for the list to get an adapter; without one, titles would fail on adapter!!.
        backend.waitUntil { list().adapter != null }
    }

    private fun refresh() {
        val old = list().adapter
        // The listener is private to SwipeRefreshLayout, so it is read by reflection and called as
        // a pull-down would call it.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(a.findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Times out unless the reload sets a different adapter instance.
        backend.waitUntil { list().adapter !== old }
    }

    private fun assertScheduled(type: AppointmentType, duration: DurationType) = shadowOf(a).nextStartedActivityForResult.run {
        assertEquals(listOf(ActivityRequestCode.ADD_NEW_APPOINTMENT.code, Navigator.ACTION_APPOINTMENT_SCHEDULER, type, duration),
            listOf(requestCode, intent.action, intent.getSerializableExtra(Navigator.EXTRA_APPOINTMENT_TYPE),
                intent.getSerializableExtra(Navigator.EXTRA_DURATION_TYPE)))
    }

    private fun list() = a.findViewById<RecyclerView>(R.id.recyclerView)

    private fun titles(): List<String> {
        idle()
        list().run {
            // The exact 1000 by 9000 measure and layout make the RecyclerView bind the rows that
            // fit; findViewHolderForAdapterPosition returns null for an unbound row, and the !!
            // then throws.
            measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(9000, EXACTLY))
            layout(0, 0, 1000, 9000)
            return (0 until adapter!!.itemCount).map { text(findViewHolderForAdapterPosition(it)!!.itemView) }
        }
    }

    /**
     * Serves both rows, read from packageItemTitle, and tooltip content, which is itself a
     * TextView.
     */
    private fun text(v: View) = ((v as? TextView) ?: v.findViewById<TextView>(R.id.packageItemTitle)).text.toString()

    private fun click(title: String, id: Int = R.id.packageItemAction) {
        // A missing title gives index -1, no view holder and a failure on !!; a row without the
        // wanted child view is clicked as a whole.
        val row = list().findViewHolderForAdapterPosition(titles().indexOf(title))!!.itemView
        (row.findViewById(id) ?: row).performClick()
        idle()
    }

    private fun empty() = a.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE

    private fun started() = shadowOf(a).nextStartedActivity.action

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tooltip() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun dialogTitle() = shadowOf(ShadowDialog.getLatestDialog()).title
}
