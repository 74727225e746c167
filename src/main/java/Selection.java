import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * The body members from the one held by start to the one held by end, in one branch.
 */
class Selection {

	Cursor start, end;

	/**
	 * v is not kept.
	 */
	Selection (AmCanvas v, Cursor start, Cursor end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * The body member a cursor holds: its primitive if that is a member of its branch, else its
	 * scheme if that is a sketch with a parent, else null.
	 */
	static Object held (Cursor c) {
		// A head primitive is not in the body, so it holds no member.
		if (c.primitive != null && c.scheme.body.contains (c.primitive)) {
			return c.primitive;
		}
		return c.scheme instanceof Sketch && c.scheme.parent != null ? c.scheme : null;
	}

	static Scheme branch (Cursor c) {
		// For a held primitive this is its scheme, otherwise the scheme's parent. When nothing is
		// held and there is no primitive, it is the scheme itself.
		return held (c) == c.primitive ? c.scheme : c.scheme.parent;
	}

	/**
	 * 0: no member or different branches; from a primitive to the same one 1, another primitive 2,
	 * a sketch 3; from a sketch to the same one 6, another sketch 4, a primitive 7.
	 */
	int kind () {
		Object a = held (start), b = held (end);
		// Both ends must hold members of the same branch.
		if (a == null || b == null || branch (start) != branch (end)) {
			return 0;
		}
		if (a instanceof Primitive) {
			return a == b ? 1 : b instanceof Primitive ? 2 : 3;
		}
		return a == b ? 6 : b instanceof Sketch ? 4 : 7;
	}

	/**
	 * The selected members in branch order; none for kind 0.
	 */
	Vector<Object> members () {
		Vector<Object> m = new Vector<Object> ();
		if (kind () != 0) {
			Vector<Object> body = branch (start).body;
			int i = body.indexOf (held (start)), j = body.indexOf (held (end));
			// Either end may come first. For example, indexes 3 and 1 select 1 through 3.
			m.addAll (body.subList (Math.min (i, j), Math.max (i, j) + 1));
		}
		return m;
	}

	/**
	 * A rectangle over the members, see-through filled when Default.selectionFill, else outlined.
	 */
	void draw (Graphics g) {
		Rectangle r = null;
		for (Object o : members ()) {
			Rectangle m;
			if (o instanceof Scheme) {
				View w = ((Scheme)o).view;
				m = new Rectangle (w.x, w.y, w.width, w.height);
			} else {
				Text t = ((Primitive)o).text;
				m = new Rectangle (t.x, t.y, t.width, t.height);
			}
			r = r == null ? m : r.union (m);
		}
		if (r == null) {
			return;
		}
		// Grows by 2 pixels left and right and by 1 above and below.
		r.grow (2, 1);
		Color c = Default.caretColor;
		if (Default.selectionFill) {
			// Alpha 64 of 255 lets the members show through.
			g.setColor (new Color (c.getRed (), c.getGreen (), c.getBlue (), 64));
			g.fillRect (r.x, r.y, r.width, r.height);
		} else {
			g.setColor (c);
			g.drawRect (r.x, r.y, r.width, r.height);
		}
	}
}
