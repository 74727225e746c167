/**
 * The language the statements of a scheme are written in.
 */
class BaseLanguage {

	char type;

	static BaseLanguage newBaseLanguage (char type) {
		// Every type gets the Java language; type is only recorded.
		BaseLanguage k = new BaseLanguage_AlgJava ();
		k.type = type;
		return k;
	}
}
