/*
 * Polls with argument 0 while PageDataDB.Polling_Flag is set, then asks for garbage collection on
 * every tick whether or not it polled.
 */
package velrifen;

import java.util.TimerTask;

class wkPolling2 extends TimerTask {
    private frmMain fMainTmp;

    public wkPolling2(frmMain fMainTmp){
      this.fMainTmp = fMainTmp;
    }

    public void run() {
      if (PageDataDB.Polling_Flag){
        fMainTmp.Polling(0);
      }
      Runtime.getRuntime().gc();

    }
}
