/*
 * File helpers for Java serialization of one object to and from app-private files, for copying a
 * stream into a file, and for null-tolerant closing that only prints close errors.
 */
package ru.pelrorex.common;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IOUtils {

    /**
     * Returns null on any failure, including a missing file or a class that cannot be
     * deserialized, so callers must treat null as no data.
     */
    public static Object readFromFile(Context context, String fileName) {
        Object result = null;
        ObjectInputStream inputStream = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            inputStream = new ObjectInputStream(fis);
            result = inputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSilently(inputStream);
        }
        return result;
    }

    /**
     * Replaces the private file with the serialized object and syncs the descriptor. IO errors are
     * printed, not thrown.
     */
    public static void writeToFile(Context context, String fileName, Object object) {
        ObjectOutputStream outputStream = null;
        try {
                FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                outputStream = new ObjectOutputStream(fos);
                outputStream.writeObject(object);
                fos.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeSilently(outputStream);
        }

    }

    /** Writes given data stream into given file, overwriting old data if any. Closes the target file stream, not the data stream. */
    public static void write(InputStream dataStream, File targetFile) throws IOException {
        FileOutputStream fos = new FileOutputStream(targetFile);

        final byte[] buffer = new byte[8192];

        try {
            // Copies in 8 KB chunks until read reports no bytes: -1 at end of stream, or 0.
            for (; ; ) {
                final int count = dataStream.read(buffer);

                if (count <= 0) {
                    break;
                }

                fos.write(buffer, 0, count);
            }
        } finally {
            closeSilently(fos);
        }
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
