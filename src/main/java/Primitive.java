/**
 * One statement: its type and its text.
 */
class Primitive {

	/**
	 * type is stored as given; its values are not checked here.
	 */
	byte type;
	Text text;
	Primitive (byte type, Text text) {
		this.type = type;
		this.text = text;
	}
}
