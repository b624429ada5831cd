/*
 * Carries the settings for one pack export. The constructor defaults to a new Gson, pack id -1,
 * folder "animatext" and external storage.
 */
package app.export;

import android.app.Activity;

import com.google.gson.Gson;

public final class ExportRequest {

    /**
     * Must be set before ExportTask runs, because both outcomes are posted through this activity's
     * UI thread.
     */
    public Activity activity;
    public Gson gson;
    public int packId;
    public String folderName;
    public boolean useInternalStorage;

    public ExportRequest() {
        gson = new Gson();
        packId = -1;
        folderName = "animatext";
        useInternalStorage = false;
    }
}
