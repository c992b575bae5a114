package backend;

class StaffApi {

    static void register(Backend b) {
    }
}
