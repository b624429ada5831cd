/*
 * Inflates a toast layout that holds an icon and a message into this ConstraintLayout and binds
 * both children. On request it fades the toast out and then removes it from layout. Construction
 * throws if either child is absent, so binding is set whenever the constructor returns.
 */
package com.obrara.wasticker.face_stickers.ui.widget.custom_toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obrara.animatext.stickers_maker.R;

import toastbinding.CustomToastBinding;

public class CustomToast extends ConstraintLayout {
    public CustomToastBinding binding;

    public final static Long
        DURATION_SHORT = 3000L,
        DURATION_LONG = 5000L,
        DURATION_INDEFINITE = -1L;

    public CustomToast(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so that the root can be added explicitly and then searched
        // for its children.
        View view = inflater.inflate(R.layout.widget_custom_toast, this, false);
        addView(view);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Bind the required children; fail with the id of the first missing one
        int missingId = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.message;
            TextView message = ViewBindings.findChildViewById(view, R.id.message);
            if (message != null) {
                // The inflated root is passed for two of the binding's constructor arguments.
                binding = new CustomToastBinding(layout, layout, icon, message);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message holds the full resource name of the lookup that failed, either icon or
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The fade animates alpha to zero and then sets GONE so the hidden toast no longer takes
     * layout space.
     */
    public final void hideWithFade() {
        ((ConstraintLayout) binding.toastLayout).animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ((ConstraintLayout) binding.toastLayout).setVisibility(View.GONE);
                    }
                });
    }
}
