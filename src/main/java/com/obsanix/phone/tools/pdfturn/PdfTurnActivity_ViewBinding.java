/*
 * Connects PdfTurnActivity's title field and six tappable views to it, and undoes that in unbind.
 * The constructor looks up each view by id in the source view, stores it in a field, and installs
 * a DebouncingOnClickListener. That listener passes the tapped view to target.onClick, where the
 * view's id selects the action. unbind clears the title field and every listener, so it must run
 * once, after construction.
 */
package com.obsanix.phone.tools.pdfturn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsanix.phone.tools.R;

public class PdfTurnActivity_ViewBinding implements Unbinder {
    private PdfTurnActivity target;

    private View view2131296723;
    private View view2131296681;
    private View view2131296781;
    private View view2131296780;
    private View view2131296782;
    private View view2131296779;

    public PdfTurnActivity_ViewBinding(PdfTurnActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PdfTurnActivity_ViewBinding(final PdfTurnActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent. A layout missing
        // any of these seven ids therefore fails here at bind time rather than at the first tap.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        // Each found view is kept in a field only so unbind can remove its listener.
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_list, "method 'onClick'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pdftowordsmall, "method 'onClick'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pdftoword, "method 'onClick'");
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pdftoxls, "method 'onClick'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pdftoppt, "method 'onClick'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PdfTurnActivity target = this.target;
        // A second call fails because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        // Removing the listeners drops the anonymous classes' references to the activity captured
        // from the constructor's target parameter.
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
    }
}
