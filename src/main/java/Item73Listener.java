/*
 * Zooms the view out one step by passing '/' to Item72Listener.muutaVaateMastaap.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item73Listener implements ActionListener {
	AmFrame f;
	Item73Listener (AmFrame f) {
		this.f = f;
	}

	public void actionPerformed (ActionEvent event) {
		Item72Listener.muutaVaateMastaap (f, '/');
	}
}
