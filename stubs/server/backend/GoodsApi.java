package backend;

class GoodsApi {

    static void register(Backend b) {
    }
}
