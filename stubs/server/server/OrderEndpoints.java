package server;

/**
 * Trips with their passenger orders: order map, detail, payments, trip lists, hotlines, and the passenger side.
 */
class OrderEndpoints {
    static void register() {
    }
}
