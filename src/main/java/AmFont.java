import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Arrays;
import java.util.Vector;

/**
 * The fonts in use and their metrics, by index.
 */
class AmFont {

	static Vector<Font> fonts = new Vector<Font> ();
	// Callers read fm before No returns, so it has room to spare and is replaced only when full.
	static FontMetrics[] fm = new FontMetrics[16];

	/**
	 * The font's index; a new font is appended with its metrics.
	 */
	static int No (Font f) {
		// Fonts match by equals, so the same derived font reuses its index.
		int n = fonts.indexOf (f);
		if (n == -1) {
			n = fonts.size ();
			fonts.add (f);
			// Full when n reaches the length. For example, the 17th font grows fm from 16 to 32
			// entries.
			if (n == fm.length) {
				fm = Arrays.copyOf (fm, 2 * n);
			}
			fm[n] = new Canvas ().getFontMetrics (f);
		}
		return n;
	}
}
