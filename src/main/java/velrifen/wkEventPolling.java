/*
 * On each timer tick, calls frmMain.GetEvent, but only while PageDataDB.Polling_Flag is set.
 */
package velrifen;

import java.util.TimerTask;

class wkEventPolling extends TimerTask {
    private frmMain fMainTmp;

    public wkEventPolling(frmMain fMainTmp){
      this.fMainTmp = fMainTmp;
    }

    public void run() {
      if (PageDataDB.Polling_Flag){
        fMainTmp.GetEvent();
      }
    }
}
