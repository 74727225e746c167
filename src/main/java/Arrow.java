/**
 * A body member that ViewSketchy does not draw.
 */
class Arrow extends PrimitiveMember {

	/**
	 * Cursor.inOrder skips arrows, so no caret reaches their text.
	 */
	Arrow (byte type, Text text) {
		super (type, text);
	}
}
