/*
 * Hosts the note being edited: a two-page pager (edit, preview) switched from the menu, with
 * swiping turned off by CustomViewPager. It tracks two strings. content is updated from
 * ContentChangedEvent while the fragment is started, and savedContent is the text last read or
 * saved; onBackPressed compares them before an unsaved exit. The file name and path come from the
 * arguments or the saved state and change after each successful save.
 */
package com.obsanix.phone.tools.mdjsb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obsanix.phone.tools.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;

/**
 * The editor (fragment_editor): a pager holding the edit page and the preview page, which the
 * menu switches; the menu also saves the note through dialog_save_file (name + ".md").
 */
public class EditorFragment extends BaseFragment1 {

    private CustomViewPager pager;
    /**
     * fileName carries the Markdown extension, which showSaveDialog strips for editing and adds
     * back on save.
     */
    private String fileName;
    private String filePath;
    /** The text in the editor, and the text last read from or written to the file. */
    String content = "";
    private String savedContent = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state is preferred over the arguments, so after recreation the name and path of
        // the last save are used.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        fileName = args.getString(Constants.BUNDLE_KEY_FILE_NAME);
        filePath = args.getString(Constants.BUNDLE_KEY_FILE_PATH);
        // On a read failure a toast is shown and both strings stay empty, so the note opens blank
        // and counts as unchanged.
        if (args.getBoolean(Constants.BUNDLE_KEY_FROM_FILE)) {
            try {
                savedContent = FileUtils.readFile(filePath);
            } catch (IOException e) {
                Toast.makeText(getActivity(), R.string.md_read_failed, Toast.LENGTH_SHORT).show();
            }
            content = savedContent;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editor;
    }

    @Override
    public void initView() {
        super.initView();
        pager = view.findViewById(R.id.editor_viewpager);
        // Position 0 is the edit page, built with this fragment's arguments, and position 1 is the
        // preview. getItem runs only when the child fragment manager has no page for a position
        // yet.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 1) {
                    return new PreviewFragment();
                }
                EditFragment edit = new EditFragment();
                edit.setArguments(getArguments());
                return edit;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so content follows the edits posted by
        // EditFragment while the editor is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(Constants.BUNDLE_KEY_FILE_NAME, fileName);
        outState.putString(Constants.BUNDLE_KEY_FILE_PATH, filePath);
        // A path exists once the note has been read or saved, so on recreation the text is read
        // back from that file.
        outState.putBoolean(Constants.BUNDLE_KEY_FROM_FILE, filePath != null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentChanged(ContentChangedEvent event) {
        content = event.content;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.editor_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // pager is null before initView, and then the edit page is assumed. The item's title names
        // the page it would switch to.
        boolean previewing = pager != null && pager.getCurrentItem() == 1;
        menu.findItem(R.id.action_preview).setTitle(previewing ? R.string.menu_edit_text : R.string.menu_preview);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_preview) {
            // Switches without animation. invalidateOptionsMenu then makes onPrepareOptionsMenu
            // run again, so the title flips.
            pager.setCurrentItem(pager.getCurrentItem() == 1 ? 0 : 1, false);
            context.invalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.action_save) {
            showSaveDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSaveDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_save_file, null);
        EditText name = dialogView.findViewById(R.id.file_name);
        if (fileName != null) {
            // Drops the last MARKDOWN_EXTENSION.length() characters so only the bare name is
            // edited; the extension is added back on save.
            name.setText(fileName.substring(0, fileName.length() - FileUtils.MARKDOWN_EXTENSION.length()));
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.menu_save_text)
                .setView(dialogView)
                .setPositiveButton(R.string.menu_save_text, null)
                .setNegativeButton(R.string.cancel, null).create();
        dialog.show();
        // The listener is set after show, since the button exists only then, and it replaces the
        // default listener that would close the dialog. An empty name or a failed write therefore
        // keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(context, R.string.md_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            String newName = text + FileUtils.MARKDOWN_EXTENSION;
            String newPath = new File(JsbActivity.getNotebookDir(), newName).getAbsolutePath();
            try {
                // Writes into the notebook directory under the typed name plus the extension.
                FileUtils.saveFile(newPath, content);
            } catch (IOException e) {
                Toast.makeText(context, R.string.md_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            fileName = newName;
            filePath = newPath;
            // Name, path and savedContent change only after a successful write, so onBackPressed
            // then lets the note go without asking.
            savedContent = content;
            Toast.makeText(context, R.string.md_saved, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
    }

    /** Asks before leaving a changed, unsaved note; true when the back press is taken here. */
    boolean onBackPressed() {
        if (content.equals(savedContent)) {
            return false;
        }
        // Discard pops the back stack and Cancel keeps the editor. Either way true is returned, so
        // the caller does not leave at once.
        new AlertDialog.Builder(context).setMessage(R.string.md_not_saved)
                .setPositiveButton(R.string.md_discard, (d, w) -> context.getSupportFragmentManager().popBackStack())
                .setNegativeButton(R.string.cancel, null).show();
        return true;
    }
}
