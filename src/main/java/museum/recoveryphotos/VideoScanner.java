/*
 * Runs the same storage scan as Scanner, but matches mp4, 3gp, mkv, avi, mov and webm files and
 * copies them into VideoActivity.RESTORE_DIR.
 */
package museum.recoveryphotos;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cleveroad.androidmanimation.LoadingAnimationView;

public class VideoScanner extends Scanner {

    public VideoScanner(Context context, TextView number_text, LinearLayout show_button, LoadingAnimationView progressBar, ImageView scan_icon) {
        super(context, number_text, show_button, progressBar, scan_icon, VideoActivity.RESTORE_DIR, "mp4", "3gp", "mkv", "avi", "mov", "webm");
    }
}
