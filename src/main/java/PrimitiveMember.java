/**
 * A primitive in the body of a branch.
 */
class PrimitiveMember extends Primitive {

	/**
	 * Selection and insertion handle members, not head primitives.
	 */
	PrimitiveMember (byte type, Text text) {
		super (type, text);
	}
}
