/*
 * Shows Pojo_EsitimatedMeasurement records in a RecyclerView, one card per record with a numbered
 * heading, its date and status, a border colour chosen from its approval flag, and tappable links
 * for up to five photos and a video. onCreateViewHolder inflates list_item_sthalpahanikame, and
 * OriginalViewHolder looks up the child views once. onBindViewHolder then fills those views from
 * the record at the bound position. Taps go to the OnItemClickListener given to
 * setOnItemClickListener, which receives the tapped view, the record and its position. A
 * whole-card tap is checked against a missing listener; the photo and video links call the
 * listener directly.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvedor.zpchandrapurjjm.Pojo.Pojo_EsitimatedMeasurement;
import com.calvedor.zpchandrapurjjm.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SthalPahaniKame extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to the constructor itself, not a copy, so changes the caller makes to
     * it appear once the RecyclerView is notified.
     */
    private List<Pojo_EsitimatedMeasurement> Pojo_EsitimatedMeasurements = new ArrayList<>();
    /**
     * Loaded once in the constructor and applied to the three text lines of every bound row.
     */
    Typeface typeface;
    private Context ctx;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives row taps: onItemClick for the whole card, one method for each of the five photo
     * links, and onItemViewMoreClick, which onBindViewHolder fires for the video link.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onItemViewMoreClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onPhotoOneViewClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onPhotoTwoViewClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onPhotoThreeViewClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onPhotoFourViewClick(View view, Pojo_EsitimatedMeasurement obj, int position);

        void onPhotoFiveViewClick(View view, Pojo_EsitimatedMeasurement obj, int position);

    }

    /**
     * Can be called at any time, but a card tap only reaches the listener that is set when the tap
     * happens, because the bound click handlers read this field on each click.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_SthalPahaniKame(Context context, List<Pojo_EsitimatedMeasurement> items) {
        this.Pojo_EsitimatedMeasurements = items;
        ctx = context;
        // ResourcesCompat.getFont loads the font synchronously, so it is done here once and every
        // bind reuses the same Typeface.
        typeface = ResourcesCompat.getFont(ctx, R.font.poppins);
    }

    /**
     * Caches the card's child views so that binding an item does not repeat findViewById.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView list_txtview_sthalpahanikame;
        public TextView list_txtview_sthalpahanidate;
        public TextView list_txtview_sthalpahanistatus;
        public TextView list_txtview_photopath;
        public TextView list_txtview_viewmore;
        public TextView list_txtview_photopathone;
        public TextView list_txtview_photopathtwo;
        public TextView list_txtview_photopaththree;
        public TextView list_txtview_photopathfour;
        public TextView list_txtview_photopathfive;
        public MaterialRippleLayout lyt_cardview;
        public TextView list_txtview_vediopath;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            lyt_cardview = v.findViewById(R.id.lyt_cardview);
            list_txtview_sthalpahanikame = v.findViewById(R.id.list_txtview_sthalpahanikame);
            list_txtview_sthalpahanidate = v.findViewById(R.id.list_txtview_sthalpahanidate);
            list_txtview_sthalpahanistatus = v.findViewById(R.id.list_txtview_sthalpahanistatus);
            list_txtview_photopathone = v.findViewById(R.id.list_txtview_photopathone);
            list_txtview_photopathtwo = v.findViewById(R.id.list_txtview_photopathtwo);
            list_txtview_photopaththree = v.findViewById(R.id.list_txtview_photopaththree);
            list_txtview_photopathfour = v.findViewById(R.id.list_txtview_photopathfour);
            list_txtview_photopathfive = v.findViewById(R.id.list_txtview_photopathfive);
            list_txtview_vediopath = v.findViewById(R.id.list_txtview_vediopath);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's own layout parameters take effect.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sthalpahanikame, parent, false);
        RecyclerView.ViewHolder vh = new Adapter_SthalPahaniKame.OriginalViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns OriginalViewHolder, so this check passes for every
        // holder and protects the cast below.
        if (holder instanceof OriginalViewHolder) {
            Adapter_SthalPahaniKame.OriginalViewHolder view = (Adapter_SthalPahaniKame.OriginalViewHolder) holder;
            final Pojo_EsitimatedMeasurement Pojo_EsitimatedMeasurement = Pojo_EsitimatedMeasurements.get(position);
            // The heading number is 1-based. The item at position 0 shows the prefix followed by
            // 1, and position 4 shows 5.
            view.list_txtview_sthalpahanikame.setText("स्थळ पाहणी - " + (position + 1));
            view.list_txtview_sthalpahanidate.setText("दिनांक : " + Pojo_EsitimatedMeasurement.getDate());
            view.list_txtview_sthalpahanistatus.setText("स्टेटस : " + Pojo_EsitimatedMeasurement.getStatus());
            view.list_txtview_sthalpahanikame.setTypeface(typeface);
            view.list_txtview_sthalpahanidate.setTypeface(typeface);
            view.list_txtview_sthalpahanistatus.setTypeface(typeface);

            // getApprove returns a Boolean that may be null. Null is tested first because
            // comparing a null Boolean with true would unbox it and throw a NullPointerException.
            // Null gives an orange outline, true gives green and false gives red.
            Boolean ActionTaken = Pojo_EsitimatedMeasurement.getApprove();
            if (ActionTaken == null) {
                view.lyt_cardview.setBackground(view.lyt_cardview.getContext().getResources().getDrawable(R.drawable.bg_outline_orange));
            } else if (ActionTaken == true) {
                view.lyt_cardview.setBackground(view.lyt_cardview.getContext().getResources().getDrawable(R.drawable.bg_outline_green));
            } else if (ActionTaken == false) {
                view.lyt_cardview.setBackground(view.lyt_cardview.getContext().getResources().getDrawable(R.drawable.bg_outline_red));
            }

            // Each photo link is shown only when its path is non-null, and an empty string still
            // counts as present. Both branches set the visibility because holders are recycled,
            // and a row reused from a record that had this photo would otherwise keep showing the
            // link.
            String one = Pojo_EsitimatedMeasurement.getPhotoPath();
            if (one == null) {
                view.list_txtview_photopathone.setVisibility(View.GONE);
            } else {
                view.list_txtview_photopathone.setVisibility(View.VISIBLE);
                // The anonymous listener captures the record and position of this bind, so a tap
                // reports the data the row was last bound with.
                view.list_txtview_photopathone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onPhotoOneViewClick(view, Pojo_EsitimatedMeasurement, position);
                    }
                });
            }

            String two = Pojo_EsitimatedMeasurement.getPhotoPath2();

            if (two == null) {
                view.list_txtview_photopathtwo.setVisibility(View.GONE);
            } else {
                view.list_txtview_photopathtwo.setVisibility(View.VISIBLE);
                view.list_txtview_photopathtwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onPhotoTwoViewClick(view, Pojo_EsitimatedMeasurement, position);
                            }
                        }
                );
            }

            String three = Pojo_EsitimatedMeasurement.getPhotoPath3();
            if (three == null) {
                view.list_txtview_photopaththree.setVisibility(View.GONE);
            } else {
                view.list_txtview_photopaththree.setVisibility(View.VISIBLE);
                view.list_txtview_photopaththree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onPhotoThreeViewClick(view, Pojo_EsitimatedMeasurement, position);
                            }
                        }
                );
            }

            String four = Pojo_EsitimatedMeasurement.getPhotoPath4();
            if (four == null) {
                view.list_txtview_photopathfour.setVisibility(View.GONE);
            } else {
                view.list_txtview_photopathfour.setVisibility(View.VISIBLE);
                view.list_txtview_photopathfour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onPhotoFourViewClick(view, Pojo_EsitimatedMeasurement, position);
                            }
                        }
                );
            }

            String five = Pojo_EsitimatedMeasurement.getPhotoPath5();
            if (five == null) {
                view.list_txtview_photopathfive.setVisibility(View.GONE);
            } else {
                view.list_txtview_photopathfive.setVisibility(View.VISIBLE);
                view.list_txtview_photopathfive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onPhotoFiveViewClick(view, Pojo_EsitimatedMeasurement, position);
                            }
                        }
                );
            }

            // The video link follows the same null rule as the photos, but its tap is reported
            // through onItemViewMoreClick rather than a separate video callback.
            String VedioLink = Pojo_EsitimatedMeasurement.getVideoPath();
            if (VedioLink == null) {
                view.list_txtview_vediopath.setVisibility(View.GONE);
            } else {
                view.list_txtview_vediopath.setVisibility(View.VISIBLE);
                view.list_txtview_vediopath.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mOnItemClickListener.onItemViewMoreClick(view, Pojo_EsitimatedMeasurement, position);
                            }
                        }
                );
            }

            // This handler checks for a listener, so a card tap does nothing until
            // setOnItemClickListener is called. The record is read again from the list at tap
            // time, using the position captured at bind.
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
        // RecyclerView binds positions from 0 up to this count, so the shared list must not shrink
        // without a notify call.
        return Pojo_EsitimatedMeasurements.size();
    }
}
