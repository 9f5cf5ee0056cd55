// Stand-in for the STOMP client (com.github.NaikSoftware:StompProtocolAndroid, served only by
// JitPack): one STOMP frame as read from the websocket: its command line and its body.
package ua.naiksoftware.stomp.client;

public class StompMessage {
    private final String stompCommand;
    private final String payload;

    public StompMessage(String stompCommand, String payload) {
        this.stompCommand = stompCommand;
        this.payload = payload;
    }

    /** Parses a frame: command line, header lines, a blank line, then the body up to NUL. */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new StompMessage("UNKNOWN", data);
        }
        String frame = data.replace("\r\n", "\n");
        int nul = frame.indexOf('\u0000');
        if (nul >= 0) {
            frame = frame.substring(0, nul);
        }
        int bodyStart = frame.indexOf("\n\n");
        String head = bodyStart >= 0 ? frame.substring(0, bodyStart) : frame;
        String body = bodyStart >= 0 ? frame.substring(bodyStart + 2) : null;
        return new StompMessage(head.split("\n")[0].trim(), body);
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String getPayload() {
        return payload;
    }
}
