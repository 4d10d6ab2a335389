/*
 * Shows and edits the browsing history stored in the tb_history table of the dbbrowserapp
 * database. The history list, its show and hide buttons and a delete row are toggled by setting
 * layout heights to 0, WRAP_CONTENT or MATCH_PARENT. Clicking a list row records its id and
 * reveals the delete row. Deleting that one id renumbers the table through sortIncrement(), while
 * deleting all just empties the table, and both paths end by reloading the list through
 * showHistoryDetails().
 */
package com.gm.gbm.le.gmsafebrowser;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class Setting_Activity extends Activity {
    private static final String DB_NAME = "dbbrowserapp";
    private Button bthis, btchis;
    private Button btdelid, btdelall;
    private LinearLayout linbh, linbch, lindel, linhis;
    private ListView lvHistory;
    private DataBase_Connect dbConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        dbConnect = DataBase_Connect.getInstance(this , DB_NAME);
        bthis=findViewById(R.id.bthistory);
        btchis=findViewById(R.id.btncolhis);
        btdelid=findViewById(R.id.btndelid);
        btdelall=findViewById(R.id.btndelall);
        linbh=findViewById(R.id.linbthis);
        linbch=findViewById(R.id.linbtcolhis);
        linhis=findViewById(R.id.linhistory);
        lvHistory = findViewById(R.id.lvhis);
        lindel=findViewById(R.id.lindelbt);

        // The delete row starts collapsed to zero height, so its buttons cannot be pressed before
        // a history row is chosen.
        lindel.getLayoutParams().height=0;
        lindel.requestLayout();

        // A one-element array lets the anonymous click listener store the chosen id where the
        // delete listener can read it later; it starts at 0.
        final int[] idHistory = new int[1];
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemSet lItems = (ListItemSet) lvHistory.getItemAtPosition(position);
                // The id reaches the adapter row as text and is parsed to an int for the button
                // label and the delete statement.
                idHistory[0] = Integer.valueOf(lItems.getIdx());
                btdelid.setText("Delete id : " + idHistory[0]);
                lindel.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
                lindel.requestLayout();
            }
        });

        bthis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show("show");
                // show("show") has already loaded the list; this second query only counts the rows
                // to decide whether to warn that no history is saved.
                Cursor c1=dbConnect.rawQuery("SELECT *FROM tb_history");
                if(c1!=null && c1.getCount()==0){
                    Toast.makeText(Setting_Activity.this,"No History Saved!!", Toast.LENGTH_LONG).show();
                }
                c1.close();
            }
        });
        btchis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show("hide");
            }
        });

        btdelid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbConnect.execute("delete from tb_history where id_history='" + idHistory[0] + "';");
                // Renumbering runs right after the delete so the remaining rows get ids 1 to n
                // again, and it also reloads the list.
                sortIncrement();
                lindel.getLayoutParams().height=0;
                lindel.requestLayout();
                Toast.makeText(Setting_Activity.this,"ID "+idHistory[0]+" deleted !!", Toast.LENGTH_LONG).show();
            }
        });
        btdelall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the single delete, this path skips sortIncrement(), because an empty
                // table has no ids to close up.
                dbConnect.execute("delete from tb_history;");
                lindel.getLayoutParams().height=0;
                lindel.requestLayout();
                showHistoryDetails();
                Toast.makeText(Setting_Activity.this,"All History deleted !!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showHistoryDetails(){

        ArrayList<ListItemSet> histoList=new ArrayList<>();

        Cursor c1=dbConnect.rawQuery("SELECT *FROM tb_history");
        // Both checks run before the do-while, whose body reads the current row and so needs at
        // least one row to stand on.
        if(c1!=null && c1.getCount() != 0 && c1.moveToFirst()){

            do{
                ListItemSet historyListItemsSet=new ListItemSet();

                // Columns are looked up by name, so the order that sortIncrement() gives them (url
                // first, then id_history) does not matter.
                historyListItemsSet.setIdx(c1.getString(c1.getColumnIndex("id_history")));
                historyListItemsSet.setUrl(c1.getString(c1.getColumnIndex("url")));
                histoList.add(historyListItemsSet);
            }while (c1.moveToNext());
        }
        c1.close();
        ListRow_Convert historyListAdapter=new ListRow_Convert(this,histoList);
        lvHistory.setAdapter(historyListAdapter);
    }


    public void show(String status){
        ViewGroup.LayoutParams parsh = linbh.getLayoutParams();
        ViewGroup.LayoutParams parshc = linbch.getLayoutParams();
        ViewGroup.LayoutParams parhis = linhis.getLayoutParams();
        // Only "show" fills and expands the list; any other value collapses the list and brings
        // back the show button.
        if(status.equals("show")){
            showHistoryDetails();
            parsh.height=0;
            parshc.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            linbh.requestLayout();
            parhis.height=ViewGroup.LayoutParams.MATCH_PARENT;
            linhis.requestLayout();
        }
        else{
            parsh.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            parshc.height=0;
            linbh.requestLayout();
            parhis.height=0;
            linhis.requestLayout();
        }
    }

    // Rebuilds tb_history so that the remaining rows get consecutive ids again
    public void sortIncrement(){
        // The first pass copies the rows aside and recreates tb_history with only the url column,
        // which drops the old ids.
        dbConnect.execute("CREATE TABLE sqlitestudio_temp_table AS SELECT * FROM tb_history;");
        dbConnect.execute("DROP TABLE tb_history;");
        dbConnect.execute("CREATE TABLE tb_history ( url TEXT );");
        dbConnect.execute("INSERT INTO tb_history ( url ) SELECT url \n" +
                "  FROM sqlitestudio_temp_table;");
        dbConnect.execute("DROP TABLE sqlitestudio_temp_table;");

        // The second pass copies the url-only table aside again so that tb_history can be
        // recreated with an id column.
        dbConnect.execute("CREATE TABLE sqlitestudio_temp_table AS SELECT *FROM tb_history;");
        dbConnect.execute("DROP TABLE tb_history;");
        // With id_history as INTEGER PRIMARY KEY, SQLite fills the id itself when the insert below
        // leaves it out; for example, rows with ids 1, 2 and 3 where id 2 was deleted come back
        // with ids 1 and 2.
        dbConnect.execute("CREATE TABLE tb_history (\n" +
                "    url         TEXT,\n" +
                "    id_history INTEGER PRIMARY KEY\n" +
                "                       NOT NULL\n" +
                ");");

        dbConnect.execute("INSERT INTO tb_history (\n" +
                "                      url\n" +
                "                  )\n" +
                "                  SELECT url\n" +
                "                    FROM sqlitestudio_temp_table;");
        dbConnect.execute("DROP TABLE sqlitestudio_temp_table;");
        // Reloads the list so that it shows the new ids.
        showHistoryDetails();
    }
}
