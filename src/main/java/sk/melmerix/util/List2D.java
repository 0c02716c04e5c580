package sk.melmerix.util;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

/**
 * Values by x and y with no fixed size; a cell never set reads as the everywhere value.
 */
public class List2D<T> {

	private final Map<Point, T> _cells = new HashMap<>();
	private T _everywhere = null;

	public void setEverywhere(T value) {
		this._everywhere = value;
	}

	public void set(int x, int y, T value) {
		// Point compares by x and y, so a new Point finds the same cell.
		this._cells.put(new Point(x, y), value);
	}

	public T get(int x, int y) {
		Point cell = new Point(x, y);
		// containsKey rather than a null check, so a cell set to null reads null, not the
		// everywhere value.
		return this._cells.containsKey(cell) ? this._cells.get(cell) : this._everywhere;
	}

	/**
	 * Afterwards the cell reads as the everywhere value again.
	 */
	public void remove(int x, int y) {
		this._cells.remove(new Point(x, y));
	}
}
