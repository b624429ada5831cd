/*
 * An empty subclass of ExtendedBase, inheriting every member and the no-argument constructor.
 */
package view.ext;

public class ExtendedDerived extends ExtendedBase {
}
