/*
 * Shows or hides a dropdown text field's icon button from accessibility services as touch
 * exploration turns on or off. It reaches the DropdownMenuIconDelegate through the wrapped
 * object's c field. Equality and hash code follow the wrapped object, so a separately built
 * wrapper around the same object matches this one.
 */
package material.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.applovin.exoplayer2.a.l0_2;
import com.google.android.material.internal.CheckableImageButton;

import androidx.core.view.ViewCompat;

import material.dropdown.DropdownMenuIconDelegate;
import material.util.TextFieldUtils;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final Object listener;

    public TouchExplorationListener(Object listener) {
        this.listener = listener;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownMenuIconDelegate delegate = (DropdownMenuIconDelegate) ((l0_2) this.listener).c;
        AutoCompleteTextView autoCompleteTextView = delegate.autoCompleteTextView;
        // Only non-editable fields are adjusted; with a null view or an editable field nothing
        // changes.
        if (autoCompleteTextView != null && !TextFieldUtils.isEditable(autoCompleteTextView)) {
            CheckableImageButton iconButton = delegate.iconButton;
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the
            // button is hidden from accessibility while touch exploration is on and exposed while
            // it is off.
            int importance = enabled ? 2 : 1;
            ViewCompat.setImportantForAccessibility(iconButton, importance);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) o;
        return listener.equals(other.listener);
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }
}
