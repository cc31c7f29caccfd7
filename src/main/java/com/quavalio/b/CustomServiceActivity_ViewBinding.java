/*
 * Binds CustomServiceActivity's five text entries (guide, question, suggestion, manager link and
 * customer-service link) to the layout. Each is stored as a TextView field and given a debouncing
 * listener that passes the tapped view to onViewClicked, where the view id picks the action. The
 * same views are held in this binding so that unbind can strip their listeners after the
 * activity's fields are nulled; unbind works once and throws on a second call.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class CustomServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; its null state after unbind guards against a repeated unbind.
     */
    private CustomServiceActivity target;
    private View view2131230898;
    private View view2131230939;
    private View view2131230940;
    private View view2131231091;
    private View view2131231201;

    @UiThread
    public CustomServiceActivity_ViewBinding(CustomServiceActivity customServiceActivity) {
        // Uses the decor view as the search root, which works only once the activity's content
        // view has been set.
        this(customServiceActivity, customServiceActivity.getWindow().getDecorView());
    }

    @UiThread
    public CustomServiceActivity_ViewBinding(final CustomServiceActivity customServiceActivity, View view) {
        super(customServiceActivity, view);
        this.target = customServiceActivity;
        // Each lookup names both the field and the method in its description, so a missing id
        // reports which binding needed it.
        View guideView = Utils.findRequiredView(view, R.id.guide, "field 'guide' and method 'onViewClicked'");
        // castView requires a TextView; a different widget type under the guide id makes binding
        // throw.
        customServiceActivity.guide = Utils.castView(guideView, R.id.guide, "field 'guide'", TextView.class);
        this.view2131230898 = guideView;
        // Debouncing keeps a rapid double tap from running onViewClicked twice, which would
        // otherwise open two guide pages or two dial dialogs.
        guideView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                customServiceActivity.onViewClicked(view);
            }
        });
        View questionView = Utils.findRequiredView(view, R.id.question, "field 'question' and method 'onViewClicked'");
        customServiceActivity.question = Utils.castView(questionView, R.id.question, "field 'question'", TextView.class);
        this.view2131231091 = questionView;
        questionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                customServiceActivity.onViewClicked(view);
            }
        });
        View suggestionView = Utils.findRequiredView(view, R.id.suggestion, "field 'suggestion' and method 'onViewClicked'");
        customServiceActivity.suggestion = Utils.castView(suggestionView, R.id.suggestion, "field 'suggestion'", TextView.class);
        this.view2131231201 = suggestionView;
        suggestionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                customServiceActivity.onViewClicked(view);
            }
        });
        View linkManagerView = Utils.findRequiredView(view, R.id.link_manager, "field 'linkManager' and method 'onViewClicked'");
        customServiceActivity.linkManager = Utils.castView(linkManagerView, R.id.link_manager, "field 'linkManager'", TextView.class);
        this.view2131230940 = linkManagerView;
        linkManagerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                customServiceActivity.onViewClicked(view);
            }
        });
        View linkCustomServiceView = Utils.findRequiredView(view, R.id.link_custom_service, "field 'linkCustomService' and method 'onViewClicked'");
        customServiceActivity.linkCustomService = Utils.castView(linkCustomServiceView, R.id.link_custom_service, "field 'linkCustomService'", TextView.class);
        this.view2131230939 = linkCustomServiceView;
        // All five listeners call the same onViewClicked, and the activity's switch on view id
        // separates them, so the ids used here and there must match.
        linkCustomServiceView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                customServiceActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Because target is cleared before anything else, a step that throws later in this method
     * still leaves a second unbind call to fail on the guard rather than repeat the cleanup.
     */
    public void unbind() {
        CustomServiceActivity customServiceActivity = this.target;
        if (customServiceActivity != null) {
            this.target = null;
            customServiceActivity.guide = null;
            customServiceActivity.question = null;
            customServiceActivity.suggestion = null;
            customServiceActivity.linkManager = null;
            customServiceActivity.linkCustomService = null;
            this.view2131230898.setOnClickListener(null);
            this.view2131230898 = null;
            this.view2131231091.setOnClickListener(null);
            this.view2131231091 = null;
            this.view2131231201.setOnClickListener(null);
            this.view2131231201 = null;
            this.view2131230940.setOnClickListener(null);
            this.view2131230940 = null;
            this.view2131230939.setOnClickListener(null);
            this.view2131230939 = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
