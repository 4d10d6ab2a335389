package com.gm.gbm.le.gmsafebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter that shows each ListItemSet as one activity_listrow row. It keeps the caller's list by
 * reference and does not copy it.
 */
public class ListRow_Convert extends BaseAdapter{
    public Context context;
    public ArrayList<ListItemSet> bmList;

    public ListRow_Convert(Context context, ArrayList<ListItemSet> bmList){
        this.context = context;
        this.bmList = bmList;
    }

    @Override
    public int getCount() {
        return bmList.size();
    }

    @Override
    public Object getItem(int position) {
        return bmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes when rows before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemSet ListItemSet1 = bmList.get(position);
        // A recycled row is reused as it is, and only its two text fields are rewritten below.
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_listrow,null);
        }
        TextView tvIdx = convertView.findViewById(R.id.tv1);
         tvIdx.setText(ListItemSet1.getIdx());
        TextView txv2=(TextView) convertView.findViewById(R.id.tv2);
        txv2.setText(ListItemSet1.getS1());
        return convertView;
    }
}
