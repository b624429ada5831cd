// Stand-in: Material's dropdown-menu end-icon delegate (text field internals); the views it manages.
package material.dropdown;

import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

public final class DropdownMenuIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public CheckableImageButton iconButton;
}
