/**
 * A scheme whose body holds primitive members and sketches.
 */
class Branch extends Scheme {

	/**
	 * The body mixes PrimitiveMember and Sketch objects, held as Object.
	 */
	Branch (byte type, BaseLanguage baseLanguage) {
		super (type, baseLanguage);
	}
}
