/**
 * Java as the base language; finds where a new member goes.
 */
class BaseLanguage_AlgJava extends BaseLanguage {

	// Set by kuhuJaMitmendaks: the branch a new member goes into (null when there is none) and
	// its index there.
	static Branch kuhu;
	static int mitmendaks;

	/**
	 * After the caret's primitive member; at the start of the caret's branch when the caret is in
	 * a branch's comment or head; after the sketch when in a sketch's comment or head. Then up to n
	 * times the place moves out to just after the enclosing sketch, while that has a parent.
	 */
	static void kuhuJaMitmendaks (Caret c, int n) {
		Scheme s = c.scheme;
		if (s instanceof Sketch) {
			// A sketch's place is just after it in its parent branch. The root sketch has none.
			kuhu = (Branch)s.parent;
			mitmendaks = kuhu == null ? 0 : kuhu.body.indexOf (s) + 1;
		} else {
			kuhu = (Branch)s;
			mitmendaks = c.primitive instanceof PrimitiveMember ? s.body.indexOf (c.primitive) + 1 : 0;
		}
		// Never climbs out of the top branch, the one whose sketch has no parent.
		for (; n > 0 && kuhu != null && kuhu.parent.parent != null; n--) {
			Scheme k = kuhu.parent;
			kuhu = (Branch)k.parent;
			mitmendaks = kuhu.body.indexOf (k) + 1;
		}
	}
}
