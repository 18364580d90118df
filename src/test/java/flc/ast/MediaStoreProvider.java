/*
 * A content provider that stands in for the device's media store in tests. Tests add single-colour
 * pictures that query lists with their file paths. The app's saves arrive as an insert followed by
 * a write through openFile, and lastSaved decodes the newest one. Each file's row id is its index
 * in one list shared by pictures and saves.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests: lists the pictures a test adds and takes the pictures the
 * app saves (insert, then the write through openFile), answering their _data path.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * A file's index here is its row id, for added pictures and saved files alike.
     */
    private final List<File> mFiles = new ArrayList<>();
    /**
     * Only the files created by insert, oldest first.
     */
    private final List<File> mSaved = new ArrayList<>();

    public static MediaStoreProvider install() {
        // Registers a fresh instance under the "media" authority, so each test starts with empty
        // lists.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Writes a picture of one colour and lists it in the store; returns its path. */
    public String addPicture(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = File.createTempFile("pic", ".png");
        // Compressed as PNG at quality 100, a lossless format, so the decoded picture keeps its
        // exact colour.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mFiles.add(file);
        return file.getPath();
    }

    /** The last picture the app saved, decoded. */
    public Bitmap lastSaved() {
        // Null when nothing has been saved yet. Otherwise the newest insert's file is decoded.
        return mSaved.isEmpty() ? null : BitmapFactory.decodeFile(mSaved.get(mSaved.size() - 1).getPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Without a projection, the cursor has _id and _data columns.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A URI ending in digits asks for one row, the file whose list index equals that id. Any
        // other URI lists every file.
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        for (int i = 0; i < mFiles.size(); i++) {
            if (one && i != ContentUris.parseId(uri)) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // _id is the list index as a long and _data is the file path. Every other
                // requested column is null.
                row[c] = "_id".equals(columns[c]) ? (Object) (long) i : "_data".equals(columns[c]) ? mFiles.get(i).getPath() : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // Creates an empty file and records it in both lists. The returned URI carries its
            // index, so the app's following write through openFile fills it. After one added
            // picture, the first insert returns id 1.
            File file = File.createTempFile("saved", ".img");
            mFiles.add(file);
            mSaved.add(file);
            return ContentUris.withAppendedId(uri, mFiles.size() - 1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // The URI's id is used as a list index, so an id past the list makes get throw.
            return ParcelFileDescriptor.open(mFiles.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row updated but stores nothing.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes nothing and reports no rows deleted.
        return 0;
    }
}
