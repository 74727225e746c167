/*
 * Tests the sketch renderer by building nested sketches, laying them out with plan and painting
 * them onto an 800 by 600 white image, then checking view geometry and pixel colours. build runs
 * before each test and makes fresh sketches, and draw must be called again after any change to the
 * tree or to icon flags, because the pixel probes read the image left in img.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Before;
import org.junit.Test;

public class ViewSketchyTest {

	static Text text (String s) {
		Text t = new Text ();
		// Inserts s at index 0 and then removes index 1, so the row s is kept and whatever
		// followed it is dropped.
		t.insert (new Row (s, Color.black), 0);
		t.remove (1);
		return t;
	}

	/** A sketch of the type with one branch holding the members; a string is a statement. */
	static Sketch sketch (int type, Object... members) {
		Branch b = new Branch ((byte) 0, BaseLanguage.newBaseLanguage ('j'));
		Sketch k = new Sketch ((byte) type, b, BaseLanguage.newBaseLanguage ('j'));
		View.set (k, 0);
		View.set (b, 0);
		for (Object o : members) {
			if (o instanceof String) {
				// Strings become primitive statement members; anything else is cast to Scheme and
				// reparented to this branch, so other types throw ClassCastException.
				o = new PrimitiveMember ((byte) 0, text ((String) o));
			} else {
				((Scheme) o).parent = b;
			}
			b.body.add (o);
		}
		return k;
	}

	Sketch root, module, loop, sw;
	BufferedImage img;

	// root > module (type 2, head) > loop (type 1) > jumps, and a switch-like sketch (head type 2)
	// holding a continue; a break at the root level has no target.
	@Before
	public void build () {
		sw = sketch (0, "continue;");
		sw.head.add (new PrimitiveHead ((byte) 2, text ("switch (x)")));
		loop = sketch (1, "break;", "continue;", "return x;", "System.exit(0);", sw);
		loop.comment = new Row ("loop", Default.commentColor);
		module = sketch (2, loop);
		module.head.add (new PrimitiveHead ((byte) 0, text ("static int f ()")));
		root = sketch (0, module, "break;");
	}

	void draw () {
		// Layout starts at (10, 10) and must run before draw, since draw and the assertions read
		// the view coordinates it sets.
		root.view.plan (10, 10);
		img = new BufferedImage (800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics ();
		g.setColor (Color.white);
		g.fillRect (0, 0, 800, 600);
		root.view.draw (g);
	}

	/** The leftmost arrow pixel on row y left of x, or -1. */
	int arrowEnd (int x, int y) {
		// Scanning from column 0 returns the leftmost match, which is where an arrow ends; columns
		// at and right of x are ignored.
		for (int i = 0; i < x; i++) {
			if (img.getRGB (i, y) == Default.arrowColor.getRGB ()) {
				return i;
			}
		}
		return -1;
	}

	int arrowEnd (Sketch k, int i) {
		Text t = ((PrimitiveMember) k.branch (0).member (i)).text;
		// Probes the vertical middle of the member's first row, left of the text.
		return arrowEnd (t.x, t.y + t.row (0).height / 2);
	}

	@Test
	public void jumpsPointAtTheirTargets () {
		draw ();
		// break and continue end at the loop, return ends at the module, exit ends at the root,
		// and a root-level break draws nothing.
		assertEquals (loop.view.x, arrowEnd (loop, 0));
		assertEquals (loop.view.x, arrowEnd (loop, 1));
		assertEquals (module.view.x, arrowEnd (loop, 2));
		assertEquals (root.view.x, arrowEnd (loop, 3));
		// the continue skips the sketch whose head is not a loop's
		assertEquals (loop.view.x, arrowEnd (sw, 0));
		assertEquals (-1, arrowEnd (root, 1));
	}

	@Test
	public void planStacksMembersAndRepeatsTheCommentAtTheBottom () {
		draw ();
		Branch b = loop.branch (0);
		Text last = ((PrimitiveMember) b.member (3)).text;
		// Members are stacked vd apart, so the switch sketch starts vd below the fourth member.
		assertEquals (sw.view.y, last.y + last.height + ViewSketchy.vd);
		assertEquals (sw.view.y + sw.view.height + 1, b.view.y + b.view.height);
		// Below the branch, the loop adds two vd gaps, the comment's height and one pixel.
		assertEquals (loop.view.y + loop.view.height, b.view.y + b.view.height + 2 * ViewSketchy.vd + loop.comment.height + 1);
		assertTrue (loop.view.width > last.width + ViewSketchy.hd);
		int bottom = loop.view.y + loop.view.height - 1 - loop.comment.height;
		boolean comment = false;
		for (int y = bottom; y < bottom + loop.comment.height; y++) {
			for (int x = loop.comment.x; x < loop.comment.x + loop.comment.width; x++) {
				comment |= img.getRGB (x, y) == Default.commentColor.getRGB ();
			}
		}
		assertTrue (comment);
	}

	@Test
	public void everyHeadMarkerSitsOnItsHeadRow () {
		root = sketch (0, "x++;");
		root.head.add (new PrimitiveHead ((byte) 1, text ("while (a)")));
		root.head.add (new PrimitiveHead ((byte) 1, text ("while (b)")));
		draw ();
		int[] top = new int[2];
		for (int i = 0; i < 2; i++) {
			Text t = root.primitiveHead (i).text;
			top[i] = -1;
			// Scans from the head's bottom row up to vd above its top, in the right half of the
			// first hd columns. The topmost marker pixel found wins.
			for (int y = t.y + t.height - 1; y >= t.y - ViewSketchy.vd; y--) {
				for (int x = root.view.x + ViewSketchy.hd / 2; x < root.view.x + ViewSketchy.hd; x++) {
					if (img.getRGB (x, y) == ViewSketchy.color.getRGB ()) {
						top[i] = y - t.y;
					}
				}
			}
		}
		assertNotEquals (-1, top[0]);
		assertEquals (top[0], top[1]);
	}

	@Test
	public void iconsGetTheirSizeAndArrowsOnlyForJumpsThatLeaveThem () {
		Branch b = sw.branch (0);
		b.icon = true;
		draw ();
		// An icon is as wide as its comment is high, plus 4.
		assertEquals (b.comment.height + 4, b.view.width);
		int y = b.view.y + b.view.height / 3;
		// Three pixels below a third of the icon's height, the continue's arrow still leaves the
		// icon and reaches the loop.
		assertEquals (loop.view.x, arrowEnd (b.view.x, y + 3));

		b.icon = false;
		loop.icon = true;
		draw ();
		y = loop.view.y + loop.view.height / 3;
		// break and continue stay inside the loop; only the return leaves it
		assertEquals (module.view.x, arrowEnd (loop.view.x, y + 3));
		assertEquals (-1, arrowEnd (loop.view.x, y + 6));
	}
}
