package backend;

class PromotionApi {

    static void register(Backend b) {
    }
}
