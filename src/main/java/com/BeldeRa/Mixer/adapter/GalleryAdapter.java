/*
 * Shows gallery images in square cells one third of the screen width wide, loaded through Glide,
 * and tracks a multi-selection. A long press flips an item's isSelected flag, shows or hides its
 * viewAlpha overlay, and adds the item to selectedPaths or removes it. While that list is
 * non-empty a plain tap toggles the same way; otherwise the tap reports the item to the callback's
 * onClick. Each row's container holds its Gallery item as a tag, and the click handlers read the
 * item back from that tag.
 */
package com.BeldeRa.Mixer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.model.Gallery;
import com.BeldeRa.Mixer.utility.AppUtilityMethods;
import com.BeldeRa.Mixer.utility.ICallBackClick;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Gallery> galleryList;
    /**
     * Created on the first long press; once every item is deselected it stays an empty list rather
     * than becoming null.
     */
    public ArrayList<Gallery> selectedPaths;
    private ICallBackClick itemClick;
    private int size;

    public GalleryAdapter(Context context, ArrayList<Gallery> galleryList, ICallBackClick itemClick) {
        this.context = context;
        this.galleryList = galleryList;
        this.itemClick = itemClick;
        DisplayMetrics displayMetrics = AppUtilityMethods.getInstance().getDisplayMetrics(context);
        // Integer division: a 1080 px wide screen gives 360 px cells, and any remainder is
        // dropped.
        size = displayMetrics.widthPixels / 3;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gallery, parent, false);
        return new GalleryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder holder, int position) {
        Gallery gallery = galleryList.get(position);
            Glide.with(context)
                    .load(gallery.getImgPath())
                    .placeholder(R.color.black_alpha)
                    .into(holder.imageView);
        // Holders are reused, so the tag that the click handlers read must be set on every bind.
        holder.cont.setTag(gallery);
        // The overlay is reset from the model's flag so that a recycled holder never shows another
        // item's selection.
        setVisibility(gallery,holder.viewAlpha);
    }

    @Override
    public int getItemCount() {
        return galleryList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView imageView;
        @Bind(R.id.cont)
        View cont;
        @Bind(R.id.view_alpha)
        View viewAlpha;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cell size is applied once, when the holder is created.
            cont.getLayoutParams().height = size;
            cont.getLayoutParams().width = size;
        }

        @OnClick(R.id.cont)
        protected void onClick(View view) {
            // While any item is selected, a tap toggles selection just as a long press does.
            if (selectedPaths!=null && selectedPaths.size()>0){
                onLongClick(view);
            }
            else{
                itemClick.onClick(view.getTag());
            }
        }

        @OnLongClick(R.id.cont)
        protected boolean onLongClick(View view) {
            Gallery fileInMemory = ((Gallery) view.getTag());
            if (fileInMemory.isSelected){
                fileInMemory.isSelected = false;
            }
            else {
                fileInMemory.isSelected = true;
            }
            setVisibility(fileInMemory,viewAlpha);
            if (selectedPaths == null){
                selectedPaths = new ArrayList<>();
            }
            if (fileInMemory.isSelected){
                selectedPaths.add(fileInMemory);
            }
            else{
                selectedPaths.remove(fileInMemory);
            }
            // The callback is notified both when an item is selected and when it is deselected.
            itemClick.onLongClick(view.getTag());
            return true;
        }
    }

    private void setVisibility(Gallery fileInMemory,View viewAlpha){
        if (fileInMemory.isSelected){
            viewAlpha.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE keeps the overlay's space in the layout.
            viewAlpha.setVisibility(View.INVISIBLE);
        }
    }
}
