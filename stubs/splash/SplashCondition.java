// Stand-in: AndroidX SplashScreen KeepOnScreenCondition
package splash;

public interface SplashCondition {
    boolean isSplashShown();
}
