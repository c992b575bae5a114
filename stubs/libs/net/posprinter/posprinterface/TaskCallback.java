// Stand-in for the POS printer SDK's TaskCallback: outcome of a printer task, on the main thread.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
