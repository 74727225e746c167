import java.awt.Color;

/**
 * One character of a row, with its own colour.
 */
class Symbol {

	char c;
	/**
	 * Drawn in this colour, whatever the row's colour is.
	 */
	Color color;
	Symbol (char c, Color color) {
		this.c = c;
		this.color = color;
	}
}
