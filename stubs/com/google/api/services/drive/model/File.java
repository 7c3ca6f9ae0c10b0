/*
 * Stand-in for the Drive API's file metadata: id, name, times and size.
 */
package com.google.api.services.drive.model;

import com.google.api.client.util.DateTime;

public final class File {
    private final java.io.File file;

    File(java.io.File file) {
        this.file = file;
    }

    public String getId() {
        return file.getName();
    }

    public String getName() {
        return file.getName().substring(file.getName().indexOf('_') + 1);
    }

    /**
     * These getters always give a value here; the API's metadata leaves fields null unless the
     * request asked for them.
     */
    public DateTime getModifiedTime() {
        return new DateTime(file.lastModified());
    }

    public DateTime getCreatedTime() {
        return new DateTime(Long.parseLong(file.getName().substring(0, file.getName().indexOf('_'))));
    }

    public Long getSize() {
        return file.length();
    }

    /** The files of one Drive folder, newest first. */
    public static java.util.List<File> in(java.io.File folder) {
        java.util.List<File> files = new java.util.ArrayList<>();
        java.io.File[] found = folder.listFiles();
        if (found != null) {
            java.util.Arrays.sort(found, (a, b) -> b.getName().compareTo(a.getName()));
            for (java.io.File f : found) {
                files.add(new File(f));
            }
        }
        return files;
    }
}
