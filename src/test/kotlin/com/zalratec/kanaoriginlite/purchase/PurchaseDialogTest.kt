/*
 * Opens the purchase dialog inside a real home activity under Robolectric, clicks its buttons and
 * pumps the main looper until the asynchronous results arrive. The single test checks the item
 * list and which buttons exist. It then presses purchase and restore in turn and reads the
 * outcomes from toasts, from the statuses the listener collected and from the paid flag in
 * KanaOriginUtils. Purchase has to run first: the final list assertion expects that the purchase
 * click added no status of its own.
 */
package com.zalratec.kanaoriginlite.purchase

import android.os.Looper
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.HomeTabActivity
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The purchase dialog as the tabs open it; with no Play service here, purchase and restore leave the user unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseDialogTest {

    /**
     * Runs the main looper, sleeping 20 ms between passes, until done() holds or 10 seconds pass.
     * Work that finishes on other threads posts back to the main looper, so one idle() pass is not
     * enough. The helper does not assert on timeout, so a timeout shows up as a failure in the
     * caller's next assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun purchaseAndRestoreWithoutPlayServiceStayUnpaid() {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val statuses = mutableListOf<PurchaseStatus>()
        val dialog = PurchaseDialog(activity, R.style.CardDialog)
        dialog.setActivity(activity)
        // The listener appends every status the dialog reports, in order, to statuses. The restore
        // checks below read that list.
        dialog.setPurchaseListener { statuses += it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        val items = dialog.findViewById<RecyclerView>(R.id.itemView)
        // No window pass runs in the test, so the list is measured and laid out by hand before its
        // adapter is queried. The adapter must report exactly 3 items.
        items.measure(0, 0); items.layout(0, 0, 1000, 2000)
        assertEquals(3, items.adapter!!.itemCount)
        // Play Billing path: the redeem button is only for the mainland pay path
        assertNull(dialog.findViewById(R.id.redeemButton))

        dialog.findViewById<AppCompatButton>(R.id.purchaseButton).performClick()
        // The purchase failure arrives later as a toast. The test waits for any toast, then checks
        // only that its text starts with purchase_error, which allows extra detail after it.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.purchase_error)))
        assertFalse(KanaOriginUtils(activity).isPaidUserFor50KanaLession)

        dialog.findViewById<AppCompatButton>(R.id.restoreButton).performClick()
        // Restore reports through the listener, so the test waits until two statuses have been
        // collected, RESTORING and then ERROR.
        idleUntil { statuses.size >= 2 }
        assertEquals(listOf(PurchaseStatus.RESTORING, PurchaseStatus.ERROR), statuses)
        assertFalse(KanaOriginUtils(activity).isPaidUserFor50KanaLession)
    }
}
