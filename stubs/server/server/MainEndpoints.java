package server;

/**
 * The main screen: driver record, version, online status, current trip, positions, orders by date.
 */
class MainEndpoints {
    static void register() {
    }
}
