package server;

/**
 * Trip publishing, price quotes, the common route with its QR image, and the pages Routes names.
 */
class RouteEndpoints {
    static void register() {
    }
}
