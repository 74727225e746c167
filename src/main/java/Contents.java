/**
 * The document of a frame and its editor; a new one is the starting sketch.
 */
class Contents {

	Sketch main;
	Editor editor;

	Contents () {
		Branch r = new Branch ((byte) 0, BaseLanguage.newBaseLanguage ('j'));
		r.comment = new Row ("_ main", Default.commentColor);
		main = new Sketch ((byte) 0, r, BaseLanguage.newBaseLanguage ('j'));
		// Both schemes get views before main's first layout.
		View.set (main, 0);
		View.set (r, 0);
		main.view.plan (10, 10);
		editor = new Editor (main);
	}
}
