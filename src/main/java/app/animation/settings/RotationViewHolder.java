/*
 * Holds one rotation row: a value text and a seek bar for the start angle, and another pair for
 * the end angle. RotationStartListener and RotationEndListener each write to one text. Both report
 * through the single listener kept here.
 */
package app.animation.settings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.R;

import app.animation.adapter.AnimationParamAdapter;

public final class RotationViewHolder extends RecyclerView.ViewHolder {
   public final AnimationParamAdapter.Listener listener;
   @NonNull
   public final TextView startValue;
   @NonNull
   public final SeekBar startSeekBar;
   @NonNull
   public final TextView endValue;
   @NonNull
   public final SeekBar endSeekBar;

   public RotationViewHolder(@NonNull View itemView, AnimationParamAdapter.Listener listener) {
      super(itemView);
      this.listener = listener;
      // The name labels are found only as locals and are not stored, so this holder never changes
      // them after construction.
      TextView startName = (TextView)itemView.findViewById(R.id.start_name);
      this.startValue = (TextView)itemView.findViewById(R.id.start_number);
      this.startSeekBar = (SeekBar)itemView.findViewById(R.id.start_seek_bar);
      TextView endName = (TextView)itemView.findViewById(R.id.end_name);
      this.endValue = (TextView)itemView.findViewById(R.id.end_number);
      this.endSeekBar = (SeekBar)itemView.findViewById(R.id.end_seek_bar);
   }
}
