/*
 * Shows an exit screen that lists the apps in Apis.apps_list in a vertical RecyclerView through
 * CloseLastDialogue. That adapter reports row clicks back here as SCItemClickListener, and the
 * row's URL is opened with a view intent. The exit button closes the whole task.
 */
package museum.recoveryphotos.Extra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import museum.recoveryphotos.R;
import museum.recoveryphotos.moreapps.Apis;
import museum.recoveryphotos.moreapps.CloseLastDialogue;
import museum.recoveryphotos.moreapps.SCItemClickListener;

public class CloseActivity extends AppCompatActivity implements SCItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        RecyclerView app_list = findViewById(R.id.app_list);
        app_list.setLayoutManager(new LinearLayoutManager(this));
        app_list.setAdapter(new CloseLastDialogue(this, Apis.apps_list));
    }

    public void exit(View v) {
        // finishAffinity ends every activity in this task, MainActivity included. Finishing only
        // this screen would return to home, where back opens this screen again.
        finishAffinity();
    }

    @Override
    public void onSCItemClick(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
