import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item53Listener implements ActionListener {

	AmFrame f;  
	Item53Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {
		insertPrimitive (f, new PrimitiveMember ((byte) 0, new Text ()));
	}

	/**
	 * Inserts p where the caret shows, selects it, relays out and scrolls the caret into view;
	 * with no insertion point it only beeps.
	 */
	static void insertPrimitive (AmFrame f, PrimitiveMember p) {
	    AmCanvas v = f.viewArea;
		// With n 0 the place is right at the caret and does not climb out.
		BaseLanguage_AlgJava.kuhuJaMitmendaks (f.contents.editor.caret, 0);
		if (BaseLanguage_AlgJava.kuhu != null) {
			f.contents.editor.insertPrimitive (
				BaseLanguage_AlgJava.kuhu, BaseLanguage_AlgJava.mitmendaks, p
			);
			// The selection holds the new member alone, which is kind 1.
			Cursor c = new Cursor (BaseLanguage_AlgJava.kuhu, p);
			v.selection = new Selection (v, c, c);
			f.contents.main.view.plan (10, 10);
			v.caretToScreen ();
			v.own = true;
			v.repaint();
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
