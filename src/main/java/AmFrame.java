import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.ScrollPane;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window on a document: the canvas in a scroll pane and a menu item for each listener.
 */
class AmFrame extends Frame {

	AmCanvas viewArea;
	Contents contents = new Contents ();
	float sizeFactor = 1;

	AmFrame () {
		super ("Sketches");
		viewArea = new AmCanvas (this);
		ScrollPane sp = new ScrollPane ();
		sp.add (viewArea);
		add (sp);
		MenuBar mb = new MenuBar ();
		// Each label is followed by the listener that menu attaches to it.
		mb.add (menu ("Edit", "Undo", new Item3BListener (this), "Redo", new Item3CListener (this),
			"Restructure", new Item35Listener (this), "Enclose", new Item37Listener (this)));
		mb.add (menu ("Insert", "Sketch", new Item50Listener (this), "Primitive", new Item53Listener (this),
			"Inspect", new Item56Listener (this), "Inspect array", new Item56sListener (this)));
		mb.add (menu ("View", "Zoom in", new Item72Listener (this), "Zoom out", new Item73Listener (this),
			"Normal size", new Item74Listener (this), "Selection fill", new Item81Listener (this)));
		setMenuBar (mb);
		addWindowListener (new WindowAdapter () {
			// The program ends when its last frame is disposed.
			public void windowClosing (WindowEvent e) {
				Am.frames.remove (AmFrame.this);
				dispose ();
			}
		});
		Am.frames.add (this);
		setSize (640, 480);
	}

	/**
	 * A menu of labels, each followed by its listener.
	 */
	private static Menu menu (String name, Object... items) {
		Menu m = new Menu (name);
		// Items alternate label and listener. An odd count or a wrong type throws.
		for (int i = 0; i < items.length; i += 2) {
			MenuItem mi = new MenuItem ((String)items[i]);
			mi.addActionListener ((ActionListener)items[i + 1]);
			m.add (mi);
		}
		return m;
	}

	/**
	 * Fits the canvas to the diagram and repaints it.
	 */
	void refresh () {
		// Invalidating, then validating makes the scroll pane take the canvas's new preferred
		// size.
		viewArea.invalidate ();
		validate ();
		// The next update clears the canvas, so no old drawing shows through.
		viewArea.own = true;
		viewArea.repaint ();
	}
}
