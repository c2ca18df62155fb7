/*
 * List adapter that shows one colour swatch row per hex string, using the colour as the row
 * background. Items have no object or stable id, so only the position links a row to its colour.
 */
package app.dialogs2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import cs.android.imr.R

class ColorListAdapter(private val colorHexList: List<String>, private val context: Context) :
    BaseAdapter() {

    private var inflater: LayoutInflater? = null

    override fun getCount(): Int {
        return colorHexList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The inflater is fetched on first use and recycled views are reused. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        if (inflater == null) {
            inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.list_item_spinner_color, null)
        }
        convertView?.setBackgroundColor(Color.parseColor(colorHexList[position]))
        return convertView
    }
}
