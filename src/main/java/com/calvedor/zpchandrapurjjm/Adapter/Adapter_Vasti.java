/*
 * Lists vastis in RecyclerView rows that show the vasti name, its first character as an initial
 * and the total work count, and lets a text search narrow them. The displayed list is the caller's
 * own list, while exampleListFull is a copy taken in the constructor. The Filter builds its
 * matches from that copy on a background thread, then on the UI thread replaces the displayed
 * list's contents and notifies the view. Taps on a row are passed to the registered
 * OnItemClickListener with the item and the position bound to that row.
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

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Vasti;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for vastis: name, first letter and total work count, with name filtering.
 */
public class Adapter_Vasti extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor swaps this default for the caller's list object, and publishResults clears
     * and refills that same object, so filtering also changes the list the caller holds.
     */
    private List<Pojo_Vasti> Pojo_Vastis = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    /**
     * Fixed copy of the constructor's items that every search filters. Items added to the caller's
     * list afterwards never appear in results.
     */
    private ArrayList<Pojo_Vasti> exampleListFull;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_Vasti obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_Vasti(Context context, List<Pojo_Vasti> items) {
        this.Pojo_Vastis = items;
        ctx = context;
        // The copy is taken after the displayed list is assigned and before any filtering, so it
        // holds the complete starting set.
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
        return new Adapter_Vasti.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Adapter_Vasti.OriginalViewHolder) {
            Adapter_Vasti.OriginalViewHolder view = (Adapter_Vasti.OriginalViewHolder) holder;
            Pojo_Vasti Pojo_Vasti = Pojo_Vastis.get(position);
            view.list_txtview_tahsilname.setText(Pojo_Vasti.getVastiName());
            // The work count is an int turned into text, so for example a count of 7 shows as "7".
            view.list_txtview_workcount.setText(String.valueOf(Pojo_Vasti.getTotalWorkCount()));
            view.list_txtview_tahsilname.setTypeface(typeface);
            view.list_txtview_workcount.setTypeface(typeface);
            // Uses the first character of the vasti name as the initial. An empty name makes
            // charAt(0) throw StringIndexOutOfBoundsException, so every name must have at least
            // one character.
            view.list_txtview_tahsilinitialname.setText(String.valueOf(Pojo_Vasti.getVastiName().charAt(0)));
            // The listener is replaced on each bind so that recycled rows report their current
            // position. A tap is ignored while no OnItemClickListener is set.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, Pojo_Vastis.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return Pojo_Vastis.size();
    }

    public Filter getFilter() {
        return exampleFilter;
    }

    public Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<Pojo_Vasti> filteredList = new ArrayList<>();
            // No query or a zero-length query keeps every vasti. A query of only spaces passes
            // this test, then trims to "", which is contained in every name, so it also keeps
            // every vasti.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleListFull);
            } else {
                // Lowercase and trimmed, so the match ignores case and surrounding spaces. For
                // example, "  Ram" becomes "ram" and matches a name containing "ram" anywhere.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Pojo_Vasti item : exampleListFull) {
                    if (item.getVastiName().toLowerCase().contains(filterPattern)) {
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
            // Runs on the UI thread. The filtered results replace the displayed list's contents,
            // and notifyDataSetChanged rebinds every row against them.
            Pojo_Vastis.clear();
            Pojo_Vastis.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
