/*
 * Supplies a list of Pojo_UpVibhag items to an AdapterView, one black text row per item showing
 * getDeptName, and narrows the rows by that name through a Filter. The caller's list is kept as
 * the live list and copied into exampleListFull. The filter searches the copy and then rewrites
 * the live list in place before notifying the view, so the caller's list holds the current
 * matches.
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

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_UpVibhag;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UpVibhag extends BaseAdapter {
    private Context context;
    private List<Pojo_UpVibhag> Pojo_UpVibhags;
    /**
     * A snapshot taken at construction. Later changes to the caller's list are neither searched
     * nor restored when the query is cleared.
     */
    private ArrayList<Pojo_UpVibhag> exampleListFull;

    public Adapter_UpVibhag(List<Pojo_UpVibhag> taskList, Context context) {
        this.Pojo_UpVibhags = taskList;
        this.context = context;
        exampleListFull = new ArrayList<>(taskList);

    }

    @Override
    public int getCount() {
        return Pojo_UpVibhags.size();
    }

    @Override
    public Pojo_UpVibhag getItem(int id) {
        return Pojo_UpVibhags.get(id);
    }

    @Override
    public long getItemId(int id) {
        // Uses getDept_Id, widened to long, as the row id instead of the row index.
        return Pojo_UpVibhags.get(id).getDept_Id();
    }

    @Override

    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on each call, and the view argument passed in is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
        Pojo_UpVibhag Pojo_UpVibhag = Pojo_UpVibhags.get(i);

        TextView list_txtview_name = view.findViewById(R.id.list_txtview_name);
        list_txtview_name.setText(Pojo_UpVibhag.getDeptName());
        list_txtview_name.setTextColor(Color.BLACK);

        return view;
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_UpVibhag> filteredList = new ArrayList<>();

            // A null or empty query yields the whole snapshot. A query of only spaces trims to "",
            // which every name contains, so it also yields every item. Otherwise matching is a
            // case-insensitive substring test: "Ab" matches "cab".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_UpVibhag item : exampleListFull) {
                    if (item.getDeptName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Any exception while copying the results into the live list is shown as a short toast
            // with its message instead of being thrown.
            try {
                Pojo_UpVibhags.clear();
                Pojo_UpVibhags.addAll((List) results.values);
                notifyDataSetChanged();
            } catch (Exception e) {
                Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }
    };
}
