import java.awt.FontMetrics;

/**
 * The view's scale: rows are sized and drawn in Default.font times sizeFactor.
 */
class AmView {

	static float sizeFactor = 1;
	static float sizeFactorStep = 1.25f;

	static FontMetrics fontMetrics () {
		// Each scaled size is registered once in AmFont, then found by its index.
		int i = AmFont.No (Default.font.deriveFont (Default.font.getSize2D () * sizeFactor));
		return AmFont.fm[i];
	}

	/**
	 * Re-sizes the comment, head rows and member rows inside s, recursively.
	 */
	static void replanTextAndCommentSize (Scheme s) {
		s.comment.planSize ();
		for (PrimitiveHead h : s.head) {
			// Keeps the text's origin; full re-sizes each row in the current scale.
			h.text.plan (h.text.x, h.text.y, true);
		}
		for (Object o : s.body) {
			if (o instanceof Scheme) {
				replanTextAndCommentSize ((Scheme)o);
			} else {
				Text t = ((Primitive)o).text;
				t.plan (t.x, t.y, true);
			}
		}
	}
}
