/*
 * Keeps one strength row's views, looked up by id once when the holder is built, plus the listener
 * StrengthSeekBarListener reads when the bar moves.
 */
package app.animation.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import app.animation.adapter.AnimationParamAdapter;

/**
 * Views of one strength row (shared seek bar layout). StrengthSeekBarListener uses listener to report changes.
 */
public final class StrengthViewHolder extends RecyclerView.ViewHolder {
  public final AnimationParamAdapter.Listener listener;
  public final TextView settingName;
  /**
   * StrengthSeekBarListener writes the minimum plus the bar progress here, so a minimum of 2 with
   * progress 3 shows 5.
   */
  public final TextView numberText;
  public final SeekBar seekBar;

  /**
   * The listener must be an AnimationSettingsFragment.AdapterListener, because
   * StrengthSeekBarListener casts it before updating the view model.
   */
  public StrengthViewHolder(View itemView, AnimationParamAdapter.Listener listener) {
    super(itemView);
    this.listener = listener;
    settingName = (TextView) itemView.findViewById(R.id.setting_name);
    numberText = (TextView) itemView.findViewById(R.id.number);
    seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
  }
}
