/*
 * Checks a new frame's starting document and menu wiring, then the zoom and selection-fill items,
 * firing the item listeners directly through menu rather than by real clicks. Frames,
 * AmView.sizeFactor and Default.selectionFill are static and shared by every frame and test. The
 * zoom test therefore ends back at normal size, and the fill test toggles twice to restore the
 * setting.
 */
import static org.junit.Assert.*;

import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;
import org.junit.Test;

public class AmFrameTest {

	/** Fires the listeners of the menu item with this label, as a user's choice does. */
	static void menu (AmFrame f, String label) {
		MenuBar mb = f.getMenuBar ();
		for (int i = 0; i < mb.getMenuCount (); i++) {
			for (int j = 0; j < mb.getMenu (i).getItemCount (); j++) {
				MenuItem it = mb.getMenu (i).getItem (j);
				if (it.getLabel ().equals (label)) {
					for (ActionListener a : it.getActionListeners ()) {
						a.actionPerformed (new ActionEvent (it, ActionEvent.ACTION_PERFORMED, label));
					}
					// Returns after the first matching item in menu-bar order, so a later item
					// with the same label is never fired.
					return;
				}
			}
		}
		fail ("no menu item " + label);
	}

	@Test
	public void startsWithThePlannedMainSketchAndAMenuItemForEachListener () {
		AmFrame f = new AmFrame ();
		Sketch main = f.contents.main;
		assertEquals ("_ main", main.branch (0).comment.toString ());
		assertSame (main.branch (0), f.contents.editor.caret.scheme);
		assertTrue (main.view.width > ViewSketchy.hd && main.view.height > 2 * main.comment.height);
		// A TreeSet sorts and de-duplicates the names, so the expected string is in code-point
		// order: "Item37Listener" comes before "Item3BListener" because '7' sorts before 'B'.
		TreeSet<String> l = new TreeSet<String> ();
		MenuBar mb = f.getMenuBar ();
		for (int i = 0; i < mb.getMenuCount (); i++) {
			for (int j = 0; j < mb.getMenu (i).getItemCount (); j++) {
				for (ActionListener a : mb.getMenu (i).getItem (j).getActionListeners ()) {
					l.add (a.getClass ().getName ());
				}
			}
		}
		assertEquals ("[Item35Listener, Item37Listener, Item3BListener, Item3CListener, Item50Listener, "
			+ "Item53Listener, Item56Listener, Item56sListener, Item72Listener, Item73Listener, "
			+ "Item74Listener, Item81Listener]", l.toString ());
		assertTrue (Am.frames.contains (f));
	}

	@Test
	public void zoomReplansLargerAndNormalSizeRestores () {
		AmFrame f = new AmFrame ();
		f.setVisible (true);
		Sketch main = f.contents.main;
		int w = main.view.width, h = main.view.height;
		menu (f, "Zoom in");
		assertTrue (main.view.width > w && main.view.height > h);
		// goTo copies the caret's height from its row, so this fails if the caret is not re-placed
		// after the rows are re-sized.
		assertEquals (main.branch (0).comment.height, f.contents.editor.caret.height);
		menu (f, "Zoom out");
		menu (f, "Zoom out");
		assertTrue (main.view.width < w && main.view.height < h);
		menu (f, "Normal size");
		assertEquals (1f, AmView.sizeFactor, 0);
		assertEquals (w, main.view.width);
		assertEquals (h, main.view.height);
		// dispose does not go through windowClosing, so the frame stays in Am.frames.
		f.dispose ();
	}

	@Test
	public void selectionFillRepaintsEveryFrameAndFlipsBack () {
		// With only f1 and f2 listed, both flags being set shows the item reached every listed
		// frame.
		Am.frames.clear ();
		AmFrame f1 = new AmFrame (), f2 = new AmFrame ();
		boolean fill = Default.selectionFill;
		menu (f1, "Selection fill");
		assertEquals (!fill, Default.selectionFill);
		assertTrue (f1.viewArea.own && f2.viewArea.own);
		menu (f2, "Selection fill");
		assertEquals (fill, Default.selectionFill);
	}
}
