package backend;

class WalletApi {

    static void register(Backend b) {
    }
}
