/*
 * ListView adapter that puts each string of the given list into the name TextView of a rawlayout
 * row. Rows are reused through a ViewHolder stored as the view's tag.
 */
package com.zalritec.freedigitalservices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {


    /**
     * The constructor replaces the initial empty list with the caller's list by reference, so
     * later changes to that list show after notifyDataSetChanged.
     */
    List<String> items = new ArrayList<>();
    Context context;

    public TextListAdapter(Context context, List<String> items) {

        this.context = context;
        this.items = items;

    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart; click handlers go by position.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A holder is allocated even when a reused view brings its own; only fresh rows inflate
        // the layout and look up the label.
        ViewHolder holder = new ViewHolder();
        if(convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.rawlayout, null);
            holder.label = convertView.findViewById(R.id.name);
            convertView.setTag(holder);

        } else {
            // the getTag returns the viewHolder object set as a tag to the view
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position));
        return convertView;
    }






    public static class ViewHolder {
        private TextView label;

    }


}
