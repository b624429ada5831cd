/*
 * Applies one of 25 colour filters or bitmap effects to the image and shows the result in the
 * editor. The image captured at construction stays the input for every filter, so choosing a new
 * filter replaces the previous result rather than stacking on it. The selected index lives in a
 * static field shared by all instances. FilterParam writes that index and calls applyFilter, and
 * restoreState reads it back from a one-element state array. FilterParam also renders a preview of
 * every filter up front for the picker.
 */
package app.editor.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditTool;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import app.effects.BitmapEffects;
import filters.ColorFilterFactory;

import java.util.ArrayList;

public final class FilterOverlay extends EditTool {
   /**
    * Static, so the chosen filter persists across instances. Any negative value means no filter.
    */
   public static int selectedFilter;
   /**
    * The image taken from the editor at construction. Every filter and every preview starts from
    * it.
    */
   public Bitmap sourceBitmap;
   /**
    * The latest result shown in the editor. getOverlayBitmap and getImage both return it.
    */
   public Bitmap filteredBitmap;
   /**
    * Preview list built by FilterParam. Entry 0 is the source image and entry i + 1 is filter i.
    */
   public ArrayList filterBitmaps = new ArrayList();
   public EditView editView2;

   public FilterOverlay(Context context, EditView view) {
      super(context, view);
      this.type = 9;
      this.name = this.context.getString(R.string.filter_overlay_name);
      this.actionLabel = this.context.getString(R.string.filter_overlay_op);
      this.editView2 = view;
      this.sourceBitmap = view.image;
   }

   @Override
   public final void reset() {
      this.editView2.invalidate();
      this.editView2.storeFinalState();
   }

   /**
    * Maps an index to a filter: 0 to 15 select the sixteen ColorFilterFactory filters, and 16 to
    * 24 the nine BitmapEffects. The input is always sourceBitmap, so picking filter 3 after filter
    * 1 shows filter 3 alone.
    */
   public final void applyFilter(int filter) {
      ColorFilterFactory colorFilters = new ColorFilterFactory();
      BitmapEffects bitmapEffects = new BitmapEffects();
      // A negative index means no filter: an unmodified copy is shown.
      if (filter < 0) {
         // The copy keeps the source's config and mutability, and as a new bitmap it leaves
         // sourceBitmap untouched by later edits.
         this.filteredBitmap = this.sourceBitmap.copy(this.sourceBitmap.getConfig(), this.sourceBitmap.isMutable());
         this.editView2.setImage(this.filteredBitmap);
      } else {
         // An index above 24 matches no case and keeps whatever filteredBitmap held before.
         switch (filter) {
            case 0:
               this.filteredBitmap = colorFilters.applyColorFilter1(this.context, this.sourceBitmap);
               break;
            case 1:
               this.filteredBitmap = colorFilters.applyColorFilter2(this.context, this.sourceBitmap);
               break;
            case 2:
               this.filteredBitmap = colorFilters.applyColorFilter3(this.context, this.sourceBitmap);
               break;
            case 3:
               this.filteredBitmap = colorFilters.applyColorFilter4(this.context, this.sourceBitmap);
               break;
            case 4:
               this.filteredBitmap = colorFilters.applyColorFilter5(this.context, this.sourceBitmap);
               break;
            case 5:
               this.filteredBitmap = colorFilters.applyColorFilter6(this.context, this.sourceBitmap);
               break;
            case 6:
               this.filteredBitmap = colorFilters.applyColorFilter7(this.context, this.sourceBitmap);
               break;
            case 7:
               this.filteredBitmap = colorFilters.applyColorFilter8(this.context, this.sourceBitmap);
               break;
            case 8:
               this.filteredBitmap = colorFilters.applyColorFilter9(this.context, this.sourceBitmap);
               break;
            case 9:
               this.filteredBitmap = colorFilters.applyColorFilter10(this.context, this.sourceBitmap);
               break;
            case 10:
               this.filteredBitmap = colorFilters.applyColorFilter11(this.context, this.sourceBitmap);
               break;
            case 11:
               this.filteredBitmap = colorFilters.applyColorFilter12(this.context, this.sourceBitmap);
               break;
            case 12:
               this.filteredBitmap = colorFilters.applyColorFilter13(this.context, this.sourceBitmap);
               break;
            case 13:
               this.filteredBitmap = colorFilters.applyColorFilter14(this.context, this.sourceBitmap);
               break;
            case 14:
               this.filteredBitmap = colorFilters.applyColorFilter15(this.context, this.sourceBitmap);
               break;
            case 15:
               this.filteredBitmap = colorFilters.applyColorFilter16(this.context, this.sourceBitmap);
               break;
            case 16:
               this.filteredBitmap = bitmapEffects.applySepiaTone(this.sourceBitmap);
               break;
            case 17:
               this.filteredBitmap = bitmapEffects.applyRippleWave(this.sourceBitmap);
               break;
            case 18:
               this.filteredBitmap = bitmapEffects.applyStippleShade(this.sourceBitmap);
               break;
            case 19:
               this.filteredBitmap = bitmapEffects.applySoftFocus(this.sourceBitmap);
               break;
            case 20:
               this.filteredBitmap = bitmapEffects.applyVignette(this.sourceBitmap);
               break;
            case 21:
               this.filteredBitmap = bitmapEffects.applyPosterize(this.sourceBitmap);
               break;
            case 22:
               this.filteredBitmap = bitmapEffects.applyDuotone(this.sourceBitmap);
               break;
            case 23:
               this.filteredBitmap = bitmapEffects.applyBlendGlow(this.sourceBitmap);
               break;
            case 24:
               this.filteredBitmap = bitmapEffects.applyEmboss(this.sourceBitmap);
         }

         this.editView2.setImage(this.filteredBitmap);
      }

   }

   @Override
   public final Bitmap getOverlayBitmap() {
      // Null until applyFilter has run once.
      return this.filteredBitmap;
   }

   @Override
   public final void restoreState(int[] state, float[] points) {
      // A null state keeps the static selection from earlier use. Only the first entry is read.
      if (state != null) {
         selectedFilter = state[0];
      }

      // The filter is reapplied even when nothing was restored, so the editor shows the current
      // selection again.
      this.applyFilter(selectedFilter);
   }

   @Override
   public final int[] getState() {
      // Always a single entry, so restoreState gets back exactly this index.
      return new int[]{selectedFilter};
   }

   @Override
   public final OverlayParam[] getParams() {
      return new OverlayParam[]{new FilterOverlay.FilterParam()};
   }

   @Override
   public final Bitmap getImage() {
      return this.filteredBitmap;
   }

   @Override
   public final boolean isBrushTool() {
      return true;
   }

   public final class FilterParam extends OverlayParam {
      /**
       * Builds all 26 previews as soon as the parameter is created, so every getParams call
       * renders each filter again.
       */
      public FilterParam() {
         this.paramType = 6;
         this.label = FilterOverlay.this.context.getString(R.string.filter_param_name);
         // -1 matches the unfiltered entry at the front of the preview list.
         this.defaultIntValue = -1;
         // The unfiltered image comes first, then one preview per filter index.
         FilterOverlay.this.filterBitmaps.clear();
         FilterOverlay.this.filterBitmaps.add(FilterOverlay.this.sourceBitmap);
         ColorFilterFactory colorFilters = new ColorFilterFactory();
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter1(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter2(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter3(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter4(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter5(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter6(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter7(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter8(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter9(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter10(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter11(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter12(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter13(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter14(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter15(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(colorFilters.applyColorFilter16(FilterOverlay.this.context, FilterOverlay.this.sourceBitmap));
         BitmapEffects bitmapEffects = new BitmapEffects();
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applySepiaTone(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyRippleWave(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyStippleShade(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applySoftFocus(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyVignette(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyPosterize(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyDuotone(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyBlendGlow(FilterOverlay.this.sourceBitmap));
         FilterOverlay.this.filterBitmaps.add(bitmapEffects.applyEmboss(FilterOverlay.this.sourceBitmap));
         // The parameter shares the overlay's list. Clearing it in a later FilterParam constructor
         // therefore also changes the previews seen by an earlier one.
         this.overlayBitmaps = FilterOverlay.this.filterBitmaps;
      }

      @Override
      public final int getIntValue() {
         return FilterOverlay.selectedFilter;
      }

      @Override
      public final void setIntValue(int filter) {
         // Stores the index first so getState records it, then applies it, repaints and saves.
         FilterOverlay.selectedFilter = filter;
         FilterOverlay.this.applyFilter(filter);
         FilterOverlay.this.editView2.invalidate();
         FilterOverlay.this.editView2.storeFinalState();
      }
   }
}
