package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Everything the backend stand-in knows, kept in memory and, for the start command, saved as JSON
 * between runs.
 */
public class State {
    /** A code issued to a phone: one use, until it expires. */
    public static class SmsCode {
        public String code;
        public long expiresAt;
    }

    /** A driver, keyed by phone. */
    public static class Driver {
        public String userId;
        public String mobile;
    }

    public Map<String, SmsCode> codes = new HashMap<>();
    public Map<String, Driver> drivers = new HashMap<>();
    /** Session token to phone. */
    public Map<String, String> tokens = new HashMap<>();
    public int nextUserId = 1;
}
