/*
 * A public subclass of ExtendableBase with an explicit no-argument constructor and no members of
 * its own.
 */
package view.ext;

import common.ExtendableBase;

public class ExtendedBase extends ExtendableBase {
	public ExtendedBase() {}
}
