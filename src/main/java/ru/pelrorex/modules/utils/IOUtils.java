/*
 * Static file and stream helpers for the app's private storage, the cache directory and content
 * uris. The object and Bundle pairs (writeToFile/readFromFile, serializeBundle/deserializeBundle)
 * and the text pair (writeString/readString) each read back what the other writes. Picked
 * attachments flow through readName, write and copyFile into a cache file in attachFile. Most
 * methods log or print failures and return null, empty or false instead of throwing. Only
 * readString(InputStream) and write throw IOException.
 */
package ru.pelrorex.modules.utils;

import java.util.List;
import java.util.ArrayList;
import android.util.Base64;
import android.os.Parcel;
import android.os.Bundle;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import ru.pelrorex.ui.util.Logger;

public class IOUtils {

    /**
     * Returns null on any failure. A missing file is caught first and stays quiet, and every other
     * exception, such as a class that no longer deserializes, is logged.
     */
    public static Object readFromFile(Context context, String fileName) {
        Object object = null;
        ObjectInputStream in = null;

        try {
            FileInputStream inputStream = context.openFileInput(fileName);
            in = new ObjectInputStream(inputStream);
            object = in.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception ex) {
            Logger.error("sportsru", "IOUtils caught an exception while reading file", ex);
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream it wraps.
            closeSilently(in);
        }
        return object;
    }

    /**
     * Writes the object to the app's private file of that name, for readFromFile to read back.
     */
    public static void writeToFile(Context context, String fileName, Serializable object) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier file of that name. Failures are only logged, so
            // the caller cannot tell whether the write happened.
            out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            out.writeObject(object);
        } catch (Exception ex) {
            Logger.error("sportsru", "IOUtils caught an exception while writing file", ex);
        } finally {
            closeSilently(out);
        }
    }

    /**
     * FileWriter opens without append, so the file's old contents are replaced. Errors are logged,
     * not thrown.
     */
    public static void writeString(File file, String string) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(string);
        } catch (IOException ex) {
            Logger.error("sportsru", "IOUtils caught an exception while writing to file", ex);
        } finally {
            if (writer != null) {
                try {
                    // The flush and close run in finally, so the writer is closed after a failed
                    // write too.
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    Logger.error("sportsru", "IOUtils caught an exception while closing BufferedWriter", e);
                }
            }
        }
    }

    /**
     * The file's text, the pair of writeString; empty when the file is missing or unreadable.
     */
    public static String readString(File file) {
        if (!file.exists()) {
            // A missing file gives an empty string without logging, the same result as an empty
            // file.
            return "";
        }
        try {
            // The stream overload drops line breaks, so a file with the lines "a" and "b" reads
            // back as "ab".
            return readString(new FileInputStream(file));
        } catch (IOException ex) {
            Logger.error("sportsru", "IOUtils caught an exception while reading file", ex);
            return "";
        }
    }

    /**
     * The bundle parcelled and encoded as Base64, for deserializeBundle to read back.
     */
    public static String serializeBundle(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            // NO_WRAP keeps the Base64 text on one line. deserializeBundle decodes with the same
            // flag.
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            // The pooled Parcel is recycled in finally, even if writeBundle throws.
            parcel.recycle();
        }
    }

    public static Bundle deserializeBundle(String serialized) {
        byte[] bytes = Base64.decode(serialized, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Unmarshalling leaves the position at the end of the data, so it must be rewound
            // before readBundle can read anything.
            parcel.setDataPosition(0);
            // IOUtils' class loader resolves the Parcelable and Serializable classes stored in the
            // bundle.
            return parcel.readBundle(IOUtils.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * readLine strips every line terminator, and the pieces are joined with no separator. The
     * reader, and with it the stream, is closed only when reading succeeds.
     */
    public static String readString(InputStream stream) throws IOException {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        final StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Copies in 8 KB chunks until read returns -1 at end of stream, replacing any existing file.
     * Only the output stream is closed here, so the caller still owns and closes inputStream.
     */
    public static void write(InputStream inputStream, File selectedFile) throws IOException {
        final FileOutputStream outputStream = new FileOutputStream(selectedFile);
        final byte[] buffer = new byte[8192];

        try {
            int count = 0;
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
        } finally {
            closeSilently(outputStream);
        }
    }

    /**
     * Returns false when the uri cannot be opened or the copy fails. After a failed copy, dest may
     * already hold part of the data.
     */
    public static boolean copyFile(Context ctx, Uri sourceUri, File dest) {
        boolean success = true;

        try {
            final InputStream inputStream = ctx.getContentResolver().openInputStream(sourceUri);

            try {
                write(inputStream, dest);
            } catch (IOException e) {
                success = false;
                Logger.error("sportsru", "IOUtils caught an exception while copying file", e);
            } finally {
                closeSilently(inputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Null is allowed and does nothing. An IOException from close is printed, not thrown.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the picked content into a cache file named like it and returns that file.
     */
    public static File attachFile(Context context, Uri uri) {
        String name = uri == null ? null : readName(context, uri);
        // getName keeps only the last path segment, so a display name such as "../x/photo.jpg"
        // becomes "photo.jpg" and the file stays inside the cache directory.
        name = name == null ? null : new File(name).getName();
        // Empty, "." and ".." would not name a file inside the cache directory, so they fall back
        // to "attachment".
        if (name != null && (name.isEmpty() || name.equals(".") || name.equals(".."))) name = null;
        File file = new File(context.getCacheDir(), name != null ? name : "attachment");
        if (uri != null) {
            // The copy result is ignored, so the returned file may be missing or partial. A second
            // attachment with the same name overwrites the first.
            copyFile(context, uri, file);
        }
        return file;
    }

    /**
     * The uris whose content can still be opened.
     */
    public static List<Uri> filterExistingUris(Context context, List<Uri> uris) {
        // Each uri is opened and closed at once just to test it. Order is kept, and a uri that
        // throws IOException or SecurityException, or yields a null stream, is left out.
        List<Uri> existing = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            try {
                InputStream stream = context.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    closeSilently(stream);
                    existing.add(uri);
                }
            } catch (IOException | SecurityException ex) {
                Logger.error("sportsru", "IOUtils: the attachment can't be opened", ex);
            }
        }
        return existing;
    }

    /**
     * Reads the DISPLAY_NAME column of the first row. Returns null when the provider gives no
     * cursor or no rows.
     */
    public static String readName(Context context, Uri sourceUri) {
        final String[] retCols = {OpenableColumns.DISPLAY_NAME};
        final ContentResolver cursorResolver = context.getContentResolver();
        final Cursor cursor = cursorResolver.query(sourceUri, retCols, null, null, null);

        String name = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }

        return name;
    }

    public static String formatFileSize(Context ctx, long fileSizeInBytes) {
        // Integer division truncates to whole kilobytes before the number goes into the string
        // resource. For example, 2047 bytes shows as 1.
        return ctx.getString(2131165971, fileSizeInBytes / 1024);
    }

    public static boolean isImage(File file) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read and no pixels are allocated. A file that
        // is not a decodable image leaves the dimensions not positive, so the result is false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Empties the folder but keeps the folder itself. A missing path or a plain file is ignored.
     */
    public static void clean(File folder) {
        if (folder.exists() && folder.isDirectory()) {
            removeFiles(folder.listFiles());
        }
    }

    public static void removeFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are removed before their directory because File.delete fails on a
                    // directory that is not empty. A null array, which listFiles gives for a
                    // non-directory or on an I/O error, is skipped, and delete results are
                    // ignored.
                    removeFiles(file.listFiles());
                }
                file.delete();
            }
        }
    }
}
