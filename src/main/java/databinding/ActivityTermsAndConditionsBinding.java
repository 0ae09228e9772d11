/*
 * Binds the terms screen: inflate creates the tree, looks up the policy text, agreement checkbox,
 * accept button and ad template, and passes them to the constructor. Callers typically link the
 * checkbox state to the accept button through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_terms_and_conditions.
 */
public final class ActivityTermsAndConditionsBinding {

    public final LinearLayout root;
    public final TextView privacyPolicyText;
    public final CheckBox agreeCheckBox;
    public final Button acceptButton;
    public final TemplateView templateView;

    /**
     * All views are taken as given. A null argument leaves that field null, with no check here.
     */
    public ActivityTermsAndConditionsBinding(LinearLayout root, TextView privacyPolicyText, CheckBox agreeCheckBox,
                                             Button acceptButton, TemplateView templateView) {
        this.root = root;
        this.privacyPolicyText = privacyPolicyText;
        this.agreeCheckBox = agreeCheckBox;
        this.acceptButton = acceptButton;
        this.templateView = templateView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Built with no parent, so the root keeps no parent layout params until the caller attaches
     * it, for example with setContentView.
     */
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_terms_and_conditions, null, false);
        return new ActivityTermsAndConditionsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.privacyPolicyText), ViewBindings.findChildViewById(view, R.id.agreeCheckBox),
                ViewBindings.findChildViewById(view, R.id.acceptButton), ViewBindings.findChildViewById(view, R.id.templateView));
    }
}
