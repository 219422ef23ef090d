/*
 * Checked exception that carries only a message string, so callers must catch or declare it.
 */
package museum.recoveryphotos;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 1;

    public Base64DecoderException(String s) {
        super(s);
    }
}
