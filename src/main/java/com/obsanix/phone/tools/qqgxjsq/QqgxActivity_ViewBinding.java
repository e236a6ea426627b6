/*
 * Binds views from the QqgxActivity layout to the activity's fields and routes clicks on the
 * return icon to the activity's onClick. The constructor looks up each view by resource id under a
 * root view, and unbind later releases them. The binding must be created after the activity's
 * layout is in place, and unbind may run only once.
 */
package com.obsanix.phone.tools.qqgxjsq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class QqgxActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private QqgxActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View ivReturnView;

  public QqgxActivity_ViewBinding(QqgxActivity target) {
    // Using the window's decor view as the root means the content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public QqgxActivity_ViewBinding(final QqgxActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the id is absent or the view
    // has another type, so a layout mismatch fails here rather than later as a null field.
    target.mInputTextView = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInputTextView'", TextView.class);
    target.mResultTextView = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResultTextView'", TextView.class);
    target.mACButton = Utils.findRequiredViewAsType(source, R.id.ac_button, "field 'mACButton'", Button.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackButton'", Button.class);
    target.mEqualButton = Utils.findRequiredViewAsType(source, R.id.equal, "field 'mEqualButton'", Button.class);
    target.mEachButton = Utils.findRequiredViewAsType(source, R.id.mutual_view, "field 'mEachButton'", Button.class);
    target.mHusbandButton = Utils.findRequiredViewAsType(source, R.id.husband, "field 'mHusbandButton'", Button.class);
    target.mWifeButton = Utils.findRequiredViewAsType(source, R.id.wife, "field 'mWifeButton'", Button.class);
    target.mFatherButton = Utils.findRequiredViewAsType(source, R.id.father, "field 'mFatherButton'", Button.class);
    target.mMotherButton = Utils.findRequiredViewAsType(source, R.id.mother, "field 'mMotherButton'", Button.class);
    target.mOldBrotherButton = Utils.findRequiredViewAsType(source, R.id.old_bother, "field 'mOldBrotherButton'", Button.class);
    target.mLittleBrotherButton = Utils.findRequiredViewAsType(source, R.id.little_bother, "field 'mLittleBrotherButton'", Button.class);
    target.mOldSisterButton = Utils.findRequiredViewAsType(source, R.id.old_sister, "field 'mOldSisterButton'", Button.class);
    target.mLittleSisterButton = Utils.findRequiredViewAsType(source, R.id.little_sister, "field 'mLittleSisterButton'", Button.class);
    target.mSonButton = Utils.findRequiredViewAsType(source, R.id.son, "field 'mSonButton'", Button.class);
    target.mDaughterButton = Utils.findRequiredViewAsType(source, R.id.daughter, "field 'mDaughterButton'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up as a plain View because it is bound only for its click, which the description
    // names.
    View view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click is
    // handled, so onClick does not fire twice from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QqgxActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputTextView = null;
    target.mResultTextView = null;
    target.mACButton = null;
    target.mBackButton = null;
    target.mEqualButton = null;
    target.mEachButton = null;
    target.mHusbandButton = null;
    target.mWifeButton = null;
    target.mFatherButton = null;
    target.mMotherButton = null;
    target.mOldBrotherButton = null;
    target.mLittleBrotherButton = null;
    target.mOldSisterButton = null;
    target.mLittleSisterButton = null;
    target.mSonButton = null;
    target.mDaughterButton = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
