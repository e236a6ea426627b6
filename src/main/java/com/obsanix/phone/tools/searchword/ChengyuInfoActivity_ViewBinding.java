/*
 * Connects a ChengyuInfoActivity to its layout. The constructor finds the required title TextView
 * and return button under the source view. It stores the title in the activity and sends the
 * button's clicks through a debouncing listener to the activity's onClick. unbind undoes both, and
 * may run only once per binding.
 */
package com.obsanix.phone.tools.searchword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class ChengyuInfoActivity_ViewBinding implements Unbinder {
  private ChengyuInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f0901d3;

  public ChengyuInfoActivity_ViewBinding(ChengyuInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengyuInfoActivity_ViewBinding(final ChengyuInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChengyuInfoActivity target = this.target;
    // target is nulled right after, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
