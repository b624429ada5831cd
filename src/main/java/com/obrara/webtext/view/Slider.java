/*
 * A seek bar that records each user-driven progress value with a timestamp during a drag. When the
 * touch ends, it settles on the newest value recorded at least 100 ms before release, which drops
 * the last movements made while lifting the finger. An optional SliderListener hears about each
 * progress change and about the stop.
 */
package com.obrara.webtext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;

public class Slider extends AppCompatSeekBar {
    public static final int defaultValue = 0;
    /**
     * Installed by the constructor as the seek bar's only change listener.
     */
    public SeekBar.OnSeekBarChangeListener trackingListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            // Clearing at the start of each drag means only samples from the current drag are
            // used.
            Slider.this.samples.clear();
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            // Settle on the newest sample that is older than 100 ms
            long precision = System.currentTimeMillis() - 100L;
            // Walks back from the newest sample. With samples taken 250, 120 and 40 ms before
            // release, the 40 ms one is skipped and the 120 ms value is applied.
            int i = Slider.this.samples.size();
            while (true) {
                int i2 = i - 1;
                if (i > 0) {
                    ProgressSample sample = (ProgressSample) Slider.this.samples.get(i2);
                    if (sample.timestamp >= precision) {
                        i = i2;
                    } else {
                        // This change is not from the user, so onProgressChanged adds no sample
                        // for it.
                        Slider.this.setProgress(sample.progress);
                        if (Slider.this.sliderListener != null) {
                            Slider.this.sliderListener.onSeekProgress();
                            Slider.this.sliderListener.onSeekStopped();
                            return;
                        }
                        return;
                    }
                } else {
                    // No sample is old enough, so the progress stays where the drag ended and only
                    // the stop is reported.
                    Slider.this.getProgress();
                    if (Slider.this.sliderListener != null) {
                        Slider.this.sliderListener.onSeekStopped();
                    }
                    return;
                }
            }
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only changes made by the user are sampled and reported; changes set by code are
            // ignored.
            if (fromUser) {
                Slider.this.samples.add(new ProgressSample(progress));
                if (Slider.this.sliderListener != null) {
                    Slider.this.sliderListener.onSeekProgress();
                }
            }
        }
    };
    public SliderListener sliderListener = null;
    /**
     * An untyped list holding only ProgressSample objects, cast when read.
     */
    public ArrayList samples = new ArrayList();

    public interface SliderListener {
        void onSeekProgress();

        void onSeekStopped();
    }

    public final class ProgressSample {
        public int progress;
        public long timestamp;

        /**
         * The timestamp is taken when the sample is created, which is when the progress change is
         * received.
         */
        public ProgressSample(int progress) {
            this.progress = progress;
            this.timestamp = System.currentTimeMillis();
        }
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this.trackingListener);
    }

    public void setSliderListener(SliderListener listener) {
        this.sliderListener = listener;
    }
}
