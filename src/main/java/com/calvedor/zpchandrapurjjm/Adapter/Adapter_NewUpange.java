package com.calvedor.zpchandrapurjjm.Adapter;

import android.content.Context;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;

import java.util.List;

/**
 * The pending estimate lines of a work, shown as Adapter_EstimatedMeasurement shows the approved ones.
 */
public class Adapter_NewUpange extends Adapter_EstimatedMeasurement {
    /**
     * Passes the caller's list straight to the parent, which keeps it without copying.
     */
    public Adapter_NewUpange(Context context, List<Pojo_EsitimatedMeasurement> items) {
        super(context, items);
    }
}
