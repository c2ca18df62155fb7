/*
 * Wraps a LinearLayout-rooted layout with two required children, a MaterialButton and a Button.
 * bind finds both by ID and throws if either is missing, and inflate or inflateAttached build the
 * layout before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class PairButtonBinding {
   public final Button button;

   public final MaterialButton materialButton;

   private final LinearLayout root;

   private PairButtonBinding(LinearLayout root, MaterialButton materialButton, Button button) {
      this.root = root;
      this.materialButton = materialButton;
      this.button = button;
   }

   /**
    * If the MaterialButton lookup fails, the Button is not searched and the message names the
    * MaterialButton's ID. If only the Button is absent, id holds the Button's ID.
    */
   public static PairButtonBinding bind(View rootView) {
      int id;
      missing_id: {
         MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id = 2131296390);
         if (materialButton == null) {
            break missing_id;
         }
         Button button = ViewBindings.findChildViewById(rootView, id = 2131296396);
         if (button != null) {
            return new PairButtonBinding((LinearLayout) rootView, materialButton, button);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static PairButtonBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static PairButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is then called on
      // it.
      View root = inflater.inflate(2131492953, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
