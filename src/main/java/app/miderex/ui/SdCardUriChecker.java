/*
 * Decides whether a tree URI from the storage access framework names the root of a non-primary
 * external storage volume, rather than a folder or primary storage.
 */
package app.miderex.ui;

import android.net.Uri;
import android.provider.DocumentsContract;

public class SdCardUriChecker {

    public boolean isSdCardRoot(Uri uriTree)
    {
        final String EXTERNAL_STORAGE_DOCUMENT_AUTHORITY = "com.android.externalstorage.documents";
        // A tree document id ending in ':' marks a volume root, and an id containing "primary"
        // marks primary storage, which is excluded.
        return EXTERNAL_STORAGE_DOCUMENT_AUTHORITY.equals(uriTree.getAuthority())
                && DocumentsContract.getTreeDocumentId(uriTree).endsWith(":")
                && !isPrimaryExternalStorageDocument(uriTree);
    }

    private boolean isPrimaryExternalStorageDocument(Uri uri)
    {
        final String EXTERNAL_STORAGE_DOCUMENT_AUTHORITY = "com.android.externalstorage.documents";
        return (EXTERNAL_STORAGE_DOCUMENT_AUTHORITY.equals(uri.getAuthority())) && DocumentsContract.getTreeDocumentId(uri).contains("primary");
    }
}
