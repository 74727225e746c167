import java.util.Vector;

/**
 * What sketches and branches share: comment, head, body and view.
 */
abstract class Scheme {

	byte type;
	Scheme parent;
	/**
	 * Cursor.inOrder and clicks skip an icon's head and body.
	 */
	boolean icon;
	Row comment = new Row (Default.commentColor);
	Vector<PrimitiveHead> head = new Vector<PrimitiveHead> ();
	Vector<Object> body = new Vector<Object> ();
	BaseLanguage baseLanguage;
	View view;

	Scheme (byte type, BaseLanguage baseLanguage) {
		this.type = type;
		this.baseLanguage = baseLanguage;
	}

	Object member (int i) {
		return body.elementAt (i);
	}

	PrimitiveHead primitiveHead (int i) {
		return head.elementAt (i);
	}

	boolean isHeadless () {
		return head.isEmpty ();
	}

	/**
	 * 0 for the root, one more for each parent.
	 */
	int level () {
		// For example, main sketch 0, its branch 1, a sketch in that branch 2.
		return parent == null ? 0 : parent.level () + 1;
	}
}
