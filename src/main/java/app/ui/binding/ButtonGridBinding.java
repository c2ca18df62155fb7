/*
 * Binds a layout with a ConstraintLayout root to typed fields for a Button, a GridView, a
 * RelativeLayout and a TextView. Instances come from bind, called either directly on an existing
 * view or after inflate or inflateAttached create the layout, and exist only when all four views
 * were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ButtonGridBinding {
   public final Button button;

   public final GridView gridView;

   public final RelativeLayout relativeLayout;

   private final ConstraintLayout root;

   public final TextView textView;

   private ButtonGridBinding(ConstraintLayout root, Button button, GridView gridView,
      RelativeLayout relativeLayout, TextView textView) {
      this.root = root;
      this.button = button;
      this.gridView = gridView;
      this.relativeLayout = relativeLayout;
      this.textView = textView;
   }

   /**
    * Checks the four views in order. The labeled block exits at the first null lookup and leaves
    * id set to that view's ID, so the exception reports exactly which one is absent and later
    * views are not searched.
    */
   public static ButtonGridBinding bind(View rootView) {
      int id;
      missing_id: {
         Button button = ViewBindings.findChildViewById(rootView, id = 2131296418);
         if (button == null) {
            break missing_id;
         }
         GridView gridView = ViewBindings.findChildViewById(rootView, id = 2131296479);
         if (gridView == null) {
            break missing_id;
         }
         // LinearFormBinding and SwitchFormBinding also look up this ID, as a LinearLayout, but
         // here the found view must be a RelativeLayout for the assignment to succeed.
         RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id = 2131296498);
         if (relativeLayout == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297084);
         if (textView != null) {
            return new ButtonGridBinding((ConstraintLayout) rootView, button, gridView, relativeLayout, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ButtonGridBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static ButtonGridBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The false flag keeps inflate from attaching the view. When attachToParent is true the view
      // is appended to parent afterwards, and parent must then not be null.
      View root = inflater.inflate(2131492943, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return root;
   }
}
