/*
 * RecyclerView adapter for contractor works that shows each scheme name with its first letter and
 * narrows the rows by a text filter. The list given to the constructor is the one shown and is
 * changed in place by filtering, while a copy taken at construction stays as the full set that
 * every filter pass searches. A click listener set from outside receives the tapped row's object
 * and position.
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

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_ContractorWork;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the contractor's works: scheme name and its first letter, filtered by
 * the scheme name.
 */
public class Adapter_ContractorWork extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shown rows; the constructor replaces this with the caller's list itself, so filtering clears
     * and refills that same list object.
     */
    private List<Pojo_ContractorWork> Pojo_ContractorWorks = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    /**
     * Snapshot copied at construction; later changes to the caller's list do not reach it, and
     * every filter pass starts from it.
     */
    private ArrayList<Pojo_ContractorWork> exampleListFull;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_ContractorWork obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_ContractorWork(Context context, List<Pojo_ContractorWork> items) {
        this.Pojo_ContractorWorks = items;
        ctx = context;
        exampleListFull = new ArrayList<>(items);
        // Loaded once here and applied to the name text of each bound row.
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView list_txtview_workname;
        public TextView list_txtview_workinitialname;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            list_txtview_workname = v.findViewById(R.id.list_txtview_workname);
            list_txtview_workinitialname = v.findViewById(R.id.list_txtview_workinitialname);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contractorwork, parent, false);
        return new Adapter_ContractorWork.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Adapter_ContractorWork.OriginalViewHolder) {
            Adapter_ContractorWork.OriginalViewHolder view = (Adapter_ContractorWork.OriginalViewHolder) holder;
            Pojo_ContractorWork Pojo_ContractorWork = Pojo_ContractorWorks.get(position);
            view.list_txtview_workname.setText(Pojo_ContractorWork.getYojnaName());
            view.list_txtview_workname.setTypeface(typeface);
            // Takes the first character of the scheme name, so each name must be non-empty.
            view.list_txtview_workinitialname.setText(String.valueOf(Pojo_ContractorWork.getYojnaName().charAt(0)));
            // The position is captured at bind time; after a filter publishes,
            // notifyDataSetChanged rebinds every row, so the captured position matches the
            // filtered list.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, Pojo_ContractorWorks.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return Pojo_ContractorWorks.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_ContractorWork> filteredList = new ArrayList<>();
            // A null or empty constraint restores every row from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Lowercased and trimmed after the length check: for "  Road ", the pattern is
                // "road", and a name "Gaon Road Kam" is kept because its lowercase form contains
                // it. A constraint of only spaces trims to "", which every name contains, so all
                // rows stay.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_ContractorWork item : exampleListFull) {
                    if (item.getYojnaName().toLowerCase().contains(filterPattern)) {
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
            // Runs on the main thread; the shown list is emptied and refilled from the result,
            // then the whole view is redrawn.
            Pojo_ContractorWorks.clear();
            Pojo_ContractorWorks.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
