/*
 * Binds a list of estimate lines to RecyclerView rows, one list_item_estimated row per entry,
 * showing the upange name and the sub-upange name under fixed Devanagari labels in the Poppins
 * font. A screen passes the list to the constructor and may register an OnItemClickListener, and
 * each row tap then hands that listener the item and its position. The adapter keeps the caller's
 * list object itself rather than a copy, so changes the caller makes show up after the caller
 * notifies the adapter.
 */
package com.calvedor.zpchandrapurjjm.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a work's estimate lines: each row shows the upange and its type.
 */
public class Adapter_EstimatedMeasurement extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Displayed list. The constructor replaces this empty default with the caller's own list, and
     * binding, clicks and the count all read from that same object.
     */
    private List<Pojo_EsitimatedMeasurement> Pojo_EsitimatedMeasurements = new ArrayList<>();
    Typeface typeface;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_EsitimatedMeasurement obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_EstimatedMeasurement(Context context, List<Pojo_EsitimatedMeasurement> items) {
        this.Pojo_EsitimatedMeasurements = items;
        ctx = context;
        // The font is resolved once here and reused on every bind, rather than being looked up
        // again for each row.
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView list_txtview_upangename;
        public TextView list_txtview_subupangename;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            list_txtview_upangename = v.findViewById(R.id.list_txtview_upangename);
            list_txtview_subupangename = v.findViewById(R.id.list_txtview_subupangename);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_estimated, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns OriginalViewHolder, so this check passes for every
        // row and only guards the cast.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder view = (OriginalViewHolder) holder;
            Pojo_EsitimatedMeasurement Pojo_EsitimatedMeasurement = Pojo_EsitimatedMeasurements.get(position);
            view.list_txtview_upangename.setText("उपांगे : " + Pojo_EsitimatedMeasurement.getUpangeName());
            view.list_txtview_subupangename.setText("प्रकार : " + Pojo_EsitimatedMeasurement.getSubUpangeName());
            view.list_txtview_upangename.setTypeface(typeface);
            view.list_txtview_subupangename.setTypeface(typeface);
            // A new listener is set on every bind so that a recycled row reports the item it now
            // shows. At click time the item is looked up again by the bound position, and the tap
            // does nothing if no OnItemClickListener has been registered.
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, Pojo_EsitimatedMeasurements.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the caller's list, so an empty list gives zero rows and no
        // binds.
        return Pojo_EsitimatedMeasurements.size();
    }
}
