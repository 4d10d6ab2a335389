package com.gm.gbm.le.gmsafebrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Main_Activity extends Activity {

    private EditText URLeditor;
    private Button btsetting;
    private Button  btsearch;
    /**
     * Set by a listener just before intent() is called; it holds "web" or "setting" and is only
     * passed straight into intent().
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner);

        URLeditor      = findViewById(R.id.edurlpar);
        btsearch       = findViewById(R.id.btsearchmainowner);
        btsetting       = findViewById(R.id.btsetting);
        Button btGoogle     = findViewById(R.id.buttongoogle);
        Button btTwitter    = findViewById(R.id.buttontwitter);
        Button btFacebook   = findViewById(R.id.buttonfacebook);
        Button btDetik      = findViewById(R.id.buttondetik);
        Button btTokopedia  = findViewById(R.id.buttontokopedia);
        Button btBukalapak  = findViewById(R.id.buttonbukalapak);

        // A click on the URL field does not take an address here; it opens the web screen the same
        // way the search button does.
        URLeditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status="web";
                intent(status);
            }
        });

        btsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status="web";
                intent(status);
            }
        });

        btsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status="setting";
                intent(status);
            }
        });

        btGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut sends its fixed address under the "value" extra key, the same key
                // intent() uses for the bare scheme.
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","http://google.com");
                startActivity(i);
            }
        });
        btTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","http://twitter.com");
                startActivity(i);
            }
        });
        btFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","http://facebook.com");
                startActivity(i);
            }
        });
        btDetik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","http://detik.com");
                startActivity(i);
            }
        });
        btTokopedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","https://tokopedia.com/");
                startActivity(i);
            }
        });
        btBukalapak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main_Activity.this,WebView_Filtering_Activity.class);
                i.putExtra("value","http://m.bukalapak.com");
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back only opens the dialog, and the activity
        // closes only through its Yes button.
        closeDialog();
    }

    public void closeDialog(){
        // The No button has no listener, so choosing it just dismisses the dialog and leaves this
        // screen open.
        new AlertDialog.Builder(this)
                .setTitle("Closing Application")
                .setMessage("Do you want to close this Browser?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    public void intent(String status){
        // Any value other than "web", including "setting", falls to the else branch and opens the
        // settings screen.
        if(status.equals("web")){
            Intent i = new Intent(Main_Activity.this, WebView_Filtering_Activity.class);
            i.putExtra("value","http://");
            startActivity(i);
        }
        else{
            Intent i = new Intent(Main_Activity.this, Setting_Activity.class);
            startActivity(i);
        }
    }
}
