/*
 * Checks Main_Activity's buttons and back handling under Robolectric. Clicks go through click,
 * which takes the intent the activity started next. assertOpensBrowser then checks that the intent
 * targets WebView_Filtering_Activity and carries the expected "value" extra, the address that
 * screen's onCreate passes to load. The back test opens the confirmation dialog twice, cancelling
 * it first and then confirming.
 */
package com.gm.gbm.le.gmsafebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own activity, already
     * created, started and resumed by setupActivity.
     */
    private final Main_Activity activity = Robolectric.setupActivity(Main_Activity.class);

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Takes the oldest started intent off Robolectric's queue, so consecutive clicks in one
        // test each see their own intent; it is null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensBrowser(int id, String value) {
        Intent started = click(id);
        assertEquals(WebView_Filtering_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra("value"));
    }

    @Test
    public void addressFieldAndSearchOpenTheBrowserAtABareAddress() {
        assertOpensBrowser(R.id.edurlpar, "http://");
        assertOpensBrowser(R.id.btsearchmainowner, "http://");
    }

    @Test
    public void eachSiteButtonOpensItsSite() {
        assertOpensBrowser(R.id.buttongoogle, "http://google.com");
        assertOpensBrowser(R.id.buttontwitter, "http://twitter.com");
        assertOpensBrowser(R.id.buttonfacebook, "http://facebook.com");
        assertOpensBrowser(R.id.buttondetik, "http://detik.com");
        assertOpensBrowser(R.id.buttontokopedia, "https://tokopedia.com/");
        assertOpensBrowser(R.id.buttonbukalapak, "http://m.bukalapak.com");
    }

    @Test
    public void settingsButtonOpensSettings() {
        assertEquals(Setting_Activity.class.getName(), click(R.id.btsetting).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closing Application", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button handling runs through the main looper, so idling it lets the
        // dismissal or finish take effect before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
