/*
 * Holds one amplitude row: its name text, number text and seek bar, found once in the constructor.
 * It also keeps the listener that AmplitudeChangeListener casts to reach the settings fragment.
 */
package app.animation.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import app.animation.adapter.AnimationParamAdapter;

public final class AmplitudeViewHolder extends RecyclerView.ViewHolder {
  public final AnimationParamAdapter.Listener listener;
  @NonNull
  public final TextView settingName;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final SeekBar seekBar;

  /**
   * The child views are looked up once here, so later binds and listener calls reuse these
   * references.
   */
  public AmplitudeViewHolder(@NonNull View itemView, AnimationParamAdapter.Listener listener) {
    super(itemView);
    this.listener = listener;
    settingName = (TextView) itemView.findViewById(R.id.setting_name);
    numberText = (TextView) itemView.findViewById(R.id.number);
    seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
  }
}
