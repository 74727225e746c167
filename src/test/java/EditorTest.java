/*
 * Drives the editor as a user would: through the canvas's key listeners, dispatched mouse presses
 * and the frame's menus. It then checks the body lists, the caret and Selection.kind. JUnit builds
 * a new instance for each test, so each test gets a new frame whose main branch is empty and whose
 * caret sits in that branch's comment. New members land after the caret, so each test's indexes
 * follow the order of its inserts.
 */
import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EditorTest {

	AmFrame f = new AmFrame ();
	AmCanvas v = f.viewArea;
	Branch main = f.contents.main.branch (0);
	Caret caret = f.contents.editor.caret;

	// Key events go to the canvas's listeners: dispatching needs the keyboard focus.
	void type (String s) {
		for (char c : s.toCharArray ()) {
			for (KeyListener l : v.getKeyListeners ()) {
				// Calls keyTyped directly, so no focus is needed; each character goes into the
				// caret's row at noInRow, which then advances.
				l.keyTyped (new KeyEvent (v, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			}
		}
	}

	void key (int code) {
		for (KeyListener l : v.getKeyListeners ()) {
			l.keyPressed (new KeyEvent (v, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		}
	}

	void click (Row r, int clicks, boolean shift) {
		// One pixel inside the row's top-left corner, so at finds the row where the last plan put
		// it.
		v.dispatchEvent (new MouseEvent (v, MouseEvent.MOUSE_PRESSED, 0, shift ? InputEvent.SHIFT_DOWN_MASK : 0,
			r.x + 1, r.y + 1, clicks, false));
	}

	PrimitiveMember primitive (int i) {
		// The new member lands after the caret's primitive, or at 0 when the caret is in the
		// branch's comment, and the caret moves onto it. So calling primitive (0), primitive (1),
		// primitive (2) in turn fills indexes 0, 1, 2.
		AmFrameTest.menu (f, "Primitive");
		return (PrimitiveMember) main.member (i);
	}

	void select (Object a, Object b) {
		v.selection = new Selection (v, cursor (a), cursor (b));
	}

	Cursor cursor (Object o) {
		// A scheme's cursor sits in its comment and a primitive's in main, so held returns the
		// primitive only when it is a member of main.
		return o instanceof Scheme ? new Cursor ((Scheme) o) : new Cursor (main, (Primitive) o);
	}

	@Test
	public void keysTypeAndMoveAtTheCaret () {
		PrimitiveMember p = primitive (0);
		type ("breaks");
		key (KeyEvent.VK_BACK_SPACE);
		type (";");
		assertEquals ("break;", p.text.toString ());
		assertEquals (p.text.row (0).width, caret.x - p.text.x);
		key (KeyEvent.VK_RIGHT);
		assertEquals (6, caret.noInRow);
		click (main.comment, 1, false);
		// The branch has no head, so the row after its comment in drawing order is the primitive's
		// first row.
		key (KeyEvent.VK_DOWN);
		assertSame (p.text.row (0), caret.row);
		key (KeyEvent.VK_RIGHT);
		assertEquals (1, caret.noInRow);
	}

	@Test
	public void clickSelectsShiftClickExtendsDoubleClickMinimizes () {
		PrimitiveMember p1 = primitive (0), p2 = primitive (1);
		click (p1.text.row (0), 1, false);
		assertSame (p1, caret.primitive);
		assertEquals (1, v.selection.kind ());
		click (p2.text.row (0), 1, true);
		assertEquals (2, v.selection.kind ());
		assertSame (p1, caret.primitive);
		click (p2.text.row (0), 2, false);
		assertTrue (main.icon);
		assertSame (main.comment, caret.row);
		// Main is now an icon, so its rows are not hit-tested; a click inside its view still finds
		// main, and the second double-click restores it.
		v.dispatchEvent (new MouseEvent (v, MouseEvent.MOUSE_PRESSED, 0, 0, main.view.x + 1, main.view.y + 1, 2, false));
		assertFalse (main.icon);
	}

	@Test
	public void selectionKinds () {
		PrimitiveMember p1 = primitive (0), p2 = primitive (1);
		Sketch a = ViewSketchyTest.sketch (0, "q"), b = ViewSketchyTest.sketch (0);
		f.contents.editor.insertScheme (main, 2, a);
		f.contents.editor.insertScheme (main, 3, b);
		Object[][] pairs = {{p1, p1}, {p1, p2}, {p1, a}, {a, p1}, {a, a}, {a, b}};
		// Order within a pair matters: p1 to a gives 3, but a to p1 gives 7.
		int[] kinds = {1, 2, 3, 7, 6, 4};
		for (int i = 0; i < kinds.length; i++) {
			select (pairs[i][0], pairs[i][1]);
			assertEquals (kinds[i], v.selection.kind ());
		}
		Branch inner = a.branch (0);
		v.selection = new Selection (v, cursor (p1), new Cursor (inner, (Primitive) inner.member (0)));
		assertEquals (0, v.selection.kind ());
		// A branch is not a sketch, so held returns null for it; the root sketch has no parent, so
		// it holds nothing either.
		select (main, main);
		assertEquals (0, v.selection.kind ());
		select (f.contents.main, f.contents.main);
		assertEquals (0, v.selection.kind ());
	}

	@Test
	public void insertMenusPlaceAtTheCaret () {
		AmFrameTest.menu (f, "Sketch");
		Sketch k = (Sketch) main.member (0);
		assertSame (k, caret.scheme);
		assertEquals (6, v.selection.kind ());
		PrimitiveMember p = primitive (1);
		AmFrameTest.menu (f, "Inspect");
		AmFrameTest.menu (f, "Inspect array");
		assertEquals (4, main.body.size ());
		PrimitiveMember i = (PrimitiveMember) main.member (2), a = (PrimitiveMember) main.member (3);
		assertEquals ("_ inspect :_", i.text.toString ());
		assertEquals ("_ inspectArray :_", a.text.toString ());
		assertEquals (4, a.type);
		assertEquals ("_> main", main.comment.toString ());
		assertSame (a, caret.primitive);

		// in the root's comment there is no place
		caret.goTo (new Cursor (f.contents.main));
		AmFrameTest.menu (f, "Sketch");
		AmFrameTest.menu (f, "Primitive");
		assertEquals (Arrays.asList (k, p, i, a), main.body);

		// a module climbs out of the nested sketches to the top branch
		caret.goTo (new Cursor (k.branch (0)));
		AmFrameTest.menu (f, "Sketch");
		Sketch n = (Sketch) k.branch (0).member (0);
		caret.goTo (new Cursor (n.branch (0)));
		Sketch m = Item50Listener.makeSimpleSketchAtCaret (f, false);
		m.type = 2;
		Item50Listener.insertSketchAtCaret (f, m);
		// When kuhuJaMitmendaks may climb, the place from n's branch moves out past n, then past
		// k. It stops at index 1 of main because main's sketch has no parent; this is the expected
		// place.
		assertSame (m, main.member (1));
	}

	@Test
	public void restructureWrapsUnwrapsAndRefuses () {
		PrimitiveMember p1 = primitive (0), p2 = primitive (1), p3 = primitive (2);
		select (p1, p2);
		AmFrameTest.menu (f, "Restructure");
		Sketch s = (Sketch) main.member (0);
		assertEquals (Arrays.asList (s, p3), main.body);
		assertEquals (Arrays.asList (p1, p2), s.branch (0).body);
		// The new sketch replaces p1 and p2 and takes the selection; Restructure on it then
		// unwraps it back.
		assertEquals (6, v.selection.kind ());
		AmFrameTest.menu (f, "Restructure");
		assertEquals (Arrays.asList (p1, p2, p3), main.body);
		assertEquals (2, v.selection.kind ());
		assertSame (p2, v.selection.end.primitive);

		// two sketches go into one new sketch, one level deeper
		Sketch a = ViewSketchyTest.sketch (0, "x"), b = ViewSketchyTest.sketch (0, "y");
		f.contents.editor.insertScheme (main, 3, a);
		f.contents.editor.insertScheme (main, 4, b);
		select (a, b);
		AmFrameTest.menu (f, "Restructure");
		// Root 0, main 1, the new sketch 2, its branch 3, a 4.
		assertEquals (4, a.level ());
		assertSame (b.parent, a.parent);

		// a module at the end, a sketch with a head, an empty sketch: nothing changes
		Sketch g = (Sketch) main.member (3);
		// b becomes type 2, so g now contains a module; each of the three Restructures below is
		// expected to leave the members as they were.
		b.type = 2;
		select (p3, g);
		List<Object> before = Arrays.asList (main.body.toArray ());
		AmFrameTest.menu (f, "Restructure");
		a.head.add (new PrimitiveHead ((byte) 1, new Text ()));
		select (a, a);
		AmFrameTest.menu (f, "Restructure");
		Sketch e = ViewSketchyTest.sketch (0);
		f.contents.editor.insertScheme (main, 0, e);
		select (e, e);
		AmFrameTest.menu (f, "Restructure");
		assertEquals (before, main.body.subList (1, main.body.size ()));
		assertSame (g.branch (0), a.parent);
	}

	@Test
	public void encloseNestsOneSketchDeeper () {
		Sketch a = ViewSketchyTest.sketch (0, "x");
		f.contents.editor.insertScheme (main, 0, a);
		select (a, a);
		AmFrameTest.menu (f, "Enclose");
		Sketch s = (Sketch) main.member (0);
		assertSame (s.branch (0), a.parent);
		assertEquals (4, a.level ());
		assertEquals (6, v.selection.kind ());
		assertSame (s, v.selection.start.scheme);
	}

	@Test
	public void undoAndRedoTheStructuralEdits () {
		PrimitiveMember p = primitive (0);
		AmFrameTest.menu (f, "Sketch");
		Sketch k = (Sketch) main.member (1);
		select (p, p);
		AmFrameTest.menu (f, "Restructure");
		Sketch s = (Sketch) main.member (0);
		AmFrameTest.menu (f, "Undo");
		AmFrameTest.menu (f, "Undo");
		assertEquals (Arrays.asList (p), main.body);
		assertSame (main, caret.scheme);
		assertSame (p, caret.primitive);
		// With the selection on s: undo left s out of main's body, so put cleared its parent and
		// held finds nothing; redo gives it a parent again, hence kind 6.
		assertEquals (0, v.selection.kind ());
		AmFrameTest.menu (f, "Redo");
		AmFrameTest.menu (f, "Redo");
		assertEquals (Arrays.asList (s, k), main.body);
		assertEquals (Arrays.asList (p), s.branch (0).body);
		assertSame (s, caret.scheme);
		assertEquals (6, v.selection.kind ());

		AmFrameTest.menu (f, "Undo");
		// A new edit clears the redo list, so the Redo below changes nothing.
		AmFrameTest.menu (f, "Primitive");
		List<Object> after = Arrays.asList (main.body.toArray ());
		AmFrameTest.menu (f, "Redo");
		assertEquals (after, main.body);
		assertEquals (Arrays.asList (p, k), main.body.subList (0, 2));
	}
}
