// Stand-in: Firebase Crashlytics native component (NDK crash reporting); records nothing
package nativecrash;

public interface NativeComponent {
}
