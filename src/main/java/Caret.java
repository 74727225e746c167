import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 * The cursor that is drawn and typed at; x, y, height is where it is drawn.
 */
class Caret extends Cursor {

	int x, y, height;

	Caret (Scheme s) {
		super (s);
	}

	/**
	 * Takes the cursor's place and computes where it is drawn from the row's layout; an icon's
	 * comment is not laid out, so there the caret is drawn at the icon.
	 */
	void goTo (Cursor c) {
		scheme = c.scheme;
		primitive = c.primitive;
		row = c.row;
		noInRow = c.noInRow;
		if (scheme.icon && row == scheme.comment) {
			x = scheme.view.x;
			y = scheme.view.y;
			height = scheme.view.height;
			return;
		}
		FontMetrics fm = AmView.fontMetrics ();
		x = row.x;
		// x is the row's left edge plus the widths of the symbols before the caret.
		for (int i = 0; i < noInRow; i++) {
			x += fm.charWidth (row.elements.elementAt (i).c);
		}
		y = row.y;
		height = row.height;
	}

	/**
	 * Returns a plain Cursor, so the copy does not follow the caret's later moves.
	 */
	Cursor makeCopy () {
		Cursor c = new Cursor (scheme);
		c.primitive = primitive;
		c.row = row;
		c.noInRow = noInRow;
		return c;
	}

	void draw (Graphics g) {
		g.drawLine (x, y, x, y + height - 1);
	}

	void moveRight () {
		// At the row's end the caret stays; it never wraps to the next row.
		if (noInRow < row.elements.size ()) {
			noInRow++;
		}
		goTo (this);
	}

	/**
	 * To the start of the next row in drawing order.
	 */
	void moveDown () {
		Scheme s = scheme;
		// Searches from the root, so rows outside the current scheme are found too.
		while (s.parent != null) {
			s = s.parent;
		}
		Vector<Cursor> v = inOrder (s, new Vector<Cursor> ());
		// On the last row, or on a row inOrder does not list, the caret stays where it is.
		for (int i = 0; i + 1 < v.size (); i++) {
			if (v.elementAt (i).row == row) {
				goTo (v.elementAt (i + 1));
				return;
			}
		}
	}
}
