// Stand-in for MaterialSpinner of com.tiper:material-spinner, which no registry serves: a
// working replacement with only the members that the app calls.
package com.tiper;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A spinner in the look of a text field: the field shows the selected item and its hint, a tap
 * opens a drop-down list of the adapter's items. Selecting a position, by a tap or by
 * setSelection, shows that item and tells the OnItemSelectedListener; a position outside the
 * adapter clears the selection and reports onNothingSelected. A new adapter clears the selection.
 */
public class MaterialSpinner extends TextInputLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final TextInputEditText editText;
    private final ListPopupWindow popup;
    private ListAdapter adapter;
    private int selection = ListView.INVALID_POSITION;
    private OnItemSelectedListener onItemSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(v -> showPopup());
        addView(editText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            select(position, view);
            popup.dismiss();
        });
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
        selection = ListView.INVALID_POSITION;
        editText.setText("");
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** The selected position, or -1 when nothing is selected. */
    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        select(position, null);
    }

    public Object getSelectedItem() {
        return selection == ListView.INVALID_POSITION ? null : adapter.getItem(selection);
    }

    private void select(int position, View view) {
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selection = position;
            Object item = adapter.getItem(position);
            editText.setText(item == null ? "" : item.toString());
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, view, position, adapter.getItemId(position));
            }
        } else {
            selection = ListView.INVALID_POSITION;
            editText.setText("");
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onNothingSelected(this);
            }
        }
    }

    private void showPopup() {
        if (isEnabled() && adapter != null && adapter.getCount() > 0) {
            popup.show();
            if (selection != ListView.INVALID_POSITION) {
                popup.setSelection(selection);
            }
        }
    }
}
