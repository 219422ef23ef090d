/*
 * Runs the app under Robolectric with background tasks made synchronous. It checks the home
 * screen's navigation, the photo and video scans over a small fake storage tree, and the exit
 * screen filled from a local stub service or left empty when the host cannot be reached.
 */
package museum.recoveryphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import museum.recoveryphotos.Extra.CloseActivity;
import museum.recoveryphotos.moreapps.Apis;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A file URI for a local directory is used as Apis.Host, so the app list is read from disk
     * with Apis.GLOB_ID appended.
     */
    static final String STUB = new File("stubs/diversity/service/app_link").toURI().toString();

    /** Files as long as their names. */
    @Before
    public void makeTree() throws Exception {
        // The tree holds two images (one under a hidden folder with an uppercase extension), a
        // text file and a video. Byte sizes equal name lengths: 10 + 13 = 23 B of images, 12 B of
        // video.
        for (String name : new String[]{"DCIM/a.jpg", ".hidden/b.PNG", "notes.txt", "Movies/c.mp4"}) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
        }
    }

    static MainActivity start(String host) {
        // Runs AsyncTask background work on the calling thread, so the download and scans finish
        // inside the call that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Apis.Host = host;
        MainActivity home = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("museum.recoveryphotos")).setup().get();
        // Idling delivers the queued onPostExecute, so Apis.apps_list is filled before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void launcherOpensHomeWhoseButtonsAndBackLeadToTheScreens() {
        MainActivity home = start(STUB);
        assertEquals(MainActivity.class.getName(), home.getIntent().getComponent().getClassName());
        home.findViewById(R.id.image_button).performClick();
        home.findViewById(R.id.video_button).performClick();
        home.onBackPressed();
        // Started activities come back most recent first, so the order is the reverse of the
        // clicks and back press.
        for (Class<?> screen : new Class<?>[]{CloseActivity.class, VideoActivity.class, ImageActivity.class}) {
            assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static String scan(int button, Class<? extends Activity> screen) {
        MainActivity home = start(STUB);
        home.findViewById(button).performClick();
        Activity activity = next(home, screen);
        View show_button = activity.findViewById(R.id.show_button);
        show_button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The show button being enabled and visible is the state onPostExecute leaves, so the scan
        // has finished.
        assertTrue(show_button.isEnabled() && show_button.getVisibility() == View.VISIBLE);
        return ((TextView) activity.findViewById(R.id.number_text)).getText().toString();
    }

    @Test
    public void photoScanCopiesEveryImageButNotItsOwnCopies() {
        assertEquals("Recovered 2 files (23 B)", scan(R.id.image_button, ImageActivity.class));
        assertTrue(new File(ImageActivity.RESTORE_DIR, "b.PNG").exists());
        // A second scan still finds exactly 2, because the restore directory is skipped and
        // earlier copies are not counted again.
        assertEquals("Recovered 2 files (23 B)", scan(R.id.image_button, ImageActivity.class));
    }

    @Test
    public void videoScanFindsOnlyTheVideoAndCopiesToTheRestorePath() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Restored");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("restore_path", folder.getPath()).commit();
        // 12 B is the length of "Movies/c.mp4", the only video in the tree.
        assertEquals("Recovered 1 files (12 B)", scan(R.id.video_button, VideoActivity.class));
        assertTrue(new File(folder, "c.mp4").exists());
    }

    static RecyclerView exitScreen(String host) {
        MainActivity home = start(host);
        home.onBackPressed();
        RecyclerView list = next(home, CloseActivity.class).findViewById(R.id.app_list);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void exitScreenListsTheServiceAppsOpensTheirUrlAndExits() {
        RecyclerView list = exitScreen(STUB);
        // Child 1 is the second row, chosen to check that rows follow the service's order.
        View row = list.getChildAt(1);
        assertEquals("Music Player", ((TextView) row.findViewById(R.id.tvname)).getText().toString());
        row.findViewById(R.id.ivimg).performClick();
        CloseActivity exit = (CloseActivity) list.getContext();
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=player", view.getAction() + " " + view.getDataString());
        exit.findViewById(R.id.exit).performClick();
        // The exit button goes through finishAffinity, which marks this screen as finishing.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenOpensEmptyWhenTheServiceIsUnreachable() {
        // The first call fills the shared list from the stub. The second call, against a missing
        // host, must then clear it, proving a failed fetch replaces old entries instead of keeping
        // them.
        exitScreen(STUB);
        assertEquals(0, exitScreen("file:/nowhere/").getChildCount());
    }
}
