/*
 * Seek bar that records user-driven progress with timestamps during a drag. On release it rolls
 * back to the last value held before the final 100 ms of the touch. Its own change listener is
 * installed in the constructor, and clients hear about moves and the settled value through
 * SliderListener.
 */
package com.obrara.cutmyfacecroppingtool.edit_control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;

public class Slider extends AppCompatSeekBar {
	public static final int DEFAULT_VALUE = 0;
	private static final long UP_DELAY_TIME = 100;

	public final class ProgressSample {
		public int progress = 0;
		public long time = 0;

		public ProgressSample(int progress) {
			this.progress = progress;
			this.time = System.currentTimeMillis();
		}
	}

	public interface SliderListener {
		void onSliderSettled();
		void onSliderChanged();
	}

	public SliderChangeListener sliderChangeListener = new SliderChangeListener();
	public SliderListener sliderListener = null;
	/**
	 * Holds ProgressSample objects oldest first, since onProgressChanged appends them.
	 */
	public ArrayList samples = new ArrayList();

	private final class SliderChangeListener implements OnSeekBarChangeListener {
		@Override
		public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
			// setProgress called from code reports fromUser as false, so the rollback below adds
			// no sample and fires no extra change callback here.
			if (fromUser) {
				samples.add(new ProgressSample(progress));
				if (sliderListener != null) {
					sliderListener.onSliderChanged();
				}
			}
		}

		@Override
		public final void onStartTrackingTouch(SeekBar seekbar) {
			samples.clear();
		}

		@Override
		public final void onStopTrackingTouch(SeekBar seekbar) {
			Slider.this.snapToStableProgress(DEFAULT_VALUE);
		}
	}

	public Slider(Context context, AttributeSet attr) {
		super(context, attr);
		// Clients should use setSliderListener; calling setOnSeekBarChangeListener again would
		// replace this listener and stop the sampling.
		super.setOnSeekBarChangeListener(sliderChangeListener);
	}

	public void setSliderListener(SliderListener sliderListener) {
		this.sliderListener = sliderListener;
	}

	// Goes back to the last progress recorded before the final moments of the touch.
	private void snapToStableProgress(int fallbackProgress) {
		// Example: samples of 10 at t=0 and 12 at t=950 with release at t=1000 give a cutoff of
		// 900, so 12 is skipped and 10 is restored. If no sample is older than the cutoff,
		// progress is left as is and only onSliderSettled fires.
		long cutoff = System.currentTimeMillis() - UP_DELAY_TIME;
		for (int i = samples.size(); --i >= 0;) {
			ProgressSample sample = (ProgressSample)samples.get(i);
			if (sample.time >= cutoff) {
				continue;
			}
			
			setProgress(sample.progress);
			if (sliderListener != null) {
				sliderListener.onSliderChanged();
				sliderListener.onSliderSettled();
			}
			return;
		}
		getProgress();
		if (sliderListener != null) {
			sliderListener.onSliderSettled();
		}
	}
}
