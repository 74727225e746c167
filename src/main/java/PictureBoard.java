import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Placeholder: the program's pictures are missing, so the icon image is a blank one.
 */
class PictureBoard {

	/**
	 * A new ARGB image is fully transparent, 16 by 16 pixels.
	 */
	Image iconImage = new BufferedImage (16, 16, BufferedImage.TYPE_INT_ARGB);
}
