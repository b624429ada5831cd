/*
 * Only fetches the context's resources when built. warmUp does nothing.
 */
package app.editor.overlay;

import android.content.Context;

public final class ResourceWarmup {
   public ResourceWarmup(Context context) {
      context.getResources();
   }

   public final void warmUp() {
   }
}
