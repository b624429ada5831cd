// Stand-in: Glide AppGlideModule under its obfuscated name
package g3;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
}
