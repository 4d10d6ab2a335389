/*
 * Exercises Setting_Activity's history panel against the shared history database. showHistoryOf
 * writes rows straight into tb_history and then taps the history button. The tests then read the
 * adapter's ListItemSet rows and the layout heights that show or hide each panel, where a height
 * of 0 means hidden. The database singleton is cleared after each test so the next test opens it
 * afresh.
 */
package com.gm.gbm.le.gmsafebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Setting_ActivityTest {
    private final Setting_Activity activity = Robolectric.setupActivity(Setting_Activity.class);
    /**
     * This is the same database name the browser screen uses, so these rows are the history the
     * browser would have written. getInstance returns any existing shared instance, whatever name
     * is passed.
     */
    private final DataBase_Connect db = DataBase_Connect.getInstance(activity, "dbbrowserapp");
    private final ListView list = activity.findViewById(R.id.lvhis);

    // Each test has a new application and data folder: the shared instance must not outlive it.
    @After
    public void forgetDatabase() throws Exception {
        forgetSharedDatabase();
    }

    /**
     * Static so WebView_Filtering_ActivityTest can reuse it; nulling the private field through
     * reflection makes the next getInstance build a new helper on the current application context.
     */
    static void forgetSharedDatabase() throws Exception {
        Field instance = DataBase_Connect.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private int height(int id) {
        return activity.findViewById(id).getLayoutParams().height;
    }

    private String row(int position) {
        ListItemSet item = (ListItemSet) list.getAdapter().getItem(position);
        // Renders a row as "index url", so one assert checks the numbering and the address
        // together.
        return item.getIdx() + " " + item.getUrl();
    }

    private void showHistoryOf(String... urls) {
        for (String url : urls) {
            // No id is given, so each insert gets the next id_history value, in the order of urls.
            db.execute("INSERT INTO tb_history (url) VALUES (?);", url);
        }
        activity.findViewById(R.id.bthistory).performClick();
    }

    @Test
    public void showAndHideHistory() {
        assertEquals(0, height(R.id.linbtcolhis));
        assertEquals(0, height(R.id.linhistory));
        assertEquals(0, height(R.id.lindelbt));

        showHistoryOf("http://a.com", "http://b.com");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1 http://a.com", row(0));
        assertEquals("2 http://b.com", row(1));
        TextView url = list.getAdapter().getView(1, null, list).findViewById(R.id.tv2);
        assertEquals("http://b.com", url.getText().toString());
        assertEquals(0, height(R.id.linbthis));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(R.id.linbtcolhis));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, height(R.id.linhistory));
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btncolhis).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(R.id.linbthis));
        assertEquals(0, height(R.id.linbtcolhis));
        assertEquals(0, height(R.id.linhistory));
    }

    @Test
    public void emptyHistoryToasts() {
        // With no urls nothing is inserted, so the table is empty when the button is tapped.
        showHistoryOf();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("No History Saved!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletePickedIdRenumbersTheRest() {
        showHistoryOf("http://a.com", "http://b.com", "http://c.com");
        list.performItemClick(null, 1, 1);
        Button delete = activity.findViewById(R.id.btndelid);
        assertEquals("Delete id : 2", delete.getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(R.id.lindelbt));

        delete.performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1 http://a.com", row(0));
        assertEquals("2 http://c.com", row(1));
        assertEquals(0, height(R.id.lindelbt));
        assertEquals("ID 2 deleted !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllEmptiesHistory() {
        showHistoryOf("http://a.com", "http://b.com");
        list.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btndelall).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Queries tb_history itself, so the test shows the rows are gone from the table and not
        // only from the adapter.
        assertEquals(0, db.rawQuery("SELECT * FROM tb_history").getCount());
        assertEquals("All History deleted !!", ShadowToast.getTextOfLatestToast());
    }
}
