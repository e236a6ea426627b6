/*
 * Lists the notebook's Markdown files in a RecyclerView whose adapter reads the shared files list.
 * refresh refills that list from the notebook directory; it runs once when the view is built and
 * again on each pull. Each bound row reads its file to show the first lines. A tap on a row hands
 * its name and path to JsbActivity.openEditor, and the create button hands it nulls for a new
 * note.
 */
package com.obsanix.phone.tools.mdjsb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obsanix.phone.tools.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The notes of the notebook (fragment_filelist): name, first lines and date of each .md file;
 * pull to refresh, the button starts a new note and a tap opens one.
 */
public class FileListFragment extends BaseFragment1 {

    private final List<File> files = new ArrayList<>();
    /**
     * Formats each file's last-modified time in the device's default time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter<Holder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filelist;
    }

    @Override
    public void initView() {
        super.initView();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        RecyclerView list = view.findViewById(R.id.file_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                File file = files.get(position);
                holder.name.setText(file.getName());
                holder.content.setText(firstLines(file));
                holder.date.setText(dateFormat.format(new Date(file.lastModified())));
                // The listener is set on every bind, so a recycled row opens the file it shows
                // now.
                holder.itemView.setOnClickListener(v ->
                        ((JsbActivity) context).openEditor(file.getName(), file.getAbsolutePath()));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        };
        list.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        view.findViewById(R.id.create_markdown_btn).setOnClickListener(v -> ((JsbActivity) context).openEditor(null, null));
        // Needs the adapter and swipeRefreshLayout assigned above.
        refresh();
    }

    void refresh() {
        // Clearing and refilling the same list keeps the adapter reading the current files.
        // notifyDataSetChanged redraws every row, and setRefreshing(false) stops the pull spinner.
        files.clear();
        files.addAll(FileUtils.listMarkdownFiles(JsbActivity.getNotebookDir()));
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The first two non-blank lines of a note. */
    private static String firstLines(File file) {
        try {
            StringBuilder lines = new StringBuilder();
            int count = 0;
            for (String line : FileUtils.readFile(file.getPath()).split("\n")) {
                // count grows for every non-blank line, but only the first two are added. For
                // example, the lines (blank, "# Title", blank, "text", "more") give "# Title" and
                // "text" on two lines.
                if (!line.trim().isEmpty() && count++ < 2) {
                    lines.append(lines.length() > 0 ? "\n" : "").append(line.trim());
                }
            }
            return lines.toString();
        } catch (IOException e) {
            // An unreadable file shows an empty preview instead of failing the whole list.
            return "";
        }
    }

    /**
     * Holds the three row views found once, so binding does not search the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;
        final TextView date;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
            content = itemView.findViewById(R.id.file_content);
            date = itemView.findViewById(R.id.file_date);
        }
    }
}
