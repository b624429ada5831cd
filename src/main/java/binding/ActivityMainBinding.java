/*
 * Holds the main screen's views exactly as the caller passes them in, with no lookup and no null
 * check. The drawer is stored twice only because the caller hands the same object in for both
 * parameters.
 */
package binding;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import databinding.AppBarMainBinding;

/**
 * Views of activity_main. The root is the drawer itself, so rootView and drawerLayout are the
 * same view.
 */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    /**
     * This is the binding of the included app bar layout, not a view itself.
     */
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain, DrawerLayout drawerLayout,
            FrameLayout fragmentContainer, NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
    }
}
