/*
 * Inflates a ConstraintLayout-rooted panel and holds its sixteen required child views, mostly
 * labels and rows plus one button, as public final fields. The two inflate overloads differ only
 * in whether a parent supplies layout params and receives the root; both end in bind. bind checks
 * the children one at a time in a fixed ID order, nesting each check inside the previous one, and
 * reaches the constructor only if every lookup succeeded. Any gap ends in a NullPointerException
 * naming the first ID not found, and later IDs are never checked once one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * A small helper to inflate and bind a details panel layout.
 */
public final class DetailsPanelBinding {
    /**
     * Handed out through getRoot; it is the same view object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final View divider;
    /**
     * statusText is declared with the other labels but is passed last to the constructor and
     * looked up last in bind.
     */
    public final TextView nameLabel, emailLabel, phoneLabel, addressLabel,
            cityLabel, stateLabel, zipLabel, countryLabel, statusText;
    public final LinearLayout nameRow, emailRow, phoneRow, addressRow;
    public final Button saveButton;

    /**
     * Arguments are positional and many share a type, so two TextViews or two rows passed in
     * swapped order would compile yet bind each field to the wrong view; this order must stay in
     * line with the call in bind.
     */
    private DetailsPanelBinding(
            ConstraintLayout root,
            LinearLayout contentLayout,
            View divider,
            TextView nameLabel,
            TextView emailLabel,
            TextView phoneLabel,
            TextView addressLabel,
            TextView cityLabel,
            TextView stateLabel,
            TextView zipLabel,
            TextView countryLabel,
            LinearLayout nameRow,
            LinearLayout emailRow,
            LinearLayout phoneRow,
            LinearLayout addressRow,
            Button saveButton,
            TextView statusText
    ) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.stateLabel = stateLabel;
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.nameRow = nameRow;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.saveButton = saveButton;
        this.statusText = statusText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no ViewGroup to build the root's layout params from, and
     * nothing is attached.
     */
    public static DetailsPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailsPanelBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the inflated root rather than the
        // parent. Attaching is done by addView just below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(2131492961, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsPanelBinding bind(View view) {
        // Each lookup first stores its ID in id. If the lookup returns null, control falls out of
        // the nested ifs with id still holding that ID; if only the divider is absent, for
        // example, id is 2131296544 when the message is built.
        int id = 2131296498;
        // findChildViewById searches the children of view for the ID and returns null when none
        // matches, which is what each nested if tests.
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = 2131296544;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = 2131296581;
                TextView nameLabel = ViewBindings.findChildViewById(view, id);
                if (nameLabel != null) {
                    id = 2131296582;
                    TextView emailLabel = ViewBindings.findChildViewById(view, id);
                    if (emailLabel != null) {
                        id = 2131296583;
                        TextView phoneLabel = ViewBindings.findChildViewById(view, id);
                        if (phoneLabel != null) {
                            id = 2131296584;
                            TextView addressLabel = ViewBindings.findChildViewById(view, id);
                            if (addressLabel != null) {
                                id = 2131296692;
                                TextView cityLabel = ViewBindings.findChildViewById(view, id);
                                if (cityLabel != null) {
                                    id = 2131296693;
                                    TextView stateLabel = ViewBindings.findChildViewById(view, id);
                                    if (stateLabel != null) {
                                        id = 2131296694;
                                        TextView zipLabel = ViewBindings.findChildViewById(view, id);
                                        if (zipLabel != null) {
                                            id = 2131296695;
                                            TextView countryLabel = ViewBindings.findChildViewById(view, id);
                                            if (countryLabel != null) {
                                                id = 2131296699;
                                                LinearLayout nameRow = ViewBindings.findChildViewById(view, id);
                                                if (nameRow != null) {
                                                    id = 2131296700;
                                                    LinearLayout emailRow = ViewBindings.findChildViewById(view, id);
                                                    if (emailRow != null) {
                                                        id = 2131296701;
                                                        LinearLayout phoneRow = ViewBindings.findChildViewById(view, id);
                                                        if (phoneRow != null) {
                                                            id = 2131296702;
                                                            LinearLayout addressRow = ViewBindings.findChildViewById(view, id);
                                                            if (addressRow != null) {
                                                                id = 2131296908;
                                                                Button saveButton = ViewBindings.findChildViewById(view, id);
                                                                if (saveButton != null) {
                                                                    // The same numeric ID is looked up in several other
                                                                    // bindings. Each lookup searches only the view
                                                                    // passed in, so the match always comes from this
                                                                    // panel's tree.
                                                                    id = 2131297104;
                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The cast requires the inflated root to be a
                                                                        // ConstraintLayout; otherwise ClassCastException is
                                                                        // thrown instead of the missing-view error.
                                                                        return new DetailsPanelBinding(
                                                                                (ConstraintLayout) view,
                                                                                contentLayout,
                                                                                divider,
                                                                                nameLabel,
                                                                                emailLabel,
                                                                                phoneLabel,
                                                                                addressLabel,
                                                                                cityLabel,
                                                                                stateLabel,
                                                                                zipLabel,
                                                                                countryLabel,
                                                                                nameRow,
                                                                                emailRow,
                                                                                phoneRow,
                                                                                addressRow,
                                                                                saveButton,
                                                                                statusText
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        // Throwing instead of returning null means callers never get a partly bound panel.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
