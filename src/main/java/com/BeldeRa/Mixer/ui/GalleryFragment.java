/*
 * Lists every file of the pictures folder "Images" in a three-column grid and lets the user open
 * one or delete a selection. The adapter shares galleryList and keeps the chosen Gallery items in
 * selectedPaths. This fragment deletes through that set, clears it and refreshes the grid, and
 * shows the activity's delete item only while something is selected. It must be hosted by
 * MainActivity, because every activity access casts to it.
 */
package com.BeldeRa.Mixer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BeldeRa.Mixer.MainActivity;
import com.BeldeRa.Mixer.R;
import com.BeldeRa.Mixer.adapter.GalleryAdapter;
import com.BeldeRa.Mixer.model.Gallery;
import com.BeldeRa.Mixer.utility.ICallBackClick;
import com.BeldeRa.Mixer.utility.ImageUtility;

import java.io.File;
import java.util.ArrayList;

/**
 * My creations: a grid of the images saved into the "Images" folder. A tap opens the image, a
 * long-press selects it for the menu's delete item.
 */
public class GalleryFragment extends Fragment implements ICallBackClick {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<Gallery> galleryList;
    private GalleryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().show();
        // The action bar gets the My creations title and an up arrow, which BaseActivity turns
        // into Back.
        activity.getSupportActionBar().setTitle(R.string.my_creations);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.showAdView();
        View view = inflater.inflate(R.layout.frag_gallery, container, false);
        ButterKnife.bind(this, view);

        galleryList = new ArrayList<>();
        // listFiles gives null when the folder does not exist or cannot be read, which leaves the
        // grid empty.
        File[] files = ImageUtility.getInstance().getFolder("Images").listFiles();
        if (files != null) {
            for (File file : files) {
                galleryList.add(new Gallery(file.getAbsolutePath()));
            }
        }
        // The adapter holds this same list, so removals made in delete show up after
        // notifyDataSetChanged.
        adapter = new GalleryAdapter(activity, galleryList, this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onClick(Object object) {
        // The tag is the tapped Gallery. Its image opens in DoneFragment under the back-stack name
        // GalleryFragment, so Back returns to the grid.
        String path = ((Gallery) object).getImgPath();
        ((MainActivity) getActivity()).replaceFragment(DoneFragment.class.getName(),
                GalleryFragment.class.getName(), DoneFragment.getBundle(path));
    }

    /**
     * Runs after a long-press has changed the selection; the delete item shows only while
     * selectedPaths has items.
     */
    @Override
    public void onLongClick(Object object) {
        ((MainActivity) getActivity()).showHideMenuDelete(!adapter.selectedPaths.isEmpty());
    }

    /**
     * Deletes the selected files and removes their cells.
     */
    public void delete() {
        if (adapter.selectedPaths != null) {
            for (Gallery gallery : adapter.selectedPaths) {
                // Each selected file is deleted from storage and its item is removed from the
                // shared list; the grid refreshes in clearSelection.
                ImageUtility.getInstance().deleteFile(gallery.getImgPath());
                galleryList.remove(gallery);
            }
        }
        clearSelection();
    }

    /**
     * Back clears a selection first; without one it returns to the home screen.
     */
    public void onBackPressed() {
        if (adapter.selectedPaths != null && !adapter.selectedPaths.isEmpty()) {
            for (Gallery gallery : adapter.selectedPaths) {
                // Unflagging each item makes its cell draw unselected after the refresh.
                gallery.isSelected = false;
            }
            clearSelection();
        } else {
            ((MainActivity) getActivity()).goToHome();
        }
    }

    private void clearSelection() {
        if (adapter.selectedPaths != null) {
            adapter.selectedPaths.clear();
        }
        adapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).showHideMenuDelete(false);
    }

    /**
     * Hides delete on leaving, because BaseActivity remembers the flag and would show the item
     * again the next time the menu is created.
     */
    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).showHideMenuDelete(false);
        super.onDestroyView();
    }
}
