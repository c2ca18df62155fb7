/*
 * Shows each File of an array as one row holding only its name, not its path.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import java.io.File

/** Lists offline map files by name. */
class MapListAdapter(context: Context, layoutRes: Int, files: Array<File>) :
    ArrayAdapter<File>(context, layoutRes, files) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The superclass inflates the row or reuses convertView. The text is then replaced with
        // the file name, so layoutRes must have a TextView as its root.
        val view = super.getView(position, convertView, parent)
        (view as TextView).text = getItem(position)!!.name
        return view
    }
}
