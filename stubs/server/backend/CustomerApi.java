package backend;

class CustomerApi {

    static void register(Backend b) {
    }
}
