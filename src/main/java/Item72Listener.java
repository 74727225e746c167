/*
 * Scales the view. muutaVaateMastaap multiplies or divides the frame's sizeFactor by
 * AmView.sizeFactorStep for '*' or '/', resets it to 1 for '=', and copies it into the static
 * AmView.sizeFactor; this listener passes '*'.
 */
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item72Listener implements ActionListener {
	AmFrame f;
	Item72Listener (AmFrame f) {
		this.f = f;
	}

	public void actionPerformed (ActionEvent event) {
		muutaVaateMastaap (f, '*');
	}
	
	public static void muutaVaateMastaap (AmFrame f, char kood) {
		switch (kood) {
		  case '*':
            f.sizeFactor *= AmView. sizeFactorStep;
            AmView. sizeFactor = f. sizeFactor;
			break;
		  case '/':
            f.sizeFactor /= AmView. sizeFactorStep;
            AmView. sizeFactor = f. sizeFactor;
			break;
		  case '=':
            f.sizeFactor = 1f;
            AmView. sizeFactor = 1f;
			break;
		}		
			
		// The factor changes even without contents; only relayout and caret redraw are skipped.
		if (f. contents == null) {
			return;
		}
		AmCanvas v = f.viewArea;

        f.contents.main.view.plan (10, 10, true);
		Caret c = f.contents.editor.caret;
		Graphics gr = v.getGraphics();
		gr.setColor (Default.backgroundColor);
		c.draw (gr);
		// The caret is erased in the background colour at its old place, moved to a copy of itself
		// after the forced relayout, then redrawn.
		c.goTo (c.makeCopy ());
		gr.setColor (Default.caretColor);
		c.draw (gr);
		gr.dispose ();

		f.refresh ();
	}
}
