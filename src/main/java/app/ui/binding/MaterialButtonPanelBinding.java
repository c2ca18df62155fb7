/*
 * Binds a LinearLayout-rooted layout to a Button, a MaterialButton, an inner LinearLayout and a
 * TextView. inflate or inflateAttached creates the tree and calls bind, which finds each child by
 * ID and either returns a fully populated instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class MaterialButtonPanelBinding {
   public final Button button;

   public final LinearLayout linearLayout;

   public final MaterialButton materialButton;

   private final LinearLayout root;

   public final TextView textView;

   private MaterialButtonPanelBinding(LinearLayout root, Button button, MaterialButton materialButton,
      LinearLayout linearLayout, TextView textView) {
      this.root = root;
      this.button = button;
      this.materialButton = materialButton;
      this.linearLayout = linearLayout;
      this.textView = textView;
   }

   /**
    * Stops at the first of the four lookups that yields null. Because id is set in the same
    * expression as each lookup, the thrown message reports that view's resource name. The inner
    * LinearLayout and TextView IDs match those used by ThreeButtonBinding and TwoButtonBinding.
    */
   public static MaterialButtonPanelBinding bind(View rootView) {
      int id;
      missing_id: {
         Button button = ViewBindings.findChildViewById(rootView, id = 2131296389);
         if (button == null) {
            break missing_id;
         }
         MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id = 2131296398);
         if (materialButton == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296895);
         if (linearLayout == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297084);
         if (textView != null) {
            // rootView must be a LinearLayout for this cast to succeed.
            return new MaterialButtonPanelBinding((LinearLayout) rootView, button, materialButton, linearLayout, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static MaterialButtonPanelBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static MaterialButtonPanelBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attaching is done with addView rather than through inflate, so the view is added as the
      // parent's last child.
      View root = inflater.inflate(2131492950, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
