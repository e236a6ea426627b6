/*
 * Keeps the note's text in an EditText and turns each toolbar action into a text edit through
 * insert, which replaces the current selection and places the cursor. Line marks and the code
 * block check the character before the cursor to decide on a leading newline. Every change, and
 * the starting text, is posted as a sticky ContentChangedEvent. EditorFragment receives it while
 * started, and because it is sticky, the last one is also kept for subscribers that register
 * later. The starting text comes from the parent EditorFragment's content field.
 */
package com.obsanix.phone.tools.mdjsb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindString;
import butterknife.BindView;

import com.obsanix.phone.tools.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit page of the notebook: the text and its Markdown toolbar. Each button inserts its Markdown
 * at the cursor (around the selection for bold and italic); each change goes to the preview as a
 * ContentChangedEvent.
 */
public class EditFragment extends BaseFragment1 {
    /**
     * Request code for the picker started from the image dialog, checked again in
     * onActivityResult.
     */
    private static final int REQUEST_LOCAL_IMAGE = 1;

    /**
     * Filled by ButterKnife from fragment_edit's ids: the text field and one button per Markdown
     * action.
     */
    @BindView(R.id.content_input)
    EditText contentInput;
    @BindView(R.id.heading)
    ImageButton headingBtn;
    @BindView(R.id.bold)
    ImageButton boldBtn;
    @BindView(R.id.italic)
    ImageButton italicBtn;
    @BindView(R.id.code)
    ImageButton blockCodeBtn;
    @BindView(R.id.quote)
    ImageButton quoteBtn;
    @BindView(R.id.list_number)
    ImageButton listNumberBtn;
    @BindView(R.id.list_bullet)
    ImageButton listBulletBtn;
    @BindView(R.id.link)
    ImageButton linkBtn;
    @BindView(R.id.image)
    ImageButton imageBtn;
    /**
     * Strings for the image dialog's title and its two items; the item order fixes which index
     * means local.
     */
    @BindString(R.string.app_jsb)
    String appName;
    @BindString(R.string.dialog_item_text_local_image)
    String localImage;
    @BindString(R.string.dialog_item_text_internet_image)
    String internetImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initView() {
        super.initView();
        // The parent's content holds the latest text, so a page rebuilt by the pager starts from
        // it instead of blank. setText runs before the watcher is added, so it posts nothing by
        // itself.
        if (getParentFragment() instanceof EditorFragment) {
            contentInput.setText(((EditorFragment) getParentFragment()).content);
        }
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().postSticky(new ContentChangedEvent(s.toString()));
            }
        });
        // Posted once by hand because the setText above ran before the watcher existed. Without
        // it, a subscriber would see no text until the first edit.
        EventBus.getDefault().postSticky(new ContentChangedEvent(contentInput.getText().toString()));
        headingBtn.setOnClickListener(v -> insertLine("# "));
        boldBtn.setOnClickListener(v -> wrap("**"));
        italicBtn.setOnClickListener(v -> wrap("*"));
        blockCodeBtn.setOnClickListener(v -> askCode());
        quoteBtn.setOnClickListener(v -> insertLine("> "));
        listNumberBtn.setOnClickListener(v -> insertLine("1. "));
        listBulletBtn.setOnClickListener(v -> insertLine("- "));
        linkBtn.setOnClickListener(v -> askLink());
        imageBtn.setOnClickListener(v -> new AlertDialog.Builder(context).setTitle(appName)
                .setItems(new String[]{localImage, internetImage}, (d, which) -> {
                    // Index 0 is the local item and opens the system picker, whose result arrives
                    // in onActivityResult. Any other index asks for an address.
                    if (which == 0) {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_LOCAL_IMAGE);
                    } else {
                        askImage();
                    }
                }).show());
    }

    /** Replaces the selection with text and puts the cursor caret characters into it. */
    void insert(String text, int caret) {
        // The selection ends may come in either order and can be -1, hence the min/max and the
        // clamp at 0.
        int start = Math.max(0, Math.min(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
        int end = Math.max(0, Math.max(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
        contentInput.getText().replace(start, end, text);
        // caret is counted from the start of the replaced range. For example, inserting **ab** at
        // 4 with caret 4 puts the cursor at 8, before the closing marks.
        contentInput.setSelection(start + caret);
    }

    /** A line mark (heading, quote, list): on a new line unless the cursor starts one. */
    void insertLine(String mark) {
        int start = Math.max(0, Math.min(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
        // Example: after "hello", at position 5, the inserted text is a newline followed by "# ",
        // and the cursor lands at 8. At position 0, or right after a newline, only "# " goes in.
        // Any selection is replaced.
        String prefix = start == 0 || contentInput.getText().charAt(start - 1) == '\n' ? mark : "\n" + mark;
        insert(prefix, prefix.length());
    }

    /** Bold and italic: around the selection, or an empty pair with the cursor inside. */
    void wrap(String mark) {
        int start = Math.max(0, Math.min(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
        int end = Math.max(0, Math.max(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
        // With no selection this is empty, giving an empty pair with the cursor between the marks.
        // With abc selected it gives **abc** with the cursor before the closing marks.
        String selected = contentInput.getText().subSequence(start, end).toString();
        insert(mark + selected + mark, mark.length() + selected.length());
    }

    private void askCode() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_insert_code, null);
        EditText lang = dialogView.findViewById(R.id.lang_name);
        new AlertDialog.Builder(context).setTitle(R.string.md_insert_code).setView(dialogView)
                .setPositiveButton(R.string.ok, (d, w) -> {
                    // The language name may be empty. For java the block is three backticks and
                    // java, a newline, an empty line and the closing fence. The cursor lands on
                    // that empty line, after the leading newline when one is added.
                    String open = "```" + lang.getText().toString().trim() + "\n";
                    String block = open + "\n```\n";
                    int start = Math.max(0, Math.min(contentInput.getSelectionStart(), contentInput.getSelectionEnd()));
                    String prefix = start == 0 || contentInput.getText().charAt(start - 1) == '\n' ? "" : "\n";
                    insert(prefix + block, prefix.length() + open.length());
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void askLink() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_insert_link, null);
        EditText text = dialogView.findViewById(R.id.link_display_text);
        EditText url = dialogView.findViewById(R.id.link_content);
        new AlertDialog.Builder(context).setTitle(R.string.md_insert_link).setView(dialogView)
                .setPositiveButton(R.string.ok, (d, w) -> insertTarget("", text, url))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void askImage() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_insert_image, null);
        EditText text = dialogView.findViewById(R.id.image_display_text);
        EditText url = dialogView.findViewById(R.id.image_uri);
        new AlertDialog.Builder(context).setTitle(internetImage).setView(dialogView)
                .setPositiveButton(R.string.ok, (d, w) -> insertTarget("!", text, url))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** [text](url), or ![text](url) for an image; an empty address inserts nothing. */
    private void insertTarget(String bang, EditText text, EditText url) {
        // Only the address is required; an empty display text gives [](url).
        String address = url.getText().toString().trim();
        if (address.isEmpty()) {
            Toast.makeText(context, R.string.md_url_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String markdown = bang + "[" + text.getText().toString().trim() + "](" + address + ")";
        insert(markdown, markdown.length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Uri leaves the text unchanged. Otherwise the Uri string
        // goes in as the image address with empty alt text.
        if (requestCode == REQUEST_LOCAL_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String markdown = "![](" + data.getData() + ")";
            insert(markdown, markdown.length());
        }
    }
}
