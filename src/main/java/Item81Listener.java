/*
 * Toggles the global Default.selectionFill flag and repaints the canvas of every frame in
 * Am.frames, so all windows show the change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class Item81Listener implements ActionListener {

	AmFrame f;  
	Item81Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {
		Default.selectionFill = !Default.selectionFill;
		for (int i = 0;  i < Am.frames.size(); i++) {
			AmFrame aFrame = Am.frames.elementAt (i);
			AmCanvas aCanvas = aFrame.viewArea;
			aCanvas.own = true;
			aCanvas.repaint();
		}
	}
}
