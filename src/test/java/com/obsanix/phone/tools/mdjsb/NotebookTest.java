/*
 * Drives the Markdown notebook activity end to end under Robolectric. One test builds a note with
 * the toolbar buttons, previews it in a WebView, saves it through a name dialog, finds it in the
 * file list and reopens it. Another checks that leaving an unsaved note asks first and writes no
 * file, and a third checks each toolbar insert against the text and cursor. Each step clicks, then
 * drains the main looper with idle() so that posted fragment commits, dialogs and toasts have
 * happened before asserting. layout() follows every screen change because the pager and list only
 * create pages and rows once measured and laid out.
 */
package com.obsanix.phone.tools.mdjsb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notebook through its own screens: a new note typed with the toolbar, its preview, saving it,
 * the list showing it and reopening it; then the insert rules at the cursor.
 */
@RunWith(RobolectricTestRunner.class)
public class NotebookTest {

    /**
     * Runs every task queued on the paused main looper, so work posted by a click (fragment
     * transactions, dialog callbacks, toasts) is finished before the next assertion.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Tests compare this fragment's class to tell the list screen from the editor screen.
     */
    private static Fragment shown(JsbActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_jsb_container);
    }

    /** Lays the screen out so the pager and the list make their pages and rows. */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Fixed 480 by 800 pixel EXACTLY specs; without a measure and layout pass the RecyclerView
        // binds no rows and getChildAt(0) would give null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        idle();
    }

    /**
     * Relies on the editor screen hosting its edit page as the first child fragment, which is only
     * created after the layout pass.
     */
    private static EditFragment newNote(JsbActivity a) {
        a.findViewById(R.id.create_markdown_btn).performClick();
        idle();
        layout(a);
        return (EditFragment) shown(a).getChildFragmentManager().getFragments().get(0);
    }

    private static AlertDialog dialog() {
        // Always the most recently shown dialog, so after a second dialog opens, ok() and
        // findViewById act on that one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's positive button; its answer reaches the listener through the looper. */
    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void type(EditText e, String text) {
        // Inserts at the selection end instead of appending, so text lands wherever a toolbar
        // button left the cursor.
        e.getText().insert(e.getSelectionEnd(), text);
    }

    @Test
    public void newNoteIsPreviewedSavedListedAndReopened() throws Exception {
        JsbActivity a = Robolectric.buildActivity(JsbActivity.class).setup().get();
        layout(a);
        RecyclerView list = a.findViewById(R.id.file_list);
        // A fresh activity has no notebook files yet, so the list starts with zero rows.
        assertEquals(0, list.getAdapter().getItemCount());

        EditFragment edit = newNote(a);
        EditText input = edit.contentInput;
        edit.headingBtn.performClick();
        type(input, "Plan");
        // The cursor sits after "Plan", so the bullet mark starts a new line, which is where the
        // "\n" in the expected text comes from.
        edit.listBulletBtn.performClick();
        type(input, "milk");
        assertEquals("# Plan\n- milk", input.getText().toString());

        // Preview renders the text to HTML, loads it with a base URL and moves the pager to page
        // 1.
        shadowOf(a).clickMenuItem(R.id.action_preview);
        idle();
        WebView web = a.findViewById(R.id.markdown_content);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Plan</h1>") && html.contains("<li>milk</li>"));
        assertEquals(1, ((CustomViewPager) a.findViewById(R.id.editor_viewpager)).getCurrentItem());

        shadowOf(a).clickMenuItem(R.id.action_save);
        idle();
        // The first tap comes with the name field still empty, which only raises a toast; the name
        // is then typed into the latest dialog and confirmed again.
        ok();
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.file_name)).setText("shopping");
        ok();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The typed name gets ".md" appended inside the notebook directory.
        File saved = new File(JsbActivity.getNotebookDir(), "shopping.md");
        assertEquals("# Plan\n- milk", FileUtils.readFile(saved.getPath()));

        // Once the note is saved, back returns straight to the list; the list is laid out again so
        // its new row is bound.
        a.onBackPressed();
        idle();
        layout(a);
        list = a.findViewById(R.id.file_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("shopping.md", ((TextView) row.findViewById(R.id.file_name)).getText().toString());
        assertEquals("# Plan\n- milk", ((TextView) row.findViewById(R.id.file_content)).getText().toString());

        // Tapping the row opens the editor again, loaded with the file's text.
        row.performClick();
        idle();
        layout(a);
        edit = (EditFragment) shown(a).getChildFragmentManager().getFragments().get(0);
        assertEquals("# Plan\n- milk", edit.contentInput.getText().toString());
    }

    @Test
    public void unsavedNoteAsksBeforeLeaving() {
        JsbActivity a = Robolectric.buildActivity(JsbActivity.class).setup().get();
        EditFragment edit = newNote(a);
        type(edit.contentInput, "draft");
        // With unsaved text, back leaves the editor in place and shows a confirmation dialog
        // first.
        a.onBackPressed();
        idle();
        assertTrue(shown(a) instanceof EditorFragment);
        // Confirming leaves for the list, and the draft is never written to disk.
        ok();
        idle();
        assertTrue(shown(a) instanceof FileListFragment);
        assertEquals(0, FileUtils.listMarkdownFiles(JsbActivity.getNotebookDir()).size());
    }

    @Test
    public void insertRulesAtTheCursor() {
        JsbActivity a = Robolectric.buildActivity(JsbActivity.class).setup().get();
        EditFragment edit = newNote(a);
        EditText input = edit.contentInput;
        input.setText("say hi now");
        // Around the selection for bold; an empty pair with the cursor inside for italic.
        input.setSelection(4, 6);
        // Characters 4 to 6 are "hi", so bold wraps exactly that span.
        edit.boldBtn.performClick();
        assertEquals("say **hi** now", input.getText().toString());
        input.setSelection(input.length());
        // With no selection, italic inserts an empty "*" pair and puts the cursor between them, so
        // the typed x ends up inside.
        edit.italicBtn.performClick();
        type(input, "x");
        assertEquals("say **hi** now*x*", input.getText().toString());
        // A line mark in mid-line starts a new line.
        input.setSelection(3);
        // The cursor at 3 is just after "say", so the quote mark starts a new line with "> ", and
        // the space that followed "say" stays behind it, giving two spaces.
        edit.quoteBtn.performClick();
        assertEquals("say\n>  **hi** now*x*", input.getText().toString());

        input.setText("");
        // On empty text, the numbered mark inserts "1. "; block code then asks for a language, and
        // confirming puts the fence around the cursor so typed code lands inside it.
        edit.listNumberBtn.performClick();
        edit.blockCodeBtn.performClick();
        idle();
        ((EditText) dialog().findViewById(R.id.lang_name)).setText("java");
        ok();
        type(input, "int i;");
        assertEquals("1. \n```java\nint i;\n```\n", input.getText().toString());

        input.setText("");
        edit.linkBtn.performClick();
        idle();
        // Confirming with an empty address shows a toast and inserts nothing.
        ok();
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        edit.linkBtn.performClick();
        idle();
        ((EditText) dialog().findViewById(R.id.link_display_text)).setText("site");
        ((EditText) dialog().findViewById(R.id.link_content)).setText("http://a.example");
        // The display text goes in brackets and the address in parentheses.
        ok();
        assertEquals("[site](http://a.example)", input.getText().toString());

        // Image: a local picture from the picker, then one by address.
        input.setText("");
        edit.imageBtn.performClick();
        idle();
        // Item 0 of the image choice list starts a content picker for a result, and the returned
        // URI is inserted with empty alt text.
        shadowOf(dialog().getListView()).performItemClick(0);
        idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        edit.imageBtn.performClick();
        idle();
        // Item 1 opens a dialog asking for alt text and an address instead.
        shadowOf(dialog().getListView()).performItemClick(1);
        idle();
        ((EditText) dialog().findViewById(R.id.image_display_text)).setText("cat");
        ((EditText) dialog().findViewById(R.id.image_uri)).setText("http://a.example/cat.png");
        ok();
        assertEquals("![](content://media/1)![cat](http://a.example/cat.png)", input.getText().toString());
        // toHtml is static, so the combined text is rendered without the preview screen.
        assertFalse(PreviewFragment.toHtml(input.getText().toString()).isEmpty());
    }
}
