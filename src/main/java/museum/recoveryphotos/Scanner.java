/*
 * Walks external storage recursively on a background thread and copies every file whose extension
 * is in a list into a restore directory. It reports a running count and byte total to a TextView
 * as each copy succeeds. The constructor fixes the extensions and restore directory; the public
 * one uses image types, and subclasses pass their own. The scan icon is hidden while the task
 * runs. When it ends, the progress animation is hidden and the show button and icon reappear.
 */
package museum.recoveryphotos;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cleveroad.androidmanimation.LoadingAnimationView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Scanner extends AsyncTask<Void, Long, Void> {
    private Context context;
    private TextView number_text;
    private LinearLayout show_button;
    private LoadingAnimationView progressBar;
    private ImageView scan_icon;
    private File restore;
    private List<String> extensions;
    /**
     * Running totals of files copied and bytes copied. They are kept only by the background thread
     * and sent as progress values.
     */
    private long count, size;

    public Scanner(Context context, TextView number_text, LinearLayout show_button, LoadingAnimationView progressBar, ImageView scan_icon) {
        // Extensions are listed in lowercase because scan lowercases each file's extension before
        // looking it up.
        this(context, number_text, show_button, progressBar, scan_icon, ImageActivity.RESTORE_DIR, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    protected Scanner(Context context, TextView number_text, LinearLayout show_button, LoadingAnimationView progressBar, ImageView scan_icon, String restoreDir, String... extensions) {
        this.context = context;
        this.number_text = number_text;
        this.show_button = show_button;
        this.progressBar = progressBar;
        this.scan_icon = scan_icon;
        this.restore = new File(restoreDir);
        this.extensions = Arrays.asList(extensions);
    }

    @Override
    protected void onPreExecute() {
        scan_icon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The directory is created before walking, so copies have a target even on the first run.
        restore.mkdirs();
        scan(Environment.getExternalStorageDirectory());
        return null;
    }

    private void scan(File dir) {
        // The restore directory is skipped so earlier copies are neither found nor copied onto
        // themselves. File.equals compares path strings, so this matches only when restoreDir is
        // written the same way as paths built from the storage root.
        if (dir.equals(restore)) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory or an I/O error; such a branch is
        // skipped silently.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scan(file);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                try {
                    // Files with the same name from different folders land on the same target,
                    // each replacing the last, yet every copy is counted.
                    Files.copy(file.toPath(), new File(restore, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    count++;
                    size += file.length();
                    publishProgress(count, size);
                } catch (IOException e) {
                    // Skipped and not counted.
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // values[0] is the file count and values[1] the byte total, shown in the platform's size
        // format.
        number_text.setText(context.getString(R.string.number_text) + " " + values[0] + " " + context.getString(R.string.image) + " (" + Formatter.formatFileSize(context, values[1]) + ")");
    }

    @Override
    protected void onPostExecute(Void result) {
        progressBar.stopAnimation();
        progressBar.setVisibility(View.INVISIBLE);
        show_button.setEnabled(true);
        show_button.setVisibility(View.VISIBLE);
        scan_icon.setVisibility(View.VISIBLE);
    }
}
