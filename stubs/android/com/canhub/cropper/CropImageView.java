// Stand-in for the image cropper's CropImageView (com.canhub.cropper): only its guideline setting is used.
package com.canhub.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop guidelines show. */
    public enum Guidelines {
        ON
    }
}
