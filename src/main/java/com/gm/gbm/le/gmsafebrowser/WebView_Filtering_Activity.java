package com.gm.gbm.le.gmsafebrowser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Browser screen. It opens the address passed in the extra "value", loads what the address field
 * holds on Go and keeps followed links in its WebView. Each loaded address goes into tb_history,
 * and an address that contains a word of R.array.blocked_words is blocked.
 */
public class WebView_Filtering_Activity extends Activity {
    private static final String DB_NAME = "dbbrowserapp";
    private EditText edurl;
    private WebView webView;
    private DataBase_Connect dbConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        dbConnect = DataBase_Connect.getInstance(this, DB_NAME);
        edurl = findViewById(R.id.edurl);
        Button btgo = findViewById(R.id.btgo);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                load(url);
                return true;
            }
        });

        btgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(edurl.getText().toString());
            }
        });

        load(getIntent().getStringExtra("value"));
    }

    // The one place where this screen loads an address. The bare "http://" is only put in the
    // field, for the user to complete.
    public void load(String url) {
        edurl.setText(url);
        if (url.equals("http://")) {
            return;
        }
        for (String word : getResources().getStringArray(R.array.blocked_words)) {
            if (url.toLowerCase().contains(word)) {
                Toast.makeText(this, "Blocked address !!", Toast.LENGTH_LONG).show();
                return;
            }
        }
        dbConnect.execute("INSERT INTO tb_history (url) VALUES (?);", url);
        webView.loadUrl(url);
    }
}
