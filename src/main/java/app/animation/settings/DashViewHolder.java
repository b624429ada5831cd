/*
 * Holds one dash row with a value text and a seek bar for each of length, gap and width.
 * DashLengthListener, DashGapListener and DashWidthListener each write to one of these texts. All
 * three report through the single listener kept here.
 */
package app.animation.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import app.animation.adapter.AnimationParamAdapter;

public final class DashViewHolder extends RecyclerView.ViewHolder {
  /**
   * Shared by all three dash listeners. Each casts it to AnimationSettingsFragment.AdapterListener
   * to call onDashChanged.
   */
  public final AnimationParamAdapter.Listener listener;
  @NonNull
  public final TextView lengthValue;
  @NonNull
  public final SeekBar lengthSeekBar;
  @NonNull
  public final TextView gapValue;
  @NonNull
  public final SeekBar gapSeekBar;
  @NonNull
  public final TextView widthValue;
  @NonNull
  public final SeekBar widthSeekBar;

  public DashViewHolder(@NonNull View itemView, AnimationParamAdapter.Listener listener) {
    super(itemView);
    this.listener = listener;
    // The name labels are found only as locals and are not stored, so this holder never changes
    // them after construction.
    TextView lengthName = (TextView) itemView.findViewById(R.id.length_name);
    this.lengthValue = (TextView) itemView.findViewById(R.id.length_number);
    this.lengthSeekBar = (SeekBar) itemView.findViewById(R.id.length_seek_bar);
    TextView gapName = (TextView) itemView.findViewById(R.id.gap_name);
    this.gapValue = (TextView) itemView.findViewById(R.id.gap_number);
    this.gapSeekBar = (SeekBar) itemView.findViewById(R.id.gap_seek_bar);
    TextView widthName = (TextView) itemView.findViewById(R.id.width_name);
    this.widthValue = (TextView) itemView.findViewById(R.id.width_number);
    this.widthSeekBar = (SeekBar) itemView.findViewById(R.id.width_seek_bar);
  }
}
