import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Draws the diagram, the selection and the caret; the mouse and keys edit at the caret.
 */
class AmCanvas extends Canvas {

	AmFrame f;
	Selection selection;
	// Set before a repaint that must clear the canvas first.
	boolean own;

	AmCanvas (AmFrame f) {
		this.f = f;
		Cursor c = f.contents.editor.caret.makeCopy ();
		// The selection starts empty at the caret. It holds a copy, so it stays put while the
		// caret moves.
		selection = new Selection (this, c, c);
		setBackground (Default.backgroundColor);
		addMouseListener (new MouseAdapter () {
			public void mousePressed (MouseEvent e) {
				requestFocus ();
				click (e.getX (), e.getY (), e.getClickCount (), e.isShiftDown ());
			}
		});
		addKeyListener (new KeyAdapter () {
			public void keyPressed (KeyEvent e) {
				Caret c = f.contents.editor.caret;
				switch (e.getKeyCode ()) {
				  case KeyEvent.VK_DOWN: c.moveDown (); break;
				  case KeyEvent.VK_RIGHT: c.moveRight (); break;
				  case KeyEvent.VK_BACK_SPACE:
					// Backspace at the start of a row does nothing. Rows are never joined.
					if (c.noInRow > 0) {
						c.row.remove (--c.noInRow);
					}
					break;
				  // Other keys change nothing, so there is no relayout or repaint.
				  default: return;
				}
				changed ();
			}

			public void keyTyped (KeyEvent e) {
				char ch = e.getKeyChar ();
				// Control characters and key presses without a character are not inserted.
				if (Character.isISOControl (ch) || ch == KeyEvent.CHAR_UNDEFINED) {
					return;
				}
				Caret c = f.contents.editor.caret;
				// The new symbol takes the row's colour, and the caret moves past it.
				c.row.insert (new Symbol (ch, c.row.color), c.noInRow++);
				changed ();
			}
		});
	}

	/**
	 * A click puts the caret and the selection on the element under the mouse, shift+click moves
	 * the selection's end there; a double-click minimizes the scheme there or restores it.
	 */
	void click (int x, int y, int clicks, boolean shift) {
		Cursor c = at (x, y);
		if (c == null) {
			return;
		}
		if (clicks == 2) {
			// A double-click puts the cursor at the start of that scheme's comment and flips it
			// between icon and full view.
			c = new Cursor (c.scheme);
			c.scheme.icon = !c.scheme.icon;
		}
		if (shift) {
			selection = new Selection (this, selection.start, c);
		} else {
			// Only a plain click moves the caret; with shift the selection's start stays.
			f.contents.editor.caret.goTo (c);
			selection = new Selection (this, c, c);
		}
		// Relayout is needed because an icon flip changes sizes.
		f.contents.main.view.plan (10, 10);
		own = true;
		repaint ();
	}

	/**
	 * The start of the primitive member row under x, y, else of the innermost scheme's comment;
	 * icons are not looked into.
	 */
	Cursor at (int x, int y) {
		Cursor hit = null;
		for (Cursor c : Cursor.inOrder (f.contents.main, new Vector<Cursor> ())) {
			View w = c.scheme.view;
			// inOrder lists a scheme before its nested ones, so the last comment hit is the
			// innermost scheme.
			if (!new Rectangle (w.x, w.y, w.width, w.height).contains (x, y)) {
				continue;
			}
			if (c.primitive == null) {
				hit = c;
			} else if (c.primitive instanceof PrimitiveMember && y >= c.row.y && y < c.row.y + c.row.height) {
				return c;
			}
		}
		return hit;
	}

	private void changed () {
		f.contents.editor.caret.row.planSize ();
		f.contents.main.view.plan (10, 10);
		caretToScreen ();
		own = true;
		repaint ();
	}

	public Dimension getPreferredSize () {
		View w = f.contents.main.view;
		return new Dimension (w.x + w.width + 100, w.y + w.height + 40);
	}

	/**
	 * Fits the canvas to the diagram and scrolls the caret into view.
	 */
	void caretToScreen () {
		f.refresh ();
		Caret c = f.contents.editor.caret;
		// Recomputes where the caret is drawn, since the layout may have changed.
		c.goTo (c.makeCopy ());
		ScrollPane sp = (ScrollPane)getParent ();
		Point p = sp.getScrollPosition ();
		Dimension d = sp.getViewportSize ();
		// Scrolls only as far as needed to keep a 10-pixel margin around the caret. For example,
		// caret x 700, viewport width 640 and scroll x 0 give 70.
		sp.setScrollPosition (Math.max (Math.min (p.x, c.x - 10), c.x + 10 - d.width),
			Math.max (Math.min (p.y, c.y - 10), c.y + c.height + 10 - d.height));
	}

	public void update (Graphics g) {
		// The canvas is cleared once, because paint draws over whatever is already there.
		if (own) {
			own = false;
			g.clearRect (0, 0, getWidth (), getHeight ());
		}
		paint (g);
	}

	public void paint (Graphics g) {
		Dimension d = getPreferredSize ();
		// A diagram that has grown past the canvas makes the canvas refit first.
		if (d.width > getWidth () || d.height > getHeight ()) {
			f.refresh ();
		}
		f.contents.main.view.draw (g);
		selection.draw (g);
		Caret c = f.contents.editor.caret;
		// Recomputed on every paint, so a zoom or an edit never shows a stale caret.
		c.goTo (c.makeCopy ());
		g.setColor (Default.caretColor);
		c.draw (g);
	}
}
