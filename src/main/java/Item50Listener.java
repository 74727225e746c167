/*
 * Inserts a new empty sketch at the caret. makeSimpleSketchAtCaret builds a type 0 sketch with one
 * branch, taking the base language and view type from the caret's scheme, and can add a leading
 * branch. insertSketchAtCaret looks up an insertion point through BaseLanguage_AlgJava, inserts
 * and selects the sketch, then moves the caret into it; a failed lookup only beeps.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class Item50Listener implements ActionListener {

	AmFrame f;  
	Item50Listener (AmFrame f) {
		this.f = f;
	}
	
	public void actionPerformed (ActionEvent event) {
		Sketch k = makeSimpleSketchAtCaret (f, false);
		insertSketchAtCaret (f, k);
	}

	
	public static Sketch makeSimpleSketchAtCaret (AmFrame f, boolean prefixes) {
		Caret c = f.contents.editor.caret;
		char keel = c.scheme. baseLanguage. type;
		BaseLanguage kl = BaseLanguage.newBaseLanguage (keel);  
  		Branch r = new Branch ((byte) 0, kl);
		keel = c.scheme. baseLanguage. type;
		kl = BaseLanguage.newBaseLanguage (keel);  
		Sketch k = new Sketch ((byte) 0, r, kl);
		
		int caretViewi = c.scheme. view. type;
		View.set (k, caretViewi); 
		View.set (r, caretViewi);

		// With prefixes, a second empty branch goes in at index 0, ahead of the body branch r.
		if (prefixes) {
            char keel2 = c.scheme. baseLanguage. type;
            BaseLanguage kl2 = BaseLanguage.newBaseLanguage (keel2);  
		    Branch vR = new Branch ((byte) 0, kl2); 
		    k.insert (vR, 0);
		    
			View.set (vR, caretViewi); 
		}
		
		return k;
	}
	
	
	public static void insertSketchAtCaret (AmFrame f, Sketch k) {
	    AmCanvas v = f.viewArea;

		Editor redaktor = f.contents.editor;
		
		Caret redkaret = redaktor.caret;
		
		// Type 2 sketches and those holding a module pass 30, others 0; the static fields kuhu and
		// mitmendaks are read right after this call.
		if (k.type == 2 || k.containsModule ()) {
			BaseLanguage_AlgJava.kuhuJaMitmendaks (redkaret, 30); 
		} else {
			BaseLanguage_AlgJava.kuhuJaMitmendaks (redkaret, 0);
		}
		
		if (BaseLanguage_AlgJava.kuhu != null) {
            redaktor.insertScheme (
                BaseLanguage_AlgJava.kuhu, BaseLanguage_AlgJava.mitmendaks, k
            );

            Cursor c = new Cursor (k);
            v.selection = new Selection (v, c, c); 

		    viiaKarettKirjutamiskohale (k, redaktor);
		
			f.contents.main.view.plan (10, 10);
            v.caretToScreen ();
        
	        v.own = true;
	        v.repaint();
	    } else {
		    Toolkit.getDefaultToolkit().beep();
	    }
	}
	
	
	private static void viiaKarettKirjutamiskohale (Sketch k, Editor redaktor) {
		
		if (k.type == 2) { 
			redaktor.caret.moveDown ();
			return;
		}
		if (k.type == 1) { 
			redaktor.caret.moveDown ();
			return;
		}
		if (k.type == 0 && !k.isHeadless ()) {
			Row esimeneRida = redaktor.caret.row;
			// The caret moves into the sketch only when its first row holds an underscore;
			// otherwise it stays where insertion left it.
			boolean sisendargs = esimeneRida.toString (). indexOf ("_") != -1;
			if (!sisendargs) {
				return;
			}
			redaktor.caret.moveDown ();
			if (k.primitiveHead (0).type != 5) {
			    // Steps right along the first row until getElement leaves a '_' symbol in sy; a
			    // null sy also just moves on.
			    while (true) {
					esimeneRida. getElement (redaktor.caret.noInRow);
					if (esimeneRida.sy == null) {
	     			    redaktor.caret.moveRight ();
				    }
				    else if (esimeneRida.sy.c == '_') {
				    	break;
				    }
			        else {
				        redaktor.caret.moveRight ();
			        }
				}
			} else {
				redaktor.caret.moveDown ();
				redaktor.caret.moveDown ();
				redaktor.caret.moveDown ();
			}
		}
	}
}
