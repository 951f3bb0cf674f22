package server;

/**
 * Driver certification: licence record, real-name check, photo upload, vehicle, agents.
 */
class CertEndpoints {
    static void register() {
    }
}
