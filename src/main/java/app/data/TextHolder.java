/*
 * Pairs a text tag with optional content; the one-argument constructor leaves content null.
 */
package app.data;

public class TextHolder {

    public String text;
    public String content;

    public TextHolder(String text) {this.text = text;}

    public TextHolder(String text, String content) {
        this.text = text;
        this.content = content;
    }
}
