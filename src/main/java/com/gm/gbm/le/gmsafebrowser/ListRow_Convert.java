/*
 * Adapts a list of history rows to a ListView, filling each row layout with the row's id text in
 * one text view and its URL in the other.
 */
package com.gm.gbm.le.gmsafebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListRow_Convert extends BaseAdapter{
    public Context context;
    public ArrayList<ListItemSet> historyList;

    public ListRow_Convert(Context context, ArrayList<ListItemSet> historyList){
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the item id, so ids follow list order rather than the
        // stored id_history value.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemSet item = historyList.get(position);
        // A recycled row view is reused and only its two texts are overwritten, so the row layout
        // is inflated only when the list hands over no spare view.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_listrow,null);
        }
        TextView tvIdx = convertView.findViewById(R.id.tv1);
         tvIdx.setText(item.getIdx());
        TextView tvUrl = convertView.findViewById(R.id.tv2);
        tvUrl.setText(item.getUrl());
        return convertView;
    }
}
