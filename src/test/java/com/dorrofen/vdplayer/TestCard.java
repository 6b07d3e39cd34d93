/*
 * Emulates a removable SD card for Robolectric tests. install derives a root directory from the
 * app's files dir, marks root/Android as removable and publishes this provider under the external
 * storage authority, optionally recording a persisted grant for the card's tree. The Volume shadow
 * reports that same directory from getExternalFilesDirs. file maps every document URI the app
 * sends back onto a real file under root, so query lists children and call renames or deletes on
 * disk. install must run before anything reads root, because the shadow and file both use that
 * static.
 */
package com.dorrofen.vdplayer;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import app.floating.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The tests' SD card: with {@code @Config(shadows = TestCard.Volume.class)} the app sees a second, removable volume
 * holding the test's whole temp dir, and this is its documents provider (tree "ABCD-1234:" is that dir, any other
 * document id a file's path; the rest is TestMedia's).
 */
public class TestCard extends TestMedia {
    /**
     * Tree URI whose document id is the volume root, the form a picker returns for a whole card.
     */
    public static final Uri TREE = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "ABCD-1234:");
    public static File root;

    /** Puts the card in; with granted, the card's tree is granted as the picker grants it. */
    public static void install(boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        // Keeps the first two path segments of the files dir. Splitting on "/" leaves an empty
        // s[0], so a files dir of /x/y/z/files gives root /x/y.
        String[] s = app.getFilesDir().getPath().split("/");
        root = new File("/" + s[1] + "/" + s[2]);
        ShadowEnvironment.setExternalStorageRemovable(new File(root, "Android"), true);
        // Puts this class behind the external storage authority, so every DocumentsContract call
        // on TREE reaches query and call below.
        Robolectric.setupContentProvider(TestCard.class, TREE.getAuthority());
        if (granted) {
            new AppPreferences(app).setValidPath(TREE.toString());
            // Mode 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, so the recorded grant covers
            // writes only.
            app.getContentResolver().takePersistableUriPermission(TREE, 2);
        }
    }

    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Volume extends ShadowContextImpl {
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // Index 0 keeps the primary dir the shadow already gives, and index 1 adds the card
            // under the same root/Android that install marked removable.
            return new File[] {getExternalFilesDir(type), new File(root, "Android")};
        }
    }

    static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // An id ending in ":" names the volume root, for example "ABCD-1234:". Every other id is
        // taken as an absolute file path, which is what query hands out as document ids.
        return id.endsWith(":") ? root : new File(id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection);
        // Each row fills the projection's columns in order with the child's path, then its name,
        // so callers must ask for the document id column first and the display name second.
        for (File f : file(uri).listFiles()) c.addRow(new Object[] {f.getPath(), f.getName()});
        return c;
    }

    // DocumentsContract's rename (a new display name) and delete.
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        File f = file(extras.getParcelable("uri"));
        String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        // A null display name means delete. Otherwise the file is renamed inside its own parent,
        // so "Home" becoming "Family" moves parent/Home to parent/Family. A false result from
        // either throws with the method name, which fails the calling test.
        if (!(name == null ? f.delete() : f.renameTo(new File(f.getParent(), name)))) throw new IllegalStateException(method);
        return new Bundle();
    }
}
