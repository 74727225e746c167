import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 * One line of symbols; x, y is its upper left corner.
 */
class Row {

	Vector<Symbol> elements = new Vector<Symbol> ();
	int x, y, width, height;
	// The element last looked up by getElement, null past the end.
	Symbol sy;
	Color color;

	Row (Color color) {
		this.color = color;
		// An empty row still gets a line's height, so a caret on it is visible.
		planSize ();
	}

	Row (String s, Color color) {
		this.color = color;
		for (int i = 0; i < s.length (); i++) {
			elements.add (new Symbol (s.charAt (i), color));
		}
		planSize ();
	}

	void insert (Symbol s, int i) {
		elements.insertElementAt (s, i);
	}

	void remove (int i) {
		elements.removeElementAt (i);
	}

	void getElement (int i) {
		// An index past the end gives null rather than an exception.
		sy = i < elements.size () ? elements.elementAt (i) : null;
	}

	/**
	 * Sizes the row in the scaled font.
	 */
	void planSize () {
		FontMetrics fm = AmView.fontMetrics ();
		// width and height stay stale after an edit until planSize runs again.
		width = fm.stringWidth (toString ());
		height = fm.getHeight ();
	}

	boolean isTrivial () {
		// True when empty or only whitespace.
		return toString ().trim ().length () == 0;
	}

	public String toString () {
		StringBuilder s = new StringBuilder ();
		for (Symbol sy : elements) {
			s.append (sy.c);
		}
		return s.toString ();
	}

	void draw (Graphics g) {
		FontMetrics fm = AmView.fontMetrics ();
		g.setFont (fm.getFont ());
		int px = x;
		for (Symbol s : elements) {
			g.setColor (s.color);
			// Drawn one symbol at a time so each can have its own colour. The baseline is y plus
			// the ascent.
			g.drawString (String.valueOf (s.c), px, y + fm.getAscent ());
			px += fm.charWidth (s.c);
		}
	}
}
