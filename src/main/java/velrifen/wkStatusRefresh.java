/*
 * Refreshes the main window's status on each tick, passing PageDataDB.sSN when a host row is
 * selected and an empty string otherwise.
 */
package velrifen;

import java.util.TimerTask;

class wkStatusRefresh extends TimerTask {
    private frmMain fMainTmp;

    wkStatusRefresh(frmMain fMainTmp){
      this.fMainTmp = fMainTmp;
    }

    public void run() {
      if (this.fMainTmp.jtHostList.getSelectedRow() >= 0){
        this.fMainTmp.StatusRefresh(PageDataDB.sSN);
      } else {
        this.fMainTmp.StatusRefresh("");
      }
    }
}
