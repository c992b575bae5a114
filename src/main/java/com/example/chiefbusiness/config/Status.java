package com.example.chiefbusiness.config;

import android.Manifest;
import android.os.Environment;

import java.io.File;

/**
 * Shared settings.
 */
public class Status {

    /**
     * File the camera writes a new photo to. It lies under external storage, which the
     * FileProvider paths expose.
     */
    public static String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "chiefbusiness_photo.jpg";

    /**
     * Permissions for the camera and album flows.
     */
    public static String[] jurisdiction = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
