// Stand-in for the system media provider (MediaStore, authority "media"), which a device has and Robolectric does not:
// a small working provider for the image rows the app inserts (ImageUtils.saveBitmapToMediaStore), writes and reads
// (ContentResolver.openOutputStream/openInputStream), looks up by id or by _data path (FileUtils.getPathFromUri,
// ShareUtil) and deletes. Each row is a real file under the external storage directory, at
// RELATIVE_PATH/DISPLAY_NAME plus the extension of its MIME type, as the system provider names it.
// Register it for a run with Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY).
// Writes go to the file through a stream registered with Robolectric's content resolver: closing a ParcelFileDescriptor
// needs --add-opens java.base/java.io on Java 17.
package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String mime = row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String ext = "image/png".equals(mime) ? ".png" : "image/jpeg".equals(mime) ? ".jpg" : "";
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(ext) && !name.endsWith(ext)) {
            name += ext;
        }
        String dir = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File parent = new File(Environment.getExternalStorageDirectory(), TextUtils.isEmpty(dir) ? Environment.DIRECTORY_PICTURES : dir);
        File file = row.containsKey(MediaStore.MediaColumns.DATA) ? new File(row.getAsString(MediaStore.MediaColumns.DATA))
                : new File(parent, TextUtils.isEmpty(name) ? String.valueOf(nextId) : name);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long id = nextId++;
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        rows.put(id, row);
        Uri inserted = ContentUris.withAppendedId(collection(uri), id);
        ((ShadowContentResolver) Shadow.extract(getContext().getContentResolver())).registerOutputStreamSupplier(inserted, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return inserted;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : matching(uri, selection, selectionArgs)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> gone = matching(uri, selection, selectionArgs);
        for (ContentValues row : gone) {
            new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
            rows.remove(row.getAsLong(MediaStore.MediaColumns._ID));
        }
        return gone.size();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> changed = matching(uri, selection, selectionArgs);
        for (ContentValues row : changed) {
            row.putAll(values);
        }
        return changed.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found;
        synchronized (this) {
            found = matching(uri, null, null);
        }
        if (found.size() != 1) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        File file = new File(found.get(0).getAsString(MediaStore.MediaColumns.DATA));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> found = matching(uri, null, null);
        return found.size() == 1 ? found.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
    }

    /** The row named by the uri's id, or the rows whose _data is the one path asked for (the only selection used). */
    private List<ContentValues> matching(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = new ArrayList<>();
        long id = idOf(uri);
        for (ContentValues row : rows.values()) {
            boolean byId = id < 0 || row.getAsLong(MediaStore.MediaColumns._ID) == id;
            boolean byPath = selection == null || selectionArgs == null || selectionArgs.length == 0
                    || selectionArgs[0].equals(row.getAsString(MediaStore.MediaColumns.DATA));
            if (byId && byPath) {
                found.add(row);
            }
        }
        return found;
    }

    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Uri collection(Uri uri) {
        return idOf(uri) < 0 ? uri : Uri.parse(uri.toString().substring(0, uri.toString().lastIndexOf('/')));
    }
}
