/*
 * Resets the size factor to 1 by passing '=' to Item72Listener.muutaVaateMastaap.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item74Listener implements ActionListener {
	AmFrame f;
	Item74Listener (AmFrame f) {
		this.f = f;
	}

	public void actionPerformed (ActionEvent event) {
		Item72Listener.muutaVaateMastaap (f, '=');
	}
}
