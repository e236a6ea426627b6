package com.obsanix.phone.tools.mdjsb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;

/**
 * MarkDown 记事本. An AppCompatActivity, because BaseFragment1 casts its host to one. It shows the
 * list of notes first and swaps in the editor for a new or an opened note.
 */
public class JsbActivity extends AppCompatActivity {

    /** The notebook's folder, where the .md notes are kept. */
    public static String getNotebookDir() {
        return App.getDownloadDir("Markdown");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jsb);
        setTitle(R.string.app_jsb);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_jsb_container, new FileListFragment()).commit();
        }
    }

    /** Opens the editor: a new note when path is null, else the note in that file. */
    public void openEditor(String name, String path) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.BUNDLE_KEY_FROM_FILE, path != null);
        args.putString(Constants.BUNDLE_KEY_FILE_NAME, name);
        args.putString(Constants.BUNDLE_KEY_FILE_PATH, path);
        args.putBoolean(Constants.BUNDLE_KEY_SAVED, path != null);
        EditorFragment editor = new EditorFragment();
        editor.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_jsb_container, editor).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_jsb_container);
        if (shown instanceof EditorFragment && ((EditorFragment) shown).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
