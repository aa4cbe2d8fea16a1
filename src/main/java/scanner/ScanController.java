package scanner;

public class ScanController {
    /** The reply of the pending scan request, answered once. */
    public channel.ReplyHandler pendingReply;
}
