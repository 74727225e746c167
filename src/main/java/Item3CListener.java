/*
 * Redoes the last undone edit through the editor, then replans the main view, calls caretToScreen
 * and repaints the canvas.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item3CListener implements ActionListener {
    AmFrame f;
    Item3CListener (AmFrame f) {
	    this.f = f;
    }

    public void actionPerformed (ActionEvent event) {
	    AmCanvas v = f.viewArea;
        f.contents.editor.redo (); 
        f.contents.main.view.plan (10, 10);
        v.own = true;
        v.caretToScreen ();
        v.repaint();
	}
}
