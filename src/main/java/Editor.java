import java.util.List;
import java.util.Stack;
import java.util.Vector;

/**
 * The structural edits of a document, with undo and redo.
 */
class Editor {

	Caret caret;

	// An edit: the branches it changed, their bodies before and after it, and the caret then.
	private static class Edit {
		/**
		 * Parallel arrays: before[i] and after[i] are whole bodies of b[i].
		 */
		Branch[] b;
		Object[][] before, after;
		Cursor caretBefore, caretAfter;
	}

	/**
	 * A new edit clears redo; undo and redo move an edit between the stacks.
	 */
	private Stack<Edit> undoList = new Stack<Edit> (), redoList = new Stack<Edit> ();

	Editor (Sketch main) {
		// The caret starts in the comment of main's first branch.
		caret = new Caret (main.branch (0));
	}

	void insertScheme (Branch b, int i, Sketch k) {
		insert (b, i, k, new Cursor (k));
	}

	void insertPrimitive (Branch b, int i, PrimitiveMember p) {
		insert (b, i, p, new Cursor (b, p));
	}

	private void insert (Branch b, int i, Object o, Cursor c) {
		// Works on a copy, so the branch changes only through edit and can be undone.
		Vector<Object> v = new Vector<Object> (b.body);
		v.insertElementAt (o, i);
		edit (new Branch[] {b}, new Object[][] {v.toArray ()}, c);
	}

	/**
	 * The selected members move into a new simple sketch that takes their place.
	 */
	Sketch group2simple (Selection s) {
		return wrap ((Branch)Selection.branch (s.start), s.members ());
	}

	Sketch encloseOuter (Sketch s) {
		return wrap ((Branch)s.parent, List.of (s));
	}

	private Sketch wrap (Branch b, List<?> m) {
		Branch r = new Branch ((byte) 0, BaseLanguage.newBaseLanguage (b.baseLanguage.type));
		Sketch k = new Sketch ((byte) 0, r, BaseLanguage.newBaseLanguage (b.baseLanguage.type));
		View.set (k, b.view.type);
		View.set (r, b.view.type);
		Vector<Object> v = new Vector<Object> (b.body);
		// Inserting before removing keeps the first member's index valid. An empty m makes get(0)
		// throw.
		v.insertElementAt (k, v.indexOf (m.get (0)));
		v.removeAll (m);
		// The new branch is recorded too, so undo empties it again.
		edit (new Branch[] {b, r}, new Object[][] {v.toArray (), m.toArray ()}, new Cursor (k));
		return k;
	}

	/**
	 * A simple sketch (type 0, headless, one non-empty branch) inside a branch is replaced by its
	 * branch's members, the caret going to the first; false, and no change, for any other.
	 */
	boolean toggleScheme (Scheme s) {
		if (!(s instanceof Sketch) || s.type != 0 || !s.isHeadless () || !((Sketch)s).isMono ()
				|| !(s.parent instanceof Branch) || ((Sketch)s).branch (0).body.isEmpty ()) {
			return false;
		}
		Branch r = ((Sketch)s).branch (0), b = (Branch)s.parent;
		Vector<Object> v = new Vector<Object> (b.body);
		int i = v.indexOf (s);
		v.remove (i);
		// The members keep their order at the sketch's old index.
		v.addAll (i, r.body);
		Object o = r.member (0);
		Cursor c = o instanceof Sketch ? new Cursor ((Sketch)o) : new Cursor (b, (Primitive)o);
		// The emptied branch is recorded, so undo gives it its members back.
		edit (new Branch[] {b, r}, new Object[][] {v.toArray (), {}}, c);
		return true;
	}

	private void edit (Branch[] b, Object[][] after, Cursor c) {
		Edit e = new Edit ();
		e.b = b;
		e.before = new Object[b.length][];
		for (int i = 0; i < b.length; i++) {
			// Bodies are copied before put changes them; these are what undo restores.
			e.before[i] = b[i].body.toArray ();
		}
		e.after = after;
		e.caretBefore = caret.makeCopy ();
		e.caretAfter = c;
		undoList.push (e);
		redoList.clear ();
		put (e.b, after, c);
	}

	/**
	 * Gives the branches the bodies; a scheme left out loses its parent, so that a selection of it
	 * is of kind 0.
	 */
	private void put (Branch[] b, Object[][] bodies, Cursor c) {
		// Parents are cleared first, so a scheme in both the old and the new body ends with the
		// new parent.
		for (Branch r : b) {
			for (Object o : r.body) {
				if (o instanceof Scheme) {
					((Scheme)o).parent = null;
				}
			}
			r.body.clear ();
		}
		for (int i = 0; i < b.length; i++) {
			for (Object o : bodies[i]) {
				b[i].body.add (o);
				if (o instanceof Scheme) {
					((Scheme)o).parent = b[i];
				}
			}
		}
		// The caret is placed after the bodies change.
		caret.goTo (c);
	}

	void undo () {
		if (!undoList.isEmpty ()) {
			// Undo with an empty history does nothing; redo likewise.
			Edit e = redoList.push (undoList.pop ());
			put (e.b, e.before, e.caretBefore);
		}
	}

	void redo () {
		if (!redoList.isEmpty ()) {
			Edit e = undoList.push (redoList.pop ());
			put (e.b, e.after, e.caretAfter);
		}
	}
}
