/*
 * View binding for fragment_device_list. inflate builds the layout and looks up the recycler_view
 * and empty_view children once. The binding then keeps them as fields.
 */
package app.bluetooth2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cs.android.imr.R;

/** View binding of layout fragment_device_list. */
public final class FragmentDeviceListBinding {
   private final FrameLayout root;

   public final RecyclerView recyclerView;

   public final TextView emptyView;

   private FragmentDeviceListBinding(FrameLayout root) {
      this.root = root;
      this.recyclerView = root.findViewById(R.id.recycler_view);
      this.emptyView = root.findViewById(R.id.empty_view);
   }

   public static FragmentDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached and then added by hand, so parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The layout's root must be a FrameLayout, or this cast throws.
      return new FragmentDeviceListBinding((FrameLayout) root);
   }

   public FrameLayout getRoot() {
      return root;
   }
}
