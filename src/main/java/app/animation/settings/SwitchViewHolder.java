package app.animation.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an on/off animation setting (item_container_switch).
 */
public final class SwitchViewHolder extends RecyclerView.ViewHolder {
  public final View rootView;

  public SwitchViewHolder(View itemView) {
    super(itemView);
    rootView = itemView;
  }
}
