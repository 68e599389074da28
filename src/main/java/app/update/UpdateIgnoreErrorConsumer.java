package app.update;

public class UpdateIgnoreErrorConsumer implements f.a.a.e.b {

    @Override
    public void accept(Object o) throws Throwable {
        Throwable throwable = (Throwable) o;
    }
}
