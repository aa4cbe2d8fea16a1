/*
 * Files under the app's cache directory are mapped to content URIs and back. getUriForFile builds
 * a URI from a file, and fileFor turns a URI into a canonical file, refusing any that resolves
 * outside the cache directory. getType, query, openFile and delete each go through fileFor, while
 * insert and update always throw.
 */
package n0;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Content provider for files in the app's cache directory, shared under content://authority/cache/path.
 */
public class d_2 extends ContentProvider {

    /** The content URI of a file in the cache directory, under the given authority. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Both paths are made canonical, so symbolic links and ".." segments are resolved before
        // the prefix test.
        final String path = canonical(file);
        final String root = canonical(context.getCacheDir());
        // The trailing slash keeps a sibling directory such as cache2, or the cache directory
        // itself, from passing the test.
        if (!path.startsWith(root + "/")) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        // Example: with cache directory /data/app/cache, the file /data/app/cache/img/a b.png
        // gives the path cache/img/a%20b.png, because Uri.encode leaves '/' unescaped so the
        // subdirectories stay.
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath("cache/" + Uri.encode(path.substring(root.length() + 1), "/")).build();
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException ex) {
            // A path that cannot be resolved surfaces as an IllegalArgumentException, and every
            // method that calls fileFor sees it too.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, ex);
        }
    }

    private File fileFor(Uri uri) {
        final String path = uri.getPath();
        final String root = canonical(getContext().getCacheDir());
        // The first segment after the leading slash is dropped, so /cache/img/a.png becomes
        // img/a.png under the canonical cache root before it is resolved again.
        final File file = new File(canonical(new File(root, path.substring(path.indexOf('/', 1) + 1))));
        // Paths such as "cache/../files/x" that leave the cache directory are refused.
        if (!path.startsWith("/cache/") || !file.getPath().startsWith(root + "/")) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        // Nothing needs setting up, because every call resolves paths from the context's cache
        // directory.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        final String name = fileFor(uri).getName();
        // The extension is the text after the last dot, so a name with no dot is looked up whole.
        // An unknown extension falls back to application/octet-stream.
        final String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final File file = fileFor(uri);
        // The cursor has exactly one row with the two OpenableColumns, and projection, selection
        // and sort order are not used.
        final MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        // For a file that does not exist, File.length gives a size of 0.
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // ParcelFileDescriptor parses the mode string, such as "r" or "rw".
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 when the file was removed and 0 otherwise, for example when it does not exist.
        return fileFor(uri).delete() ? 1 : 0;
    }
}
