/*
 * Binds the button_scan layout. inflate() builds the view tree, and the private constructor looks
 * up the status text, scan button, empty view and list by id and keeps them as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cs.android.imr.R;

/** View binding of layout button_scan. */
public final class ButtonScanBinding {
   private final LinearLayout root;

   public final TextView statusText;

   public final Button scanButton;

   public final TextView emptyView;

   public final RecyclerView recyclerView;

   private ButtonScanBinding(LinearLayout root) {
      this.root = root;
      this.statusText = root.findViewById(R.id.status_text);
      this.scanButton = root.findViewById(R.id.scan_button);
      this.emptyView = root.findViewById(R.id.empty_view);
      this.recyclerView = root.findViewById(R.id.recycler_view);
   }

   public static ButtonScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching, so the parent's layout params still apply, and it
      // is added only when asked. Passing attachToParent with a null parent throws, and the cast
      // below needs a LinearLayout root.
      View root = inflater.inflate(R.layout.button_scan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new ButtonScanBinding((LinearLayout) root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
