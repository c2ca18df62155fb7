/*
 * Lists LocalIdentity peers by name in the platform's one-line row layout. setItems replaces the
 * list and rebinds every row, and getItem returns the identity at a position. Clicks reach onClick
 * in AdapterView listener form, with a null parent.
 */
package cs.android.imr.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.channel2.LocalIdentity

/** The peers a direct message can be started with, one name a row. */
class NewDirectMessageUserAdapter(
    private val onClick: (AdapterView<*>?, View, Int, Long) -> Unit
) : RecyclerView.Adapter<NewDirectMessageUserAdapter.UserHolder>() {
    private val items = ArrayList<LocalIdentity>()

    class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    fun setItems(users: List<LocalIdentity>) {
        items.clear()
        items.addAll(users)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): LocalIdentity = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.name.text = items[position].name
        // The position argument is read at click time and is NO_POSITION (-1) once the row is
        // detached. The id argument is the position at bind time.
        holder.itemView.setOnClickListener { onClick(null, it, holder.bindingAdapterPosition, position.toLong()) }
    }
}
