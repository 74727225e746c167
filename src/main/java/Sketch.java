/**
 * A scheme whose body holds branches.
 */
class Sketch extends Scheme {

	Sketch (byte type, Branch r, BaseLanguage baseLanguage) {
		super (type, baseLanguage);
		insert (r, 0);
	}

	Branch branch (int i) {
		return (Branch)member (i);
	}

	void insert (Branch b, int i) {
		body.insertElementAt (b, i);
		// Inserting sets the branch's parent.
		b.parent = this;
	}

	boolean isMono () {
		return body.size () == 1;
	}

	/**
	 * True when a sketch of type 2 (a module) is anywhere inside this one.
	 */
	boolean containsModule () {
		for (Object b : body) {
			for (Object o : ((Branch)b).body) {
				// Recurses through every branch at any depth and stops at the first module.
				if (o instanceof Sketch && (((Sketch)o).type == 2 || ((Sketch)o).containsModule ())) {
					return true;
				}
			}
		}
		return false;
	}
}
