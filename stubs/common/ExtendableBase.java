// Stand-in: library base class extended by view.ext.ExtendedBase; no members are used
package common;

public class ExtendableBase {
}
