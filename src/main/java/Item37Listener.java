/*
 * Groups the current selection into one sketch, selects it, replans the main view and repaints.
 * Kind 6 wraps the start sketch with encloseOuter instead. Kinds 3 and 4 beep and return under the
 * same module checks as their grouping counterparts, and other kinds do nothing.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item37Listener implements ActionListener {

	AmFrame f;  
	Item37Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {
		AmCanvas v = f.viewArea;
		Sketch sv;

		switch (v.selection.kind()) {

		  case 1: 
		  case 2: 
		  case 7: {
			sv = f. contents.editor. group2simple(v.selection);
			break;
		  }

		  case 3: {
			Sketch rid = (Sketch)v.selection.end.scheme;
			if (rid.type == 2 || rid.containsModule ()) {
			    Toolkit.getDefaultToolkit().beep();
			    return;
			}
			sv = f.contents.editor. group2simple(v.selection);
			break;
		  }

		  case 4: {
		  	Sketch rid1 = (Sketch)v.selection.start.scheme;
		  	Sketch rid2 = (Sketch)v.selection.end.scheme;
			if ((rid2.type == 2 || rid2.containsModule ()) 
			&& (rid1.type != 2 && !rid1.containsModule ()))
			    			{
			    Toolkit.getDefaultToolkit().beep();
			    return;
			}
			sv = f.contents.editor. group2simple(v.selection);
			break;
		  }

		  case 6: {
		    sv = f.contents.editor.encloseOuter ((Sketch)v.selection.start.scheme);
		    break;
		  }

		  default: {
			// Returning here skips reselection and replanning, so sv is read only after one of the
			// cases above has assigned it.
			return;
		  }
		}
	  
		Cursor c = new Cursor (sv);
		v.selection = new Selection (v, c, c);

		f.contents.main.view.plan (10, 10);
	    v.own = true;
	    v.repaint();
	}
}
