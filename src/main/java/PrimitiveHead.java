/**
 * A primitive in the head of a sketch or branch.
 */
class PrimitiveHead extends Primitive {

	/**
	 * Cursor.inOrder lists head rows before the body's rows.
	 */
	PrimitiveHead (byte type, Text text) {
		super (type, text);
	}
}
