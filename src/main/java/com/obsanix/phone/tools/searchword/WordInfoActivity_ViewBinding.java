/*
 * Connects WordInfoActivity to its layout. The constructor finds tv_title and the three clickable
 * views inside the source view, stores tv_title on the activity and sends each view's clicks to
 * target.onClick. unbind undoes this by clearing the title field, the listeners and its own
 * references, and it may be called only once.
 */
package com.obsanix.phone.tools.searchword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class WordInfoActivity_ViewBinding implements Unbinder {
  private WordInfoActivity target;

  private View viewIvReturn;

  private View viewWordTvJs;

  private View viewWordTvXxjs;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * first.
   */
  public WordInfoActivity_ViewBinding(WordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordInfoActivity_ViewBinding(final WordInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and checks it against TextView; the description string names the
    // field in the error for a missing or mistyped view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    viewIvReturn = view;
    // The debouncing listener ignores a click that follows too closely on another, so rapid taps
    // cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_tv_js, "method 'onClick'");
    viewWordTvJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_tv_xxjs, "method 'onClick'");
    viewWordTvXxjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordInfoActivity target = this.target;
    // A null target marks bindings that were already released, so a second unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewWordTvJs.setOnClickListener(null);
    viewWordTvJs = null;
    viewWordTvXxjs.setOnClickListener(null);
    viewWordTvXxjs = null;
  }
}
