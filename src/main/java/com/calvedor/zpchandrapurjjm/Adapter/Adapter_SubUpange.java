/*
 * Supplies a list of Pojo_SubUpange items to an AdapterView, one black text row per item showing
 * its name, and narrows the rows by name through a Filter. The constructor keeps the caller's list
 * as the live list and copies it into exampleListFull. performFiltering always searches that copy,
 * and publishResults replaces the live list's contents and notifies the view, so the caller's list
 * is changed in place.
 */
package com.calvedor.zpchandrapurjjm.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_SubUpange;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubUpange extends BaseAdapter {
    private Context context;
    private List<Pojo_SubUpange> Pojo_SubUpanges;
    /**
     * A snapshot taken at construction. Items added to the caller's list later are never searched
     * by the filter, and clearing the query restores only this snapshot.
     */
    private ArrayList<Pojo_SubUpange> exampleListFull;

    public Adapter_SubUpange(List<Pojo_SubUpange> taskList, Context context) {
        this.Pojo_SubUpanges = taskList;
        this.context = context;
        exampleListFull = new ArrayList<>(taskList);

    }

    @Override
    public int getCount() {
        return Pojo_SubUpanges.size();
    }

    @Override
    public Pojo_SubUpange getItem(int id) {
        return Pojo_SubUpanges.get(id);
    }

    @Override
    public long getItemId(int id) {
        // The id comes from getSubUpange, widened to long, rather than from the row index.
        return Pojo_SubUpanges.get(id).getSubUpange();
    }

    @Override

    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, and the view argument passed in is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
        Pojo_SubUpange Pojo_SubUpange = Pojo_SubUpanges.get(i);

        TextView list_txtview_name = view.findViewById(R.id.list_txtview_name);
        list_txtview_name.setText(Pojo_SubUpange.getSubUpangeName());
        list_txtview_name.setTextColor(Color.BLACK);

        return view;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<Pojo_SubUpange> filteredList = new ArrayList<>();
            // A null or empty query restores the full snapshot. A query of only spaces is not
            // empty, but it trims to "", which every name contains, so it also keeps every item.
            // Matching is a case-insensitive substring test: "Ab " becomes "ab" and matches "Cab".
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (Pojo_SubUpange item : exampleListFull) {
                    if (item.getSubUpangeName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Any exception while swapping in the results is shown as a short toast with its
            // message instead of being thrown.
            try {
                Pojo_SubUpanges.clear();
                Pojo_SubUpanges.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    };

}
