package app.weather.model.holder;

public class TextHolder {

    public TextHolder(String title) {
    }

    public TextHolder(String title, String content) {
    }
}
