/*
 * Reshapes the current selection according to its kind. Kinds 1, 2 and 7 go straight to the
 * editor's group2simple. Kind 3 and kinds 4/6 that span different schemes are checked first and
 * may only beep. Kinds 4/6 whose start and end lie in one scheme go through toggleScheme instead.
 * Afterwards the main view is planned at most once and the canvas repainted.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class Item35Listener implements ActionListener {

	AmFrame f;
	Item35Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {
		AmCanvas v = f.viewArea;
		// Each branch that calls plan itself clears this, and so does a refused toggle; the call
		// after the switch then runs only for the beep and default paths.
		boolean kaiPlan = true;

		switch (v.selection.kind()) {
	  
		  case 1: 
		  case 2:
		  case 7: {
			Sketch sv = f.contents.editor. group2simple(v.selection);
			f.contents.main.view.plan (10, 10);
			kaiPlan = false;
			Cursor c = new Cursor (sv);
			v.selection = new Selection (v, c, c);
			break;
		  }

		  case 3: {
		  	// Only the end sketch is checked: a type 2 sketch, or one holding a module, beeps and
		  	// leaves the selection unchanged.
		  	Sketch rid = (Sketch)v.selection.end.scheme;
			if (rid.type == 2 || rid.containsModule ()) {
			    Toolkit.getDefaultToolkit().beep();
			    break;
			}
			Sketch sv = f.contents.editor. group2simple(v.selection);
			f.contents.main.view.plan (10, 10);
			kaiPlan = false;
			Cursor c = new Cursor (sv);
			v.selection = new Selection (v, c, c);
			break;
		  }

		  case 4:
		  case 6: {
		    if (v.selection.start.scheme == v.selection.end.scheme) {
				Scheme rid = v.selection.start.scheme;
				Scheme rida = null;
				Object yks1 = null;
				Object yks2 = null;
				// The first and last members of the sketch's first branch are read before
				// toggling, so the selection can be rebuilt around them afterwards.
				if (rid instanceof Sketch) {
					Branch rada = (Branch)rid.member(0);
					rida = rid.parent;
					if (rada.body.size() > 0) {
					  yks1 = rada.member(0);
					  yks2 = rada.member(rada.body.size() - 1);
				    } 
					else {
					  yks1 = yks2 = null;
				    }
	      		} 
				// On a refused toggle the selection stays as is and no plan call happens at all.
				if (!f.contents.editor.toggleScheme(rid)) {
					kaiPlan = false;
					break;
				}
				// Different members give a range selection; equal ones (both null when the branch
				// is empty or the scheme is not a Sketch) give a single cursor.
				if (yks1 != yks2) {
					Cursor c1;  
					if (yks1 instanceof Primitive) {
						c1 = new Cursor (rida, (Primitive)yks1);
					} else {
						c1 = new Cursor ((Scheme)yks1);
					}
					Cursor c2; 
					if (yks2 instanceof Primitive) {
						c2 = new Cursor (rida, (Primitive)yks2);
					} else {
						c2 = new Cursor ((Scheme)yks2);
					}				
					v.selection = new Selection (v, c1, c2);
				} 
				else 
					if (yks1 instanceof Primitive) {
						Cursor c1 =  new Cursor (rida, (Primitive)yks1);
						Cursor c2 =  new Cursor (rida, (Primitive)yks1);
						// The end cursor moves to the primitive's text comment, so the selection
						// runs from the primitive to that comment.
						c2.moveToTextComment ();
						v.selection = new Selection (v, c1, c2);
					} else {
						Cursor c1 = new Cursor ((Scheme)yks1);
						v.selection = new Selection (v, c1, c1);
				}
				f.contents.main.view.plan (10, 10);
				kaiPlan = false;
				break;
		    }
		  	Sketch rid1 = (Sketch)v.selection.start.scheme;
		  	Sketch rid2 = (Sketch)v.selection.end.scheme;
			// Beeps only when the end sketch is type 2 or holds a module while the start sketch is
			// neither; otherwise the range is grouped.
			if ((rid2.type == 2 || rid2.containsModule ()) 
			&& (rid1.type != 2 && !rid1.containsModule ()))
			    			{
			    Toolkit.getDefaultToolkit().beep();
			    break;
			}
			Sketch sv = f.contents.editor. group2simple(v.selection);
			f.contents.main.view.plan (10, 10);
			kaiPlan = false;
			Cursor c = new Cursor (sv);
			v.selection = new Selection (v, c, c);
			break;
		  }

		  default: {
		    break;
		  }
		}
	  
        if (kaiPlan) {
         f.contents.main.view.plan (10, 10);
	    }
	    v.own = true;
	    v.repaint();
	}
}
