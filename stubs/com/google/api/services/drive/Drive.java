/*
 * Stand-in for the Google Drive API client: Drive is not reached here. The signed-in account's
 * files are kept in a folder on this machine (drive/<account> in the app's files), where they are
 * listed, uploaded, downloaded and deleted.
 */
package com.google.api.services.drive;

import android.content.Context;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public final class Drive {
    private final java.io.File folder;

    public Drive(Context context, String account) {
        folder = new java.io.File(context.getFilesDir(), "drive/" + account);
        folder.mkdirs();
    }

    public Files files() {
        return new Files();
    }

    public final class Files {
        public List<File> list() {
            return File.in(folder);
        }

        /** Uploads the content under the name; the id is its creation time and name. */
        public File create(String name, java.io.File content) throws IOException {
            java.io.File stored = new java.io.File(folder, System.currentTimeMillis() + "_" + name);
            java.nio.file.Files.copy(content.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return File.in(folder).stream().filter(f -> f.getId().equals(stored.getName())).findFirst().get();
        }

        public void download(String id, java.io.File to) throws IOException {
            java.nio.file.Files.copy(new java.io.File(folder, id).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        public void delete(String id) {
            new java.io.File(folder, id).delete();
        }
    }
}
