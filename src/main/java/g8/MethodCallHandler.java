package g8;

import app.shared.MultiHandler;

/** Handles one method call: the call's first is the method name, second the arguments. */
public interface MethodCallHandler {
    void onMethodCall(MultiHandler methodCall, f8.MethodCallResult result);
}
