/*
 * Same-named subclass of app.data.TextHolder that only forwards a title, or a title and content,
 * to the parent constructors.
 */
package app.weather.model.holder;

public class TextHolder extends app.data.TextHolder {

    public TextHolder(String title) {
        super(title);
    }

    public TextHolder(String title, String content) {
        super(title, content);
    }
}
