/*
 * Shows the images of one folder in a grid and opens a tapped image in a detail fragment. onCreate
 * reads the folder name and path from the launching intent, queries the media store through
 * getALlImages, and hands the resulting list to an ImageAdapter with this activity as click
 * listener. onImageClick then stacks an ImageDetailFragment over the display container, with fade
 * transitions and a shared element paired from the tapped thumbnail. A native ad is loaded at
 * creation and destroyed before the activity goes away.
 */
package com.dorrofen.vdplayer.gallary;

import app.miderex.base.gallery.adapter.ImageAdapter;
import app.miderex.base.gallery.adapter.ImageHolder;
import app.miderex.base.gallery.adapter.ImageItem;
import app.miderex.base.gallery.adapter.ImageItemDecoration;
import app.miderex.base.gallery.adapter.OnImageClickListener;
import app.miderex.base.gallery.fragment.ImageDetailFragment;
import app.miderex.ui.NativeAdLoader;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentTransition;

import com.dorrofen.vdplayer.R;
import androidx.fragment.app.BackStackRecord;

import java.util.ArrayList;

public class ImageDisplay extends AppCompatActivity implements OnImageClickListener {
    public ArrayList<ImageItem> images;
    public String folderPath;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView folderNameView;


    @Override
    public void onImageClick(ImageHolder holder, int position, ArrayList<ImageItem> images) {
        // The detail fragment gets the whole list plus the tapped index, so it can start at that
        // image; fade enter and exit transitions are set on its animation info before it is added.
        Fragment fragment = new ImageDetailFragment(images, position, this);
        fragment.ensureAnimationInfo().mEnterTransition = new Fade();
        fragment.ensureAnimationInfo().mExitTransition = new Fade();
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
        // A `throw null` raises a NullPointerException, so a tap with no fragment manager ends here.
        if (fragmentManager == null) {
            throw null;
        }
        // Built directly as a BackStackRecord so its shared-element name lists can be written
        // below.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        // The target name comes from the position, so tapping position 3 pairs the thumbnail with
        // the name "3picture".
        String transitionName = position + "picture";
        FragmentTransition.supportsTransition();
        String sourceTransitionName = ViewCompat.getTransitionName(holder.thumbnail);
        // A thumbnail without a transition name can't be paired, so the tap fails with an
        // exception instead of opening the detail view.
        if (sourceTransitionName == null) {
            throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
        }
        // Both name lists are created together so they stay index-aligned, and a repeated source
        // or target name is rejected before either list is changed.
        if (transaction.mSharedElementSourceNames == null) {
            transaction.mSharedElementSourceNames = new ArrayList<>();
            transaction.mSharedElementTargetNames = new ArrayList<>();
        } else if (transaction.mSharedElementTargetNames.contains(transitionName)) {
            throw new IllegalArgumentException("A shared element with the target name '" + transitionName + "' has already been added to the transaction.");
        }
        if (transaction.mSharedElementSourceNames.contains(sourceTransitionName)) {
            throw new IllegalArgumentException("A shared element with the source name '" + sourceTransitionName + "' has already been added to the transaction.");
        }
        transaction.mSharedElementSourceNames.add(sourceTransitionName);
        transaction.mSharedElementTargetNames.add(transitionName);
        transaction.add(R.id.displayContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onItemSelected(String title, String message) {

    }



    @Override
    public void onDestroy() {
        // The ad is released before the superclass tears the activity down.
        NativeAdLoader.getInstance().destroyAd(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        // The ad views are looked up by id and handed to the shared loader, which onDestroy
        // releases for this activity.
        NativeAdLoader.getInstance().loadAd(this, (LinearLayout) findViewById(R.id.nativelay),(RelativeLayout) findViewById(R.id.mainLayout));
        folderNameView = findViewById(R.id.foldername);
        folderNameView.setText(getIntent().getStringExtra("folderName"));
        folderPath = getIntent().getStringExtra("folderPath");
        images = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);

        recyclerView.addItemDecoration(new ImageItemDecoration(this));
        progressBar = findViewById(R.id.loader);


        // images was just set to a new empty list, so this branch runs on every create; the query
        // runs synchronously between showing and hiding the loader.
        if (images.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            images = getALlImages(folderPath);
            recyclerView.setAdapter(new ImageAdapter(images, this, ImageDisplay.this));
            progressBar.setVisibility(View.GONE);
        }
    }



    public ArrayList<ImageItem> getALlImages(String path) {
        ArrayList<ImageItem> imgsList = new ArrayList<>();
        Uri allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        String pselection = MediaStore.Images.Media.DATA + " like ? ";
        // Wildcards on both sides match any stored path containing the folder path, so "/x/DCIM"
        // also matches files in "/x/DCIM/Camera".
        String[] mpickArgs = new String[]{"%" + path + "%"};
        Cursor cursor = getContentResolver().query(allImagesuri, projection, pselection, mpickArgs, null);
        try {
            // With no rows, reading the first row throws; the catch below closes the cursor and
            // turns that into an empty list.
            cursor.moveToFirst();
            do {
                ImageItem image = new ImageItem();
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String fullpath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                image.path = fullpath;
                imgsList.add(image);
            } while (cursor.moveToNext());
            cursor.close();
            // reverse the order returned by the query
            ArrayList<ImageItem> reSelection = new ArrayList<>();
            // Walks from the last index down to 0, so query rows a, b, c come out as c, b, a.
            for (int i = imgsList.size() - 1; i > -1; i--) {
                reSelection.add(imgsList.get(i));
            }
            imgsList = reSelection;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return imgsList;
    }

}
