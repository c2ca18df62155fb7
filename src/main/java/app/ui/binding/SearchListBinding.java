/*
 * Binds a RelativeLayout-rooted layout holding two material buttons, a RecyclerView, a row
 * container, an edit field and a text view. Only the three-argument inflate exists: it inflates
 * unattached, optionally adds the root to the parent and passes it to bind. bind looks up the six
 * children in a fixed order and throws naming the first missing ID, so a returned binding has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so each instance comes from bind and holds only views found under
 * one root.
 */
public final class SearchListBinding {
    private final RelativeLayout rootView;
    public final MaterialButton sendButton;
    public final RecyclerView resultsList;
    public final LinearLayout filterRow;
    public final EditText searchField;
    public final MaterialButton clearButton;
    public final TextView emptyText;

    private SearchListBinding(RelativeLayout rootView,
                              MaterialButton sendButton,
                              RecyclerView resultsList,
                              LinearLayout filterRow,
                              EditText searchField,
                              MaterialButton clearButton,
                              TextView emptyText) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.resultsList = resultsList;
        this.filterRow = filterRow;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SearchListBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false, so the root itself is returned for bind; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(2131492968, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchListBinding bind(View view) {
        int id = 2131296358;
        MaterialButton send = ViewBindings.findChildViewById(view, id);
        if (send != null) {
            id = 2131296463;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = 2131296733;
                LinearLayout row = ViewBindings.findChildViewById(view, id);
                if (row != null) {
                    id = 2131296786;
                    EditText field = ViewBindings.findChildViewById(view, id);
                    if (field != null) {
                        id = 2131296976;
                        // This is the second MaterialButton lookup. The constructor takes both
                        // buttons positionally, so swapped arguments would compile but exchange
                        // the fields.
                        MaterialButton clear = ViewBindings.findChildViewById(view, id);
                        if (clear != null) {
                            id = 2131297123;
                            TextView empty = ViewBindings.findChildViewById(view, id);
                            if (empty != null) {
                                // The cast to RelativeLayout means this binding cannot wrap a
                                // layout whose top view is of another type; ClassCastException is
                                // thrown here in that case.
                                return new SearchListBinding((RelativeLayout) view, send, list, row, field, clear, empty);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
