package server;

/**
 * Account: profile, WeChat bind, avatars, feedback, the wallet page.
 */
class AccountEndpoints {
    static void register() {
    }
}
