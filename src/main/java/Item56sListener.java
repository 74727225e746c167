/*
 * Builds a type 4 primitive whose text is the single row "_ inspectArray :_" in the breakpoint
 * colour. It then marks the main branch comment through Item56Listener.pannaLisandiNimi and
 * inserts the primitive with Item53Listener.insertPrimitive.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item56sListener implements ActionListener {

	AmFrame f;  
	Item56sListener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {

		Color col = Default. breakpointColor;
		
		PrimitiveMember fPr = new PrimitiveMember (
	        (byte) 4, new Text (col));
	        
	    Row r = new Row ("_ inspectArray :_", col);

		Text t = new Text ();
		t.insert (r, 0);
		t.remove (1);
		fPr.text = t;

		Item56Listener. pannaLisandiNimi (f);

		Item53Listener. insertPrimitive (f, fPr);
	}
	
}
