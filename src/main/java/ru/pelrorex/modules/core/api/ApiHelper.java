package ru.pelrorex.modules.core.api;

import java.io.ByteArrayOutputStream;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Helpers for the synchronous Retrofit calls of the tasks and for file uploads.
 */
public class ApiHelper {

    private ApiHelper() {
    }

    /**
     * Runs the call on the current thread and returns its body; a non-2xx answer throws
     * HttpException, a network failure IOException.
     */
    public static <T> T execute(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    /**
     * The file as the multipart part "image", sent as a JPEG.
     */
    public static MultipartBody.Part createImagePart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("image", file.getName(), body);
    }

    /**
     * The image file as the multipart part "image", sent as a JPEG whose longer side is at most
     * maxSize px; null when the file is not an image.
     */
    public static MultipartBody.Part createImagePart(File file, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerSide > maxSize) {
            float scale = (float) maxSize / longerSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
        return MultipartBody.Part.createFormData("image", file.getName(), body);
    }

    /**
     * The file as one of the multipart parts "image[]", sent as a PNG.
     */
    public static MultipartBody.Part createImagePartPng(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData("image[]", file.getName(), body);
    }
}
