import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
 * The rows of a primitive, stacked from x, y.
 */
class Text {

	Vector<Row> rows = new Vector<Row> ();
	int x, y, width, height;

	Text () {
		this (Color.black);
	}

	Text (Color color) {
		// A new text has one empty row, which Cursor's row(0) needs.
		rows.add (new Row (color));
	}

	void insert (Row r, int i) {
		rows.insertElementAt (r, i);
	}

	void remove (int i) {
		rows.removeElementAt (i);
	}

	Row row (int i) {
		return rows.elementAt (i);
	}

	/**
	 * Stacks the rows from x, y; full re-sizes every row first.
	 */
	void plan (int x, int y, boolean full) {
		this.x = x;
		this.y = y;
		width = height = 0;
		for (Row r : rows) {
			if (full) {
				r.planSize ();
			}
			r.x = x;
			// Rows stack downward. For example, two rows of height 17 from y 10 sit at 10 and 27.
			r.y = y + height;
			height += r.height;
			// width is the widest row's width.
			if (r.width > width) {
				width = r.width;
			}
		}
	}

	void draw (Graphics g) {
		for (Row r : rows) {
			r.draw (g);
		}
	}

	public String toString () {
		StringBuilder s = new StringBuilder ();
		for (int i = 0; i < rows.size (); i++) {
			s.append (i == 0 ? "" : "\n").append (rows.elementAt (i));
		}
		return s.toString ();
	}
}
