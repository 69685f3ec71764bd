/*
 * RecyclerView adapter that shows Key items, each row with a name, a delete button and a default
 * checkbox. Taps on the delete button or checkbox in a row go to the KeyItemListener. The shown
 * list changes only when updatedKeys replaces it.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.lansaria.access.key.Key
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.KeyItemBinding

/**
 * Positions index straight into this list, which updatedKeys swaps as a whole.
 */
class KeysAdapter(
	private var keysList: List<Key> = emptyList(),
	private val keyItemListener: KeyItemListener
	):
	RecyclerView.Adapter<KeysAdapter.KeyViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder {
		return KeyViewHolder(
			LayoutInflater.from(parent.context)
				.inflate(R.layout.key_item, parent, false)
		)
	}

	override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
		// Listeners are set again on each bind, because a recycled holder may have shown a
		// different key.
		holder.bindToKey(keysList[position], keyItemListener)
	}

	override fun getItemCount(): Int = keysList.size

	fun updatedKeys(keysList: List<Key>) {
		this.keysList = keysList
		// Redraws every row, since the old and new lists are not compared.
		notifyDataSetChanged()
	}

	class KeyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		/**
		 * Views are taken from the binding once per holder and kept in fields, so each bind reuses
		 * them.
		 */
		val binding: KeyItemBinding = KeyItemBinding.bind(itemView)
		private val keyNameButton: TextView = binding.btnKeyName
		private val keyButtonDelete: ImageView = binding.btnDelete
		private val defaultCheckBox: CheckBox = binding.defaultCheckBox

		fun bindToKey(key: Key, keyItemListener: KeyItemListener) {
			// Detach the old listener so that recycling the view does not report a change
			defaultCheckBox.setOnCheckedChangeListener(null)
			// The lambda holds this key, so a tap removes the key now shown in the row.
			keyButtonDelete.setOnClickListener { keyItemListener.removeKey(key) }
			keyNameButton.text = key.name
			defaultCheckBox.isChecked = key.isDefault
			// Set only after isChecked is assigned, so only the user's taps reach setDefault.
			defaultCheckBox.setOnCheckedChangeListener { _, isChecked -> keyItemListener.setDefault(isChecked, key) }
		}
	}
}
