// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.mdjsb;

import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindString;
import butterknife.BindView;

import com.obsanix.phone.tools.R;

/**
 * Edit page of the notebook: the text and its Markdown toolbar.
 */
public class EditFragment extends BaseFragment1 {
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
}
