/*
 * Shows the contractor's works in RecyclerView rows with the scheme name and its first character
 * as an initial, and narrows them by a text search. The row layout is shared with the panchayat
 * and vasti lists, so its count view is hidden here. The caller's list is displayed directly, and
 * exampleListFull, copied in the constructor, is the source every Filter pass matches against.
 * Results replace the displayed list in place before the view is notified, and row taps reach the
 * OnItemClickListener with the bound position.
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

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Work;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for works: scheme name and its first letter, with name filtering.
 */
public class Adapter_Work extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default with the caller's list, and the filter clears and
     * refills that same object, so the caller sees the filtered contents too.
     */
    private List<Pojo_Work> Pojo_Works = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    /**
     * Copy made once in the constructor. Filtering always starts from it, so clearing the search
     * restores the constructor's works and nothing added later.
     */
    private ArrayList<Pojo_Work> exampleListFull;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_Work obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_Work(Context context, List<Pojo_Work> items) {
        this.Pojo_Works = items;
        ctx = context;
        exampleListFull = new ArrayList<>(items);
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tahsil, parent, false);
        return new Adapter_Work.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Adapter_Work.OriginalViewHolder) {
            Adapter_Work.OriginalViewHolder view = (Adapter_Work.OriginalViewHolder) holder;
            Pojo_Work Pojo_Work = Pojo_Works.get(position);
            view.list_txtview_tahsilname.setText(Pojo_Work.getYojnaName());
            // A work has no count of its own, so the row's count view stays hidden.
            view.list_txtview_workcount.setVisibility(View.GONE);
            view.list_txtview_tahsilname.setTypeface(typeface);
            // The first character of the scheme name is the initial. The name must not be empty,
            // because charAt(0) throws StringIndexOutOfBoundsException on an empty string.
            view.list_txtview_tahsilinitialname.setText(String.valueOf(Pojo_Work.getYojnaName().charAt(0)));
            // The listener is set on every bind, so a recycled row reports the position it was
            // last bound to. Nothing happens if no OnItemClickListener is registered.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, Pojo_Works.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return Pojo_Works.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * performFiltering runs off the UI thread and only reads the copy. publishResults runs on the
     * UI thread and is the only place the displayed list changes.
     */
    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Work> filteredList = new ArrayList<>();
            // Null or zero-length input keeps every work. Input made only of spaces passes this
            // check, trims to "", and since every name contains "", it also keeps every work.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Lowercasing and trimming make the match ignore case and outer spaces. For
                // example, " Nal " becomes "nal" and keeps any scheme name containing "nal".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_Work item : exampleListFull) {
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
            // The displayed list is refilled in place, then notifyDataSetChanged rebinds all rows
            // so getItemCount reflects the matches.
            Pojo_Works.clear();
            Pojo_Works.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
