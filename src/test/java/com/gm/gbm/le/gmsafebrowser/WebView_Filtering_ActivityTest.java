/*
 * Drives WebView_Filtering_Activity through Robolectric's shadow WebView. openFromMain starts it
 * from the intent Main_Activity produces, go types an address and taps Go, and link taps are
 * simulated by calling the installed WebViewClient directly. Results are read from the last loaded
 * URL, the address field, the latest toast and the row count of tb_history. The browser and
 * Setting_Activity share that table through DataBase_Connect's singleton.
 */
package com.gm.gbm.le.gmsafebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebView_Filtering_ActivityTest {
    /**
     * Set by openFromMain; the blocked test later points browser at a second activity.
     */
    private WebView_Filtering_Activity browser;
    private WebView webView;

    @After
    public void forgetDatabase() throws Exception {
        Setting_ActivityTest.forgetSharedDatabase();
    }

    // Opens the browser as Main_Activity does on a tap of the given button.
    private void openFromMain(int button) {
        Main_Activity main = Robolectric.setupActivity(Main_Activity.class);
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Building from the started intent carries its "value" extra into onCreate, which loads
        // it; setup runs the activity through to resume.
        browser = Robolectric.buildActivity(WebView_Filtering_Activity.class, started).setup().get();
        webView = browser.findViewById(R.id.webview);
    }

    private void go(String url) {
        ((EditText) browser.findViewById(R.id.edurl)).setText(url);
        browser.findViewById(R.id.btgo).performClick();
    }

    private int historySize() {
        // getInstance returns the instance the browser already opened, so this counts the same
        // table the browser writes.
        return DataBase_Connect.getInstance(browser, "dbbrowserapp").rawQuery("SELECT * FROM tb_history").getCount();
    }

    @Test
    public void browsedAddressesAreLoadedAndListedInHistory() {
        openFromMain(R.id.buttongoogle);
        assertEquals("http://google.com", shadowOf(webView).getLastLoadedUrl());
        go("http://example.com");
        assertEquals("http://example.com", shadowOf(webView).getLastLoadedUrl());

        // The client turns every link into a call to load, so the link is loaded, shown in the
        // field and saved like a typed address.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/news");
        assertEquals("http://example.com/news", shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://example.com/news", ((EditText) browser.findViewById(R.id.edurl)).getText().toString());

        Setting_Activity settings = Robolectric.setupActivity(Setting_Activity.class);
        settings.findViewById(R.id.bthistory).performClick();
        ListView list = settings.findViewById(R.id.lvhis);
        // The three rows are google.com, example.com and example.com/news, each saved once, in
        // load order.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("http://google.com", ((ListItemSet) list.getAdapter().getItem(0)).getUrl());
        assertEquals("http://example.com", ((ListItemSet) list.getAdapter().getItem(1)).getUrl());
    }

    @Test
    public void bareAddressWaitsInTheField() {
        openFromMain(R.id.btsearchmainowner);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://", ((EditText) browser.findViewById(R.id.edurl)).getText().toString());
        assertEquals(0, historySize());
    }

    @Test
    public void blockedAddressesAreNeitherLoadedNorSaved() {
        openFromMain(R.id.buttongoogle);
        go("http://XXX.example.com");
        assertEquals("Blocked address !!", ShadowToast.getTextOfLatestToast());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://judi.example.com");
        // Neither blocked address was loaded, so the opening google.com is still the last loaded
        // URL.
        assertEquals("http://google.com", shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, historySize());

        // Clearing toasts makes sure the one checked below comes from the new activity's onCreate.
        ShadowToast.reset();
        browser = Robolectric.buildActivity(WebView_Filtering_Activity.class,
                new Intent().putExtra("value", "http://bokep.example.com")).setup().get();
        assertNull(shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Blocked address !!", ShadowToast.getTextOfLatestToast());
        // The singleton was not reset between the two activities, so the google.com row is still
        // the only one.
        assertEquals(1, historySize());
    }
}
