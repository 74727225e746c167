import java.util.Vector;

/**
 * A place in a row: the scheme whose comment, head or body holds it, the primitive (null in a
 * comment), the row and the index in the row.
 */
class Cursor {

	Scheme scheme;
	Primitive primitive;
	Row row;
	int noInRow;

	Cursor (Scheme s) {
		scheme = s;
		// A cursor made from a scheme starts at index 0 of its comment.
		row = s.comment;
	}

	Cursor (Scheme s, Primitive p) {
		scheme = s;
		primitive = p;
		// Starts on the first row, which every new Text has.
		row = p.text.row (0);
	}

	/**
	 * To the end of the last row of the text, where a statement's comment is typed.
	 */
	void moveToTextComment () {
		row = primitive.text.row (primitive.text.rows.size () - 1);
		noInRow = row.elements.size ();
	}

	/**
	 * Adds a cursor at the start of every row inside s, in drawing order; icons are not entered.
	 */
	static Vector<Cursor> inOrder (Scheme s, Vector<Cursor> v) {
		v.add (new Cursor (s));
		// An icon adds only its comment cursor.
		if (s.icon) {
			return v;
		}
		for (PrimitiveHead h : s.head) {
			rows (s, h, v);
		}
		for (Object o : s.body) {
			if (o instanceof Scheme) {
				inOrder ((Scheme)o, v);
			} else if (!(o instanceof Arrow)) {
				rows (s, (Primitive)o, v);
			}
		}
		return v;
	}

	private static void rows (Scheme s, Primitive p, Vector<Cursor> v) {
		for (Row r : p.text.rows) {
			Cursor c = new Cursor (s, p);
			c.row = r;
			v.add (c);
		}
	}
}
