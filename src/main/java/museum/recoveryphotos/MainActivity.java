/*
 * Is the home screen. At creation it starts a background download of the app list that the exit
 * screen shows. Its two buttons open the image or video recovery screens. Back opens the exit
 * screen instead of leaving. The download's only output is the shared Apis.apps_list, which is
 * replaced on the main thread once the task ends.
 */
package museum.recoveryphotos;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;

import museum.recoveryphotos.Extra.CloseActivity;
import museum.recoveryphotos.moreapps.Apis;
import museum.recoveryphotos.moreapps.MoreHolder;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills the exit screen's list from the apps service.
        new AsyncTask<Void, Void, ArrayList<MoreHolder>>() {
            @Override
            protected ArrayList<MoreHolder> doInBackground(Void... params) {
                ArrayList<MoreHolder> apps = new ArrayList<MoreHolder>();
                // The URL is Apis.Host followed by Apis.GLOB_ID. The "\A" delimiter makes next()
                // return the whole stream as one token, which is parsed as a JSON array.
                try (java.util.Scanner in = new java.util.Scanner(new URL(Apis.Host + Apis.GLOB_ID).openStream(), "UTF-8")) {
                    JSONArray array = new JSONArray(in.useDelimiter("\\A").next());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject app = array.getJSONObject(i);
                        apps.add(new MoreHolder(app.getString("title"), app.getString("logo_img"), app.getString("url")));
                    }
                } catch (Exception e) {
                    // Any failure gives an empty list rather than a partial one, so the exit
                    // screen shows no apps. This covers an unreachable host, an empty body (next()
                    // throws), bad JSON or an object missing title, logo_img or url.
                    apps.clear();
                }
                return apps;
            }

            @Override
            protected void onPostExecute(ArrayList<MoreHolder> apps) {
                // The list is cleared and refilled in place rather than reassigned, so every
                // holder of the Apis.apps_list reference sees the new contents, and a failed fetch
                // clears older entries.
                Apis.apps_list.clear();
                Apis.apps_list.addAll(apps);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void open(View v) {
        // Only image_button opens ImageActivity; any other view that calls this, video_button
        // included, opens VideoActivity.
        startActivity(new Intent(this, v.getId() == R.id.image_button ? ImageActivity.class : VideoActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Home is not finished here, so leaving the app goes through the exit screen's exit
        // button.
        startActivity(new Intent(this, CloseActivity.class));
    }
}
