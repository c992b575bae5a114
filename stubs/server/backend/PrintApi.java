package backend;

class PrintApi {

    static void register(Backend b) {
    }
}
