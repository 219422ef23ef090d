/*
 * Screen that starts an image scan. onCreate binds the views and stores the package name and
 * restore folder in static fields, and onResume arms the show button. A tap hides the button and
 * main image, shows a zero count, starts the loading animation and executes a Scanner given the
 * count text, button, animation and icon.
 */
package museum.recoveryphotos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cleveroad.androidmanimation.LoadingAnimationView;

public class ImageActivity extends AppCompatActivity {
    /**
     * Static so other classes can read the restore folder without an ImageActivity instance; it is
     * overwritten each time onCreate runs, and VideoActivity keeps its own copy.
     */
    public static String RESTORE_DIR;
    public static String PKG;
    private TextView number_text, show_text;
    private LoadingAnimationView progressBar;
    private LinearLayout loadingPanel, show_button;
    private ImageView image_main, scan_icon;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        PKG = getPackageName();
        back = findViewById(R.id.back2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadingPanel = findViewById(R.id.loadingPanel);
        number_text = findViewById(R.id.number_text);
        scan_icon = findViewById(R.id.scan_icon);
        show_button = findViewById(R.id.show_button);
        image_main = findViewById(R.id.image_main);
        progressBar = findViewById(R.id.progress_bar);

        // Uses the saved restore_path preference, or a Delete Photo Recovery folder under external
        // storage when no path is saved.
        RESTORE_DIR = PreferenceManager.getDefaultSharedPreferences(ImageActivity.this).getString("restore_path", Environment.getExternalStorageDirectory().toString() + "/Delete Photo Recovery/");

    }

    /**
     * The click listener is set again on every resume, and setOnClickListener replaces the earlier
     * one rather than adding a second.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        image_main.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        show_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant", "SetTextI18n"})
            @Override
            public void onClick(View v) {
                // Disabling and hiding the button first keeps a second tap from starting another
                // Scanner while one is running.
                show_button.setEnabled(false);
                show_button.setVisibility(View.INVISIBLE);
                image_main.setVisibility(View.GONE);
                number_text.setVisibility(View.VISIBLE);
                number_text.setText(getResources().getString(R.string.number_text) + " 0 " + getResources().getString(R.string.image) + " (0 B)");

                progressBar.setVisibility(View.VISIBLE);
                progressBar.startAnimation();
                new Scanner(ImageActivity.this, number_text, show_button, progressBar, scan_icon).execute();
            }
        });
        super.onResume();

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
