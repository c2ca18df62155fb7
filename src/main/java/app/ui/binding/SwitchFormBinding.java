/*
 * Binds a ConstraintLayout-rooted layout to a MaterialSwitch, a LinearLayout, two EditTexts, two
 * Buttons and a TextView. bind resolves these seven children by ID and constructs the object only
 * when all are present. inflate and inflateAttached create the tree first and then call bind.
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

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBindings;

public final class SwitchFormBinding {
   public final EditText editText;

   public final LinearLayout linearLayout;

   public final MaterialSwitch materialSwitch;

   public final Button primaryButton;

   /**
    * Found under the ID that LinearFormBinding binds to its editText field.
    */
   public final EditText secondEditText;

   public final Button secondaryButton;

   private final ConstraintLayout root;

   public final TextView textView;

   private SwitchFormBinding(ConstraintLayout root, MaterialSwitch materialSwitch,
      LinearLayout linearLayout, EditText editText, Button primaryButton, EditText secondEditText,
      Button secondaryButton, TextView textView) {
      this.root = root;
      this.materialSwitch = materialSwitch;
      this.linearLayout = linearLayout;
      this.editText = editText;
      this.primaryButton = primaryButton;
      this.secondEditText = secondEditText;
      this.secondaryButton = secondaryButton;
      this.textView = textView;
   }

   /**
    * Seven lookups run in a fixed order, and each one first stores its ID in id. The first null
    * breaks out of the labeled block to the throw, so only the first missing view is reported even
    * when several are absent. Apart from the switch and the first EditText, the IDs match those
    * LinearFormBinding looks up.
    */
   public static SwitchFormBinding bind(View rootView) {
      int id;
      missing_id: {
         MaterialSwitch materialSwitch = ViewBindings.findChildViewById(rootView, id = 2131296465);
         if (materialSwitch == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296498);
         if (linearLayout == null) {
            break missing_id;
         }
         EditText editText = ViewBindings.findChildViewById(rootView, id = 2131296680);
         if (editText == null) {
            break missing_id;
         }
         Button primaryButton = ViewBindings.findChildViewById(rootView, id = 2131296838);
         if (primaryButton == null) {
            break missing_id;
         }
         EditText secondEditText = ViewBindings.findChildViewById(rootView, id = 2131296890);
         if (secondEditText == null) {
            break missing_id;
         }
         Button secondaryButton = ViewBindings.findChildViewById(rootView, id = 2131296908);
         if (secondaryButton == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297104);
         if (textView != null) {
            // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
            return new SwitchFormBinding((ConstraintLayout) rootView, materialSwitch, linearLayout, editText, primaryButton, secondEditText, secondaryButton, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static SwitchFormBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static SwitchFormBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflation uses parent only for layout params. Attaching is done separately so that it can
      // be skipped.
      View root = inflater.inflate(2131492945, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return root;
   }
}
