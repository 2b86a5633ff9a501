/*
 * Runs the SendInBandProgressWorker method of the InBandProgressBar given at construction whenever
 * this Runnable is run, for example by a Thread.
 */
package velrifen.InBandAPI;

/**
 * Runs InBandProgressBar.SendInBandProgressWorker on its own thread.
 */
public class SendInBandProgressWorker implements Runnable {
    private InBandProgressBar adaptee;

    public SendInBandProgressWorker(InBandProgressBar adaptee) {
        this.adaptee = adaptee;
    }

    public void run() {
        adaptee.SendInBandProgressWorker();
    }
}
