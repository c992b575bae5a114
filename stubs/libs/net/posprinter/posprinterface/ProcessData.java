// Stand-in for the POS printer SDK's ProcessData: supplies the ESC/POS byte blocks of a print job.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
