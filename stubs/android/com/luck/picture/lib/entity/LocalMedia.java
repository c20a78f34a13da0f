// Stand-in for PictureSelector's entity.LocalMedia: one picked image.
package com.luck.picture.lib.entity;

/**
 * Unlike PictureSelector's LocalMedia, no original path is kept.
 */
public class LocalMedia {

    private final String compressPath;
    private final boolean compressed;

    public LocalMedia(String compressPath, boolean compressed) {
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
