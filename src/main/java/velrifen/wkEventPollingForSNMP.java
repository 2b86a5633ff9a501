/*
 * On each tick, runs the main window's SNMP event polling, but only while a host-list row is
 * selected.
 */
package velrifen;

import java.util.TimerTask;

class wkEventPollingForSNMP extends TimerTask {
    private frmMain fMainTmp;

    wkEventPollingForSNMP(frmMain fMainTmp){
      this.fMainTmp = fMainTmp;
    }

    public void run() {
      if (this.fMainTmp.jtHostList.getSelectedRow() >= 0){
        this.fMainTmp.EventPollingForSNMP();
      }
    }
}
