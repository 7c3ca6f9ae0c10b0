/* Stand-in for the ad library's session timer, which spaces open ads; no ad shows here. */
package session;

public class SessionTimer {
    private static final SessionTimer INSTANCE = new SessionTimer();
    public long lastOpenedTime;

    public static SessionTimer getInstance() {
        return INSTANCE;
    }
}
