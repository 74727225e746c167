import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item3BListener implements ActionListener {
    AmFrame f;
    Item3BListener (AmFrame f) {
	    this.f = f;
    }

    /**
     * Undoes the last edit, then relays out and scrolls the caret into view.
     */
    public void actionPerformed (ActionEvent event) {
	    AmCanvas v = f.viewArea;
        // Layout is redone before caretToScreen, so the caret's position is current.
        f.contents.editor.undo (); 
        f.contents.main.view.plan (10, 10);
        v.own = true;
        v.caretToScreen ();
        v.repaint();
	}
}
