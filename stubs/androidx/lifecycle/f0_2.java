// Stand-in: AndroidX ViewModel under its obfuscated name
package androidx.lifecycle;

public abstract class f0_2 extends ViewModel {
}
