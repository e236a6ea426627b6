/*
 * Binds the four views OcrActivity marks with @BindView. The two-argument constructor looks up
 * tabs, pager, toolbar and the add button in the source view and assigns them, failing if any id
 * is missing or has the wrong type; the one-argument form uses the window's decor view. No click
 * listeners are installed, so unbind only nulls the fields, and a second call throws.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obsanix.phone.tools.R;

public class OcrActivity_ViewBinding implements Unbinder {
  private OcrActivity target;

  @UiThread
  public OcrActivity_ViewBinding(OcrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcrActivity_ViewBinding(OcrActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OcrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.toolbar = null;
    target.add = null;
  }
}
