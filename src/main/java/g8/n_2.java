package g8;

import app.shared.MultiHandler;

/** Handles one method call: the call's first is the method name, second the arguments. */
public interface n_2 {
    void L(MultiHandler methodCall, f8.n_2 result);
}
