/*
 * Provides typed access to the views of the item_form_screen layout, whose root is a
 * CoordinatorLayout. inflate creates the tree and passes it to bind. bind resolves seventeen
 * children by id in order: the avatar, the buttons, the card, the floating action button, the
 * images and the spinner, then five text input layouts. It throws on the first one that is absent.
 * The root has no public duplicate field and is reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import cs.android.imr.R;
import androidx.viewbinding.ViewBindings;
import cs.android.imr.ui.views.AvatarView;

/**
 * 表单页面 ViewBinding。
 */
public final class FormScreenBinding {

    /**
     * Exposed only through getRoot; bind fills it by casting the inflated view directly as its
     * last step.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AvatarView avatar;

    /**
     * primaryButton, secondaryButton and tertiaryButton are all MaterialButton, found at separate
     * points in the lookup order: second, fifth and ninth.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Looked up from the root by its own id, not through contentLayout or any other field, so
     * where it sits in the hierarchy does not change how bind finds it.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView photoImage;

    /**
     * Filled from the view whose id is item_immunization; the cast requires that view to be a
     * Spinner.
     */
    @NonNull
    public final Spinner spinner;

    /**
     * The five TextInputLayout fields are the last views bind looks up, in the order name, email,
     * phone, address, notes; if several are absent, the message reports the earliest one in that
     * order.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout notesLayout;

    /**
     * Only bind calls this private constructor, and bind checks every looked-up view for null
     * first, so each instance carries eighteen non-null references.
     */
    private FormScreenBinding(@NonNull CoordinatorLayout root, @NonNull AvatarView avatar, @NonNull MaterialButton primaryButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull MaterialButton secondaryButton,
            @NonNull MaterialCardView card, @NonNull FloatingActionButton actionFab, @NonNull LinearLayout contentLayout,
            @NonNull MaterialButton tertiaryButton, @NonNull ImageView logoImage, @NonNull ImageView photoImage,
            @NonNull Spinner spinner, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout addressLayout, @NonNull TextInputLayout notesLayout) {
        this.root = root;
        this.avatar = avatar;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.actionFab = actionFab;
        this.contentLayout = contentLayout;
        this.tertiaryButton = tertiaryButton;
        this.logoImage = logoImage;
        this.photoImage = photoImage;
        this.spinner = spinner;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.notesLayout = notesLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at the inflater, so the returned view is the form's
     * CoordinatorLayout rather than the parent, which bind would otherwise search and cast. When
     * attachToParent is true, the view is added with addView, which needs a non-null parent.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_form_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        // Each lookup first records its id; a null result drops through every enclosing if to the
        // throw, which then reports that recorded id.
        int id = R.id.item_avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.item_primary_button;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = R.id.form_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.form_subtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.item_secondary_button;
                        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            id = R.id.item_card;
                            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                            if (card != null) {
                                id = R.id.item_action_fab;
                                FloatingActionButton actionFab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
                                if (actionFab != null) {
                                    id = R.id.item_content_layout;
                                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (contentLayout != null) {
                                        id = R.id.item_tertiary_button;
                                        MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                        if (tertiaryButton != null) {
                                            id = R.id.item_logo;
                                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (logoImage != null) {
                                                id = R.id.item_photo;
                                                ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (photoImage != null) {
                                                    id = R.id.item_immunization;
                                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
                                                    if (spinner != null) {
                                                        id = R.id.item_name_layout;
                                                        TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (nameLayout != null) {
                                                            id = R.id.item_email_layout;
                                                            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                            if (emailLayout != null) {
                                                                id = R.id.item_phone_layout;
                                                                TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                if (phoneLayout != null) {
                                                                    id = R.id.item_address_layout;
                                                                    TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (addressLayout != null) {
                                                                        id = R.id.item_notes_layout;
                                                                        TextInputLayout notesLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (notesLayout != null) {
                                                                            // The root cast happens only after all seventeen
                                                                            // children are found, so a root that is not a
                                                                            // CoordinatorLayout surfaces as ClassCastException
                                                                            // here rather than earlier.
                                                                            return new FormScreenBinding((CoordinatorLayout) view, avatar, primaryButton,
                                                                                    titleText, subtitleText, secondaryButton, card, actionFab, contentLayout,
                                                                                    tertiaryButton, logoImage, photoImage, spinner, nameLayout, emailLayout,
                                                                                    phoneLayout, addressLayout, notesLayout);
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
        }
        // Example: if the card, the FAB and everything before them exist but item_content_layout
        // does not, id was last set to R.id.item_content_layout, so the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
