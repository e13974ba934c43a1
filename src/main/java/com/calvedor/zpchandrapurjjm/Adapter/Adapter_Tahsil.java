/*
 * Shows Pojo_Tahsil entries in a RecyclerView as cards with the name, its first character as an
 * initial badge, and a total work count, and lets the list be narrowed by a name search. The
 * constructor keeps the caller's list as the live list and copies it into exampleListFull.
 * exampleFilter searches that copy in performFiltering, which Filter runs on a worker thread, and
 * publishResults refills the live list before notifying the RecyclerView. A card tap reaches the
 * OnItemClickListener, if one is set, with the view, the item and its position.
 */
package com.calvedor.zpchandrapurjjm.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Tahsil;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tahsil extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Pojo_Tahsil> Pojo_Tahsils = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    /**
     * An unfiltered copy used as the search source. It is fixed at construction, so later
     * additions to the caller's list cannot be found by a search.
     */
    private ArrayList<Pojo_Tahsil> exampleListFull;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_Tahsil obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_Tahsil(Context context, List<Pojo_Tahsil> items) {
        this.Pojo_Tahsils = items;
        ctx = context;
        exampleListFull = new ArrayList<>(items);
        // Loaded once here so that every bind reuses one Typeface instead of loading the font for
        // each row.
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView list_txtview_tahsilname;
        public TextView list_txtview_tahsilinitialname;
        public TextView list_txtview_workcount;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            list_txtview_tahsilname = v.findViewById(R.id.list_txtview_tahsilname);
            list_txtview_tahsilinitialname = v.findViewById(R.id.list_txtview_tahsilinitialname);
            list_txtview_workcount = v.findViewById(R.id.list_txtview_workcount);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tahsil, parent, false);
        RecyclerView.ViewHolder vh = new Adapter_Tahsil.OriginalViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Adapter_Tahsil.OriginalViewHolder) {
            Adapter_Tahsil.OriginalViewHolder view = (Adapter_Tahsil.OriginalViewHolder) holder;
            Pojo_Tahsil Pojo_Tahsil = Pojo_Tahsils.get(position);
            view.list_txtview_tahsilname.setText(Pojo_Tahsil.getTahsilName());
            // String.valueOf makes setText show the count as text. An int passed to setText
            // directly would be looked up as a string resource id.
            view.list_txtview_workcount.setText(String.valueOf(Pojo_Tahsil.getTotalWorkCount()));
            view.list_txtview_tahsilname.setTypeface(typeface);
            view.list_txtview_workcount.setTypeface(typeface);
            // The badge shows the name's first char, so "Nagpur" gives "N". The name must be
            // non-empty, because charAt(0) on "" throws StringIndexOutOfBoundsException.
            char Tahsil_Name_First_Letter = Pojo_Tahsil.getTahsilName().charAt(0);
            String Tahsil_Name_Initial = String.valueOf(Tahsil_Name_First_Letter);
            view.list_txtview_tahsilinitialname.setText(Tahsil_Name_Initial);
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The item is read from the current list at tap time, so after a filter
                        // has run the reported item is the one now at that position.
                        mOnItemClickListener.onItemClick(v, Pojo_Tahsils.get(position), position);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return Pojo_Tahsils.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Tahsil> filteredList = new ArrayList<>();

            // A null or empty query returns every item. Otherwise the trimmed, lower-cased query
            // is matched as a substring of each lower-cased name, so " ur" becomes "ur" and
            // matches "Nagpur".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Pojo_Tahsil item : exampleListFull) {
                    if (item.getTahsilName().toLowerCase().contains(filterPattern)) {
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
            // Clears and refills the list the constructor received, so the caller's list ends up
            // holding only the matches. The separate copy is left intact, so an empty query later
            // restores every item.
            Pojo_Tahsils.clear();
            Pojo_Tahsils.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
