/*
 * Binds an EditFragment's text input and nine formatting buttons from its root view, and loads
 * three strings from resources into the fragment. The constructor does every lookup at once, each
 * by id and checked against its expected type, so a missing or mismatched view fails as soon as
 * binding starts. unbind clears only the view fields and can run once per binding; a second call
 * throws.
 */
package com.obsanix.phone.tools.mdjsb;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", EditText.class);
    target.headingBtn = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingBtn'", ImageButton.class);
    target.boldBtn = Utils.findRequiredViewAsType(source, R.id.bold, "field 'boldBtn'", ImageButton.class);
    target.italicBtn = Utils.findRequiredViewAsType(source, R.id.italic, "field 'italicBtn'", ImageButton.class);
    // The block-code button is looked up under the id code.
    target.blockCodeBtn = Utils.findRequiredViewAsType(source, R.id.code, "field 'blockCodeBtn'", ImageButton.class);
    target.quoteBtn = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quoteBtn'", ImageButton.class);
    target.listNumberBtn = Utils.findRequiredViewAsType(source, R.id.list_number, "field 'listNumberBtn'", ImageButton.class);
    target.listBulletBtn = Utils.findRequiredViewAsType(source, R.id.list_bullet, "field 'listBulletBtn'", ImageButton.class);
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkBtn'", ImageButton.class);
    target.imageBtn = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageBtn'", ImageButton.class);
    // The strings are read through the source view's context, so they follow that context's
    // resource configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_jsb);
    target.localImage = res.getString(R.string.dialog_item_text_local_image);
    target.internetImage = res.getString(R.string.dialog_item_text_internet_image);
  }

  @Override
  public void unbind() {
    EditFragment target = this.target;
    // target is null only after an earlier unbind, so clearing twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // appName, localImage and internetImage are left set, since they are plain strings rather than
    // views.
    target.contentInput = null;
    target.headingBtn = null;
    target.boldBtn = null;
    target.italicBtn = null;
    target.blockCodeBtn = null;
    target.quoteBtn = null;
    target.listNumberBtn = null;
    target.listBulletBtn = null;
    target.linkBtn = null;
    target.imageBtn = null;
  }
}
