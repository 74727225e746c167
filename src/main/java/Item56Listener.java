import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item56Listener implements ActionListener {

	AmFrame f;  
	Item56Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {

		Color col = Default. breakpointColor;
		
		PrimitiveMember fPr = new PrimitiveMember (
	        (byte) 4, new Text (col));
	        
	    Row r = new Row ("_ inspect :_", col);

		Text t = new Text ();
		t.insert (r, 0);
		// Removes the second row, leaving only the inspect row as the primitive's text.
		t.remove (1);
		fPr.text = t;

		pannaLisandiNimi (f);

		Item53Listener. insertPrimitive (f, fPr);
	}
	
	/**
	 * Adds "> " after the first symbol of the main branch comment, once only; after a leading '_'
	 * it replaces the symbol at index 1, so "_ main" becomes "_> main".
	 */
	static void pannaLisandiNimi (AmFrame f) {
		Row nimi = f. contents.main. branch (0). comment;
			
		String nimiStr = nimi. toString ();
		if (nimiStr. indexOf (">") == -1) {
			if (nimiStr. startsWith ("_")) {
				nimi. remove (1);
			}
			nimi.insert (new Symbol (' ', Default.commentColor), 1); 
			nimi.insert (new Symbol ('>', Default.commentColor), 1);
			nimi.planSize ();
		}
	}
	
}
