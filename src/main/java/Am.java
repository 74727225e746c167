import java.util.Vector;

/**
 * The program: its open frames and pictures; main opens a frame with the starting sketch.
 */
class Am {

	/**
	 * Every open frame; a frame removes itself here when its window closes.
	 */
	static Vector<AmFrame> frames = new Vector<AmFrame> ();
	static PictureBoard pictureBoard = new PictureBoard ();

	public static void main (String[] args) {
		new AmFrame ().setVisible (true);
	}
}
