package h5;

public class y_2 extends Exception {
    public y_2(String message) {
        super(message);
    }
}
