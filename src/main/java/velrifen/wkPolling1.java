/*
 * On each tick, calls frmMain.Polling with argument 1, but only while PageDataDB.Polling_Flag is
 * set.
 */
package velrifen;

import java.util.TimerTask;

class wkPolling1 extends TimerTask {
    private frmMain fMainTmp;

    public wkPolling1(frmMain fMainTmp){
      this.fMainTmp = fMainTmp;
    }

    public void run() {
      if (PageDataDB.Polling_Flag){
        fMainTmp.Polling(1);
      }
    }
}
