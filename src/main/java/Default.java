import java.awt.Color;
import java.awt.Font;

/**
 * Settings: the font and colours, and whether a selection is drawn filled.
 */
class Default {

	static Font font = new Font (Font.MONOSPACED, Font.PLAIN, 14);
	static Color sketchLineColor = Color.blue;
	static Color branchHeadColor = new Color (0, 0, 160);
	static Color commentColor = new Color (0, 128, 0);
	static Color breakpointColor = Color.red;
	static Color arrowColor = Color.magenta;
	static Color backgroundColor = Color.white;
	static Color caretColor = Color.orange;
	/**
	 * Read on every selection draw, so a change shows on the next repaint.
	 */
	static boolean selectionFill = true;
}
