/*
 * Supplies upange names to an AdapterView, one list_item row per entry with the name in black, and
 * narrows the entries by a text search. The constructor keeps the caller's list for display and a
 * copy in exampleListFull. The Filter matches against that copy, rewrites the displayed list in
 * place and calls notifyDataSetChanged, so getCount, getItem and getItemId all follow the filtered
 * contents.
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

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Upange;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner-style list adapter for upange entries, with name filtering that narrows the list
 * shown.
 */
public class Adapter_Upange extends BaseAdapter {
    private Context context;
    private List<Pojo_Upange> Pojo_Upanges;
    private ArrayList<Pojo_Upange> exampleListFull;

    public Adapter_Upange(List<Pojo_Upange> taskList, Context context) {
        this.Pojo_Upanges = taskList;
        this.context = context;
        // This copy is the fixed source for every filter pass. Later changes to the caller's list
        // do not reach it, and an empty search restores exactly these entries.
        exampleListFull = new ArrayList<>(taskList);

    }

    @Override
    public int getCount() {
        return Pojo_Upanges.size();
    }

    @Override
    public Pojo_Upange getItem(int id) {
        return Pojo_Upanges.get(id);
    }

    /**
     * The row id is the item's getUpange_Id value, so getUpange_Id must fit in a long.
     */
    @Override
    public long getItemId(int id) {
        return Pojo_Upanges.get(id).getUpange_Id();
    }

    @Override

    public View getView(int i, View view, ViewGroup viewGroup) {

        view = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
        Pojo_Upange Pojo_Upange = Pojo_Upanges.get(i);

        TextView list_txtview_name = view.findViewById(R.id.list_txtview_name);
        list_txtview_name.setText(Pojo_Upange.getUpangeName());
        // The text colour is set in code on every row rather than taken from the layout.
        list_txtview_name.setTextColor(Color.BLACK);

        return view;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<Pojo_Upange> filteredList = new ArrayList<>();
            // A null or empty query returns every entry. A query of only spaces passes this check,
            // but it trims to "", which every name contains, so it also returns every entry.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // The name is lowercased and searched for the trimmed query as a substring, so for
                // example "  Pip" matches a name containing "pip" anywhere.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (Pojo_Upange item : exampleListFull) {
                    if (item.getUpangeName().toLowerCase().contains(filterPattern)) {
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
            // The list is refilled in place. If the caller's list does not support clear or
            // addAll, the exception's message is shown as a short toast instead of propagating,
            // and the list stays as it was at the point of failure.
            try {
                Pojo_Upanges.clear();
                Pojo_Upanges.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    };

}
