// Stand-in for the image cropper's CropImage (com.canhub.cropper): opens the system image picker; the picked image comes back uncropped.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /** A picker for an image; the source uri is not used (there is no crop screen). */
    public static ActivityBuilder activity(@Nullable Uri uri) {
        return new ActivityBuilder();
    }

    /** The picked image of a picker result; its error is set when no image came back. */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        Uri picked = data != null ? data.getData() : null;
        return new ActivityResult(picked, picked == null ? new Exception("No image was picked") : null);
    }

    public static final class ActivityBuilder {
        // Kept as set; with no crop screen there are no guidelines to show and nothing to compress.
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        private int outputCompressQuality = 90;

        ActivityBuilder() {
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            outputCompressQuality = quality;
            return this;
        }

        /** Starts the picker; the result arrives in activity.onActivityResult with request code 203. */
        public void start(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uriContent;
        private final Exception error;

        ActivityResult(@Nullable Uri uriContent, @Nullable Exception error) {
            this.uriContent = uriContent;
            this.error = error;
        }

        @Nullable
        public Uri getUriContent() {
            return uriContent;
        }

        @Nullable
        public Exception getError() {
            return error;
        }
    }
}
