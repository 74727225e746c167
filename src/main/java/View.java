import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * How a scheme is laid out and drawn; x, y, width and height are set by plan.
 */
abstract class View {

	Scheme sk;
	int type, x, y, width, height;

	View (Scheme s) {
		sk = s;
	}

	public abstract Rectangle getLineArea (Scheme s);

	public abstract void plan (int x, int y, boolean flFullReplan);

	public abstract void draw (Graphics r);

	/**
	 * Lays out without re-sizing the rows.
	 */
	public void plan (int x, int y) {
		plan (x, y, false);
	}

	/**
	 * Gives the scheme a new view of the type; ViewSketchy (type 0) is the only one.
	 */
	static void set (Scheme s, int type) {
		// type is ignored; every scheme gets a ViewSketchy.
		s.view = new ViewSketchy (s);
	}
}
