/*
 * Collects the views of a layout rooted at a ConstraintLayout: a LinearLayout, two Buttons, an
 * EditText and a TextView. bind resolves each view by ID and returns an instance only when all
 * five exist. inflate and inflateAttached produce the view tree and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LinearFormBinding {
   public final EditText editText;

   public final LinearLayout linearLayout;

   public final Button primaryButton;

   public final Button secondaryButton;

   private final ConstraintLayout root;

   public final TextView textView;

   private LinearFormBinding(ConstraintLayout root, LinearLayout linearLayout, Button primaryButton,
      EditText editText, Button secondaryButton, TextView textView) {
      this.root = root;
      this.linearLayout = linearLayout;
      this.primaryButton = primaryButton;
      this.editText = editText;
      this.secondaryButton = secondaryButton;
      this.textView = textView;
   }

   /**
    * Lookups run in a fixed order inside the labeled block. Any null ends the block with id still
    * holding the ID just tried, and the throw below turns that ID into its resource name. The
    * primary button and text view IDs are the same ones ChannelFlowBinding uses for its button and
    * text view, and the EditText ID is the one SwitchFormBinding uses for secondEditText.
    */
   public static LinearFormBinding bind(View rootView) {
      int id;
      missing_id: {
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296498);
         if (linearLayout == null) {
            break missing_id;
         }
         Button primaryButton = ViewBindings.findChildViewById(rootView, id = 2131296838);
         if (primaryButton == null) {
            break missing_id;
         }
         EditText editText = ViewBindings.findChildViewById(rootView, id = 2131296890);
         if (editText == null) {
            break missing_id;
         }
         Button secondaryButton = ViewBindings.findChildViewById(rootView, id = 2131296908);
         if (secondaryButton == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297104);
         if (textView != null) {
            return new LinearFormBinding((ConstraintLayout) rootView, linearLayout, primaryButton, editText, secondaryButton, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LinearFormBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static LinearFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // inflate passes a null parent and no attachment. When a parent is given and attachment is
      // requested, the view is added to it after inflation and before binding.
      View root = inflater.inflate(2131492944, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return root;
   }
}
