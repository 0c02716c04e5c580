/*
 * Returns the canvas-based implementation behind the Display interface.
 */
package sk.melmerix.display;

import sk.melmerix.display.impl.DisplayImpl;

public class DisplayFactory {

	public Display createDisplay() {
		return new DisplayImpl();
	}
}
